package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import k1.c0_2;

/**
 * Empties the title filter table; SQLite table names are case-insensitive.
 */
public final class TitleFilterDeleteAll extends c0_2 {
    public TitleFilterDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM TITLE_FILTER_MODEL";
    }
}
