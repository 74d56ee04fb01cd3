/*
 * Binds a CountryModel into an INSERT OR REPLACE on country_model, writing NULL for null text
 * fields and longs for id and count.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.CountryModel;

public final class CountryModelInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public CountryModelInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Any entity of another type throws ClassCastException here.
        CountryModel value = (CountryModel) entity;
        if (value.getType_model() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getType_model());
        }
        if (value.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getTitle());
        }
        if (value.getCode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getCode());
        }
        if (value.getPhone_key() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getPhone_key());
        }
        // The id is bound exactly as given, so a clash with an existing key replaces that row.
        statement.bindLong(5, value.getId());
        statement.bindLong(6, value.getCount());
    }

    @Override
    public String createQuery() {
        // The column order fixes slots 1 to 6, and bind must match it.
        return "INSERT OR REPLACE INTO `country_model` (`type_model`,`title`,`code`,`phone_key_code`,`id`,`count`) VALUES (?,?,?,?,?,?)";
    }
}
