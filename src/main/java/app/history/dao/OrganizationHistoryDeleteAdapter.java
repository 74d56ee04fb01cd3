/*
 * Supplies the DELETE of every org_model row, acquired, executed and released by the DAO's
 * deleteAll.
 */
package app.history.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class OrganizationHistoryDeleteAdapter extends SharedSQLiteStatement {

    public OrganizationHistoryDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM org_model";
    }
}
