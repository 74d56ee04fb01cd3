/*
 * Supplies the DELETE of every history_model row, acquired, executed and released by the DAO's
 * deleteAll.
 */
package app.history.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class HistoryDeleteAdapter extends SharedSQLiteStatement {

    public HistoryDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM history_model";
    }
}
