/*
 * A shared DELETE that empties the filter table; SQLite ignores case in table names, so
 * TITLE_FILTER_MODEL matches title_filter_model.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class TitleFilterDeleteAll extends SharedSQLiteStatement {
    public TitleFilterDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM TITLE_FILTER_MODEL";
    }
}
