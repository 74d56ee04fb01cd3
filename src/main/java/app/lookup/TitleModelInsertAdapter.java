package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.IdTitleModel;

/**
 * Binds an id-title row; isChecked is stored as 1 or 0.
 */
public final class TitleModelInsertAdapter extends k1.h_2 {
    public TitleModelInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void d(o1.f_2 statement, Object entity) {
        IdTitleModel value = (IdTitleModel) entity;
        // id is a primitive and always bound.
        statement.C(1, value.getId());
        if (value.getTitle() == null) {
            statement.V(2);
        } else {
            statement.n(2, value.getTitle());
        }
        if (value.getName() == null) {
            statement.V(3);
        } else {
            statement.n(3, value.getName());
        }
        if (value.getModel_type() == null) {
            statement.V(4);
        } else {
            statement.n(4, value.getModel_type());
        }
        if (value.getKey() == null) {
            statement.V(5);
        } else {
            statement.n(5, value.getKey());
        }
        // The boolean maps to 1 for true and 0 for false, matching the != 0 check on read.
        statement.C(6, value.isChecked() ? 1L : 0L);
    }

    @Override
    public String b() {
        // An existing id is replaced, not duplicated.
        return "INSERT OR REPLACE INTO `title_model` (`id`,`title`,`name`,`model_type`,`key`,`isChecked`) VALUES (?,?,?,?,?,?)";
    }
}
