package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel;

import k1.h_2;
import k1.y_2;
import o1.f_2;

/**
 * Binds a SpecialityHistoryModel's name into an INSERT OR REPLACE on speciality_model's "title"
 * column.
 */
public final class SpecialityHistoryInsertAdapter extends h_2 {

    public SpecialityHistoryInsertAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Replacement happens only on a unique or primary key conflict; the table name must match
        // SpecialityHistoryDaoImpl.
        return "INSERT OR REPLACE INTO `speciality_model` (`title`) VALUES (?)";
    }

    @Override
    public final void d(f_2 statement,
                        Object value) {
        SpecialityHistoryModel model = (SpecialityHistoryModel) value;
        // A null name is bound as SQL NULL.
        if (model.getName() == null) {
            statement.V(1);
        } else {
            statement.n(1, model.getName());
        }
    }
}
