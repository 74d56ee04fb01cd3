package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel;

import k1.h_2;
import k1.y_2;
import o1.f_2;

/**
 * Binds a CareerHistoryModel's name into an INSERT OR REPLACE on career_model.
 */
public final class CareerHistoryInsertAdapter extends h_2 {

    public CareerHistoryInsertAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Replacement happens only when a row conflicts on a unique or primary key.
        return "INSERT OR REPLACE INTO `career_model` (`title`) VALUES (?)";
    }

    @Override
    public final void d(f_2 statement, Object value) {
        CareerHistoryModel model = (CareerHistoryModel) value;
        // A null name is bound as SQL NULL.
        if (model.getName() == null) {
            statement.V(1);
        } else {
            statement.n(1, model.getName());
        }
    }
}
