/*
 * A shared DELETE that removes every row of title_model; callers pair acquire with release.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class TitleModelDeleteAll extends SharedSQLiteStatement {
    public TitleModelDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM title_model";
    }
}
