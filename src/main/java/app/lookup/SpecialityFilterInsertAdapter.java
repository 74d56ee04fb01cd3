/*
 * Binds a SpecialityFilterModel into an INSERT OR REPLACE on speciality_filter_model: id as a
 * long, then name and model_type, with NULL for either when it is null.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.SpecialityFilterModel;

public final class SpecialityFilterInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public SpecialityFilterInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Any entity of another type throws ClassCastException here.
        SpecialityFilterModel value = (SpecialityFilterModel) entity;
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
        }
        if (value.getModel_type() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getModel_type());
        }
    }

    @Override
    public String createQuery() {
        // The column order fixes slots 1 to 3, and bind follows it.
        return "INSERT OR REPLACE INTO `speciality_filter_model` (`id`,`name`,`model_type`) VALUES (?,?,?)";
    }
}
