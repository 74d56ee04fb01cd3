package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.CountryFilterModel;

/**
 * Binds a country filter row; getName() fills the title column, so the field and column names
 * differ.
 */
public final class CountryFilterInsertAdapter extends k1.h_2 {
    public CountryFilterInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void d(o1.f_2 statement, Object entity) {
        CountryFilterModel value = (CountryFilterModel) entity;
        // Nullable strings go in as SQL NULL.
        if (value.getType_model() == null) {
            statement.V(1);
        } else {
            statement.n(1, value.getType_model());
        }
        if (value.getName() == null) {
            statement.V(2);
        } else {
            statement.n(2, value.getName());
        }
        if (value.getCode() == null) {
            statement.V(3);
        } else {
            statement.n(3, value.getCode());
        }
        if (value.getPhone_key() == null) {
            statement.V(4);
        } else {
            statement.n(4, value.getPhone_key());
        }
        // id at slot 5 and count at slot 8 are always bound; the slots must stay aligned with the
        // column list in b().
        statement.C(5, value.getId());
        if (value.getImage() == null) {
            statement.V(6);
        } else {
            statement.n(6, value.getImage());
        }
        if (value.getUrl() == null) {
            statement.V(7);
        } else {
            statement.n(7, value.getUrl());
        }
        statement.C(8, value.getCount());
    }

    @Override
    public String b() {
        // A row with an existing key replaces the old one.
        return "INSERT OR REPLACE INTO `country_filter_model` (`type_model`,`title`,`code`,`phone_key_code`,`id`,`image`,`url`,`count`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
