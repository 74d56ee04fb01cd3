/*
 * Binds an IdTitleModel into an INSERT OR REPLACE on title_model, writing NULL for null text
 * fields and 1 or 0 for the checked flag.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.IdTitleModel;

public final class TitleModelInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TitleModelInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        IdTitleModel value = (IdTitleModel) entity;
        // The id is bound as given, so a row that clashes with an existing key is replaced.
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getTitle());
        }
        if (value.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getName());
        }
        if (value.getModel_type() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getModel_type());
        }
        if (value.getKey() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getKey());
        }
        // Stored as 1 or 0; the reads in TitleDaoImpl treat any non-zero value as checked.
        statement.bindLong(6, value.isChecked() ? 1L : 0L);
    }

    @Override
    public String createQuery() {
        // The column order fixes slots 1 to 6, and bind follows it.
        return "INSERT OR REPLACE INTO `title_model` (`id`,`title`,`name`,`model_type`,`key`,`isChecked`) VALUES (?,?,?,?,?,?)";
    }
}
