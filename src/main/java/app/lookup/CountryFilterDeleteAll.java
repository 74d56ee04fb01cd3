/*
 * A shared DELETE statement that removes every row of country_filter_model; callers pair acquire
 * with release.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CountryFilterDeleteAll extends SharedSQLiteStatement {
    public CountryFilterDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM country_filter_model";
    }
}
