/*
 * A shared DELETE statement that empties country_model; callers pair acquire with release.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CountryModelDeleteAll extends SharedSQLiteStatement {
    public CountryModelDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM country_model";
    }
}
