package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import k1.c0_2;

/**
 * Empties country_filter_model entirely.
 */
public final class CountryFilterDeleteAll extends c0_2 {
    public CountryFilterDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM country_filter_model";
    }
}
