package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel;

import k1.h_2;
import k1.y_2;
import o1.f_2;

/**
 * Binds a BlogHistoryModel's name into one INSERT OR REPLACE on blog_model.
 */
public final class BlogHistoryInsertAdapter extends h_2 {

    public BlogHistoryInsertAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // OR REPLACE only matters when a row breaks a unique or primary key; otherwise it is a
        // plain insert.
        return "INSERT OR REPLACE INTO `blog_model` (`title`) VALUES (?)";
    }

    @Override
    public final void d(f_2 statement,
                        Object value) {
        BlogHistoryModel model = (BlogHistoryModel) value;
        // A null name is bound as SQL NULL instead of passing null to n.
        if (model.getName() == null) {
            statement.V(1);
        } else {
            statement.n(1, model.getName());
        }
    }
}
