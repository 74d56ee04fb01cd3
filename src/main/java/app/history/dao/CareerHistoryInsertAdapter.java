/*
 * Writes one career_model row per model; OR REPLACE removes an existing row that clashes on a
 * unique or primary key.
 */
package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CareerHistoryInsertAdapter extends EntityInsertionAdapter {

    public CareerHistoryInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `career_model` (`title`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Position 1 takes getName(), with null bound as SQL NULL rather than handed to
        // bindString; any other value type fails this cast.
        CareerHistoryModel model = (CareerHistoryModel) value;
        if (model.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getName());
        }
    }
}
