/*
 * Writes one blog_model row per model; OR REPLACE drops any existing row that clashes on a unique
 * or primary key.
 */
package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlogHistoryInsertAdapter extends EntityInsertionAdapter {

    public BlogHistoryInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `blog_model` (`title`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,
                        Object value) {
        // Fills placeholder 1 from getName(), binding SQL NULL for a null name instead of passing
        // it to bindString; a value of another type fails this cast.
        BlogHistoryModel model = (BlogHistoryModel) value;
        if (model.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getName());
        }
    }
}
