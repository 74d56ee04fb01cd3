package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel;

import k1.h_2;
import k1.y_2;
import o1.f_2;

/**
 * Binds an OrganizationHistoryModel's name into an INSERT OR REPLACE on org_model's "title"
 * column.
 */
public final class OrganizationHistoryInsertAdapter extends h_2 {

    public OrganizationHistoryInsertAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Replacement happens only on a unique or primary key conflict; the table name must match
        // the queries in OrganizationHistoryDaoImpl.
        return "INSERT OR REPLACE INTO `org_model` (`title`) VALUES (?)";
    }

    @Override
    public final void d(f_2 statement,
                        Object value) {
        OrganizationHistoryModel model = (OrganizationHistoryModel) value;
        // A null name is bound as SQL NULL.
        if (model.getName() == null) {
            statement.V(1);
        } else {
            statement.n(1, model.getName());
        }
    }
}
