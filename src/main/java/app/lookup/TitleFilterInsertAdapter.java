/*
 * Binds an IdTitleFilterModel into an INSERT OR REPLACE on title_filter_model. Null text fields
 * are written as NULL and the checked flag as 1 or 0.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.IdTitleFilterModel;

public final class TitleFilterInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TitleFilterInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Any entity of another type throws ClassCastException here.
        IdTitleFilterModel value = (IdTitleFilterModel) entity;
        // The id is bound as given, so a clash with an existing key replaces that row.
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getTitle());
        }
        if (value.getModel_type() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getModel_type());
        }
        if (value.getImage() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getImage());
        }
        if (value.getUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getUrl());
        }
        statement.bindLong(6, value.getCount());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(7, value.isChecked() ? 1L : 0L);
    }

    @Override
    public String createQuery() {
        // The column order fixes slots 1 to 7, and bind must match it.
        return "INSERT OR REPLACE INTO `title_filter_model` (`id`,`title`,`model_type`,`image`,`url`,`count`,`isChecked`) VALUES (?,?,?,?,?,?,?)";
    }
}
