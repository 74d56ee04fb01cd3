package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

/**
 * Binds a home item; position is written to the id column.
 */
public final class HomeModelInsertAdapter extends k1.h_2 {
    public HomeModelInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void d(o1.f_2 statement, Object entity) {
        HomeModel value = (HomeModel) entity;
        // Each nullable string becomes SQL NULL when absent.
        if (value.componentName == null) {
            statement.V(1);
        } else {
            statement.n(1, value.componentName);
        }
        if (value.layout == null) {
            statement.V(2);
        } else {
            statement.n(2, value.layout);
        }
        if (value.option == null) {
            statement.V(3);
        } else {
            statement.n(3, value.option);
        }
        if (value.titleAr == null) {
            statement.V(4);
        } else {
            statement.n(4, value.titleAr);
        }
        if (value.titleEn == null) {
            statement.V(5);
        } else {
            statement.n(5, value.titleEn);
        }
        // counter and position are primitives and always bound.
        statement.C(6, value.counter);
        statement.C(7, value.position);
    }

    @Override
    public String b() {
        // nullif(?, 0) turns a position of 0 into NULL, so a fresh item with position 0 gets a
        // generated id instead of colliding on id 0.
        return "INSERT OR REPLACE INTO `home_model` (`componentName`,`layout`,`option`,`title_ar`,`title_en`,`counter`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }
}
