package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.IdTitleFilterModel;

/**
 * Binds a title filter row; count and isChecked are always bound, the strings may be NULL.
 */
public final class TitleFilterInsertAdapter extends k1.h_2 {
    public TitleFilterInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void d(o1.f_2 statement, Object entity) {
        IdTitleFilterModel value = (IdTitleFilterModel) entity;
        statement.C(1, value.getId());
        if (value.getTitle() == null) {
            statement.V(2);
        } else {
            statement.n(2, value.getTitle());
        }
        if (value.getModel_type() == null) {
            statement.V(3);
        } else {
            statement.n(3, value.getModel_type());
        }
        if (value.getImage() == null) {
            statement.V(4);
        } else {
            statement.n(4, value.getImage());
        }
        if (value.getUrl() == null) {
            statement.V(5);
        } else {
            statement.n(5, value.getUrl());
        }
        statement.C(6, value.getCount());
        // Stores the boolean as 1 or 0.
        statement.C(7, value.isChecked() ? 1L : 0L);
    }

    @Override
    public String b() {
        // A duplicate id replaces the earlier row.
        return "INSERT OR REPLACE INTO `title_filter_model` (`id`,`title`,`model_type`,`image`,`url`,`count`,`isChecked`) VALUES (?,?,?,?,?,?,?)";
    }
}
