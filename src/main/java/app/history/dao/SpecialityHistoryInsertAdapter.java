/*
 * Writes one speciality_model row per model; OR REPLACE deletes an existing row that clashes on a
 * unique or primary key before inserting.
 */
package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SpecialityHistoryInsertAdapter extends EntityInsertionAdapter {

    public SpecialityHistoryInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `speciality_model` (`title`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,
                        Object value) {
        // Binds getName() to placeholder 1, sending null through bindNull rather than bindString;
        // any value of another type fails this cast.
        SpecialityHistoryModel model = (SpecialityHistoryModel) value;
        if (model.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getName());
        }
    }
}
