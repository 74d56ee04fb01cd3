package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import k1.c0_2;

/**
 * Clears every row of country_model in one statement, with no filter.
 */
public final class CountryModelDeleteAll extends c0_2 {
    public CountryModelDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM country_model";
    }
}
