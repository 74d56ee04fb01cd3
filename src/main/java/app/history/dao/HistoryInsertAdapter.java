/*
 * Writes one history_model row per model; OR REPLACE drops an existing row that clashes on a
 * unique or primary key.
 */
package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.HistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryInsertAdapter extends EntityInsertionAdapter {

    public HistoryInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `history_model` (`name`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,
                        Object value) {
        // Binds getName() to placeholder 1, using bindNull for a null name instead of bindString;
        // a value of another type fails this cast.
        HistoryModel model = (HistoryModel) value;
        if (model.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getName());
        }
    }
}
