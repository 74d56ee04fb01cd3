/*
 * Binds a CountryFilterModel into an INSERT OR REPLACE on country_filter_model and writes SQL NULL
 * for every null text field.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.CountryFilterModel;

public final class CountryFilterInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public CountryFilterInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Any entity of another type throws ClassCastException here.
        CountryFilterModel value = (CountryFilterModel) entity;
        if (value.getType_model() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getType_model());
        }
        // The model's name is stored in the title column, slot 2.
        if (value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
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
        // id and count are bound as longs. An id that equals an existing key replaces that row.
        statement.bindLong(5, value.getId());
        if (value.getImage() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getImage());
        }
        if (value.getUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getUrl());
        }
        // count fills slot 8, the last placeholder.
        statement.bindLong(8, value.getCount());
    }

    @Override
    public String createQuery() {
        // The column order here sets slots 1 to 8, and bind must use the same numbers.
        return "INSERT OR REPLACE INTO `country_filter_model` (`type_model`,`title`,`code`,`phone_key_code`,`id`,`image`,`url`,`count`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
