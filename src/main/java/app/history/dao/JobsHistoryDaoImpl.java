/*
 * Keeps the job_model title history. insert and deleteAll each run their statement in a
 * transaction that is committed only when the statement returns normally, and clear simply calls
 * deleteAll. getAll reads every row through a pooled query object and a cursor, both handed back
 * in finally. Every method asserts it is not on the main thread before touching the database.
 */
package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.JobsHistoryModel;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class JobsHistoryDaoImpl implements JobsHistoryDao {
    public final RoomDatabase __db;
    public final JobsHistoryInsertAdapter __insertionAdapterOfJobsHistoryModel;
    public final JobsHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    /**
     * The two adapters are built once on __db and reused, so their compiled statements are not
     * rebuilt per call.
     */
    public JobsHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfJobsHistoryModel = new JobsHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new JobsHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final JobsHistoryModel... jobs) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // One row per varargs element; an empty array leaves the table unchanged and still
            // commits.
            __insertionAdapterOfJobsHistoryModel.insert(jobs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The interface's name for deleteAll.
    @Override
    public void clear() {
        deleteAll();
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // Released in finally after endTransaction, so the shared delete statement goes back to
        // the adapter even if the delete throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public ArrayList<JobsHistoryModel> getAll() {
        // No ORDER BY, so list order follows SQLite; the read is not wrapped in a transaction.
        final String _sql = "SELECT * FROM job_model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Throws IllegalArgumentException if title is missing from the result; a NULL cell
            // gives a null name, so rows "j", NULL become "j" and null.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final ArrayList<JobsHistoryModel> _result = new ArrayList<JobsHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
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
            // Closes the cursor, then returns the query object to its pool, on both exit paths.
            _cursor.close();
            _statement.release();
        }
    }
}
