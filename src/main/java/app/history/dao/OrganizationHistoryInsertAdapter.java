/*
 * Writes one org_model row per model; OR REPLACE deletes an existing row that clashes on a unique
 * or primary key before inserting.
 */
package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OrganizationHistoryInsertAdapter extends EntityInsertionAdapter {

    public OrganizationHistoryInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `org_model` (`title`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,
                        Object value) {
        // Fills placeholder 1 from getName(), binding SQL NULL when the name is null rather than
        // calling bindString; a value of another type fails this cast.
        OrganizationHistoryModel model = (OrganizationHistoryModel) value;
        if (model.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getName());
        }
    }
}
