/*
 * Supplies the unconditional DELETE on blog_model that the DAO acquires, executes once per
 * deleteAll call and releases.
 */
package app.history.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class BlogHistoryDeleteAdapter extends SharedSQLiteStatement {

    public BlogHistoryDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM blog_model";
    }
}
