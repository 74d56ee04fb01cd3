/*
 * Binds a HomeModel into an INSERT OR REPLACE on home_model. The first three columns come from
 * public fields, the rest from getters, and the model's position goes into the id column.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

public final class HomeModelInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public HomeModelInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Any entity of another type throws ClassCastException here.
        HomeModel value = (HomeModel) entity;
        if (value.componentName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.componentName);
        }
        if (value.layout == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.layout);
        }
        if (value.option == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.option);
        }
        if (value.getTitle_ar() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getTitle_ar());
        }
        if (value.getTitle_en() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getTitle_en());
        }
        // The counter is bound as a long, so a NULL is never stored for it.
        statement.bindLong(6, value.getCounter());
        // The position fills the id slot; the SQL turns a 0 here into NULL.
        statement.bindLong(7, value.position);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 for the id. Any non-zero position is kept and,
        // through OR REPLACE, overwrites a row that clashes on it.
        return "INSERT OR REPLACE INTO `home_model` (`componentName`,`layout`,`option`,`title_ar`,`title_en`,`counter`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }
}
