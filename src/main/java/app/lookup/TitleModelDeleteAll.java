package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import k1.c0_2;

/**
 * Removes all title_model rows at once.
 */
public final class TitleModelDeleteAll extends c0_2 {
    public TitleModelDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM title_model";
    }
}
