/*
 * Supplies the DELETE of every speciality_model row, acquired, executed and released by the DAO's
 * deleteAll.
 */
package app.history.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class SpecialityHistoryDeleteAdapter extends SharedSQLiteStatement {

    public SpecialityHistoryDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM speciality_model";
    }
}
