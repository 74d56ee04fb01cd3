package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.HistoryModel;

import k1.h_2;
import k1.y_2;
import o1.f_2;

/**
 * Binds a HistoryModel's name into an INSERT OR REPLACE on history_model's "name" column.
 */
public final class HistoryInsertAdapter extends h_2 {

    public HistoryInsertAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Replacement happens only on a unique or primary key conflict.
        return "INSERT OR REPLACE INTO `history_model` (`name`) VALUES (?)";
    }

    @Override
    public final void d(f_2 statement,
                        Object value) {
        HistoryModel model = (HistoryModel) value;
        // A null name is bound as SQL NULL.
        if (model.getName() == null) {
            statement.V(1);
        } else {
            statement.n(1, model.getName());
        }
    }
}
