/*
 * Supplies the DELETE of every job_model row, acquired, executed and released by the DAO's
 * deleteAll.
 */
package app.history.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class JobsHistoryDeleteAdapter extends SharedSQLiteStatement {

    public JobsHistoryDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM job_model";
    }
}
