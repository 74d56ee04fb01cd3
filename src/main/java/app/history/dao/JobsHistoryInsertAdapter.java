package app.history.dao;

import com.nortetra.androidfor9a.database.history_search.JobsHistoryModel;

import k1.h_2;
import k1.y_2;
import o1.f_2;

/**
 * Binds a JobsHistoryModel's name into an INSERT OR REPLACE on job_model's "title" column.
 */
public final class JobsHistoryInsertAdapter extends h_2 {

    public JobsHistoryInsertAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // The table name must match the one used in JobsHistoryDaoImpl.getAll and the delete
        // adapter.
        return "INSERT OR REPLACE INTO `job_model` (`title`) VALUES (?)";
    }

    @Override
    public final void d(f_2 statement,
                        Object value) {
        JobsHistoryModel model = (JobsHistoryModel) value;
        // A null name is bound as SQL NULL.
        if (model.getName() == null) {
            statement.V(1);
        } else {
            statement.n(1, model.getName());
        }
    }
}
