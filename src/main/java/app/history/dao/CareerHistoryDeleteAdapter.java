/*
 * Provides the DELETE of every career_model row, acquired, executed and released by the DAO's
 * deleteAll.
 */
package app.history.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class CareerHistoryDeleteAdapter extends SharedSQLiteStatement {

    public CareerHistoryDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM career_model";
    }
}
