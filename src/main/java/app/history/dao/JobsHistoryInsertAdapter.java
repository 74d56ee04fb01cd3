/*
 * Writes one job_model row per model; OR REPLACE removes an existing row that clashes on a unique
 * or primary key.
 */
package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.JobsHistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class JobsHistoryInsertAdapter extends EntityInsertionAdapter {

    public JobsHistoryInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `job_model` (`title`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,
                        Object value) {
        // Binds getName() to placeholder 1, with null going through bindNull rather than
        // bindString; a value of another type fails this cast.
        JobsHistoryModel model = (JobsHistoryModel) value;
        if (model.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getName());
        }
    }
}
