package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.JobsHistoryModel;

import java.util.ArrayList;

import k1.a0_2;
import k1.y_2;
import m1.b_2;
import o1.f_2;

/**
 * Data access for job_model. The class says Jobs, but the table is job_model.
 */
public final class JobsHistoryDaoImpl implements JobsHistoryDao {
    public final y_2 __db;
    public final JobsHistoryInsertAdapter __insertionAdapterOfJobsHistoryModel;
    public final JobsHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    public JobsHistoryDaoImpl(y_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfJobsHistoryModel = new JobsHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new JobsHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final JobsHistoryModel... jobs) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfJobsHistoryModel.f(jobs);
            // Not reached if f throws.
            __db.l();
        } finally {
            // Always runs, pairing every c().
            __db.i();
        }
    }

    @Override
    public void deleteAll() {
        __db.b();
        f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
            _stmt.p();
            __db.l();
        } finally {
            __db.i();
            // The statement is returned in finally, even after a failed p().
            __preparedStmtOfDeleteAll.c(_stmt);
        }
    }

    @Override
    public ArrayList<JobsHistoryModel> getAll() {
        final String _sql = "SELECT * FROM job_model";
        final a0_2 _statement = a0_2.c(0, _sql);
        __db.b();
        final Cursor _cursor = __db.k(_statement);
        try {
            // Looked up by name, so column order in SELECT * does not matter.
            final int _cursorIndexOfName = b_2.a(_cursor, "title");
            final ArrayList<JobsHistoryModel> _result = new ArrayList<JobsHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                // NULL becomes a null name; the row is still kept.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final JobsHistoryModel _item = new JobsHistoryModel(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor on every exit path.
            _cursor.close();
            _statement.e();
        }
    }
}
