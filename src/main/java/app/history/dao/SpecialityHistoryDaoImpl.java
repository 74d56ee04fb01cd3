/*
 * Keeps the speciality_model title history: insert writes models, deleteAll empties the table
 * (clear forwards to it), and getAll returns every row. The adapters that hold the SQL are built
 * once and reused, so each call runs an already-prepared statement. Every method asserts it is off
 * the main thread before doing anything. getAll reads through a pooled query object and a cursor,
 * both handed back in finally on either exit path.
 */
package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for speciality_model. Writes run between __db.beginTransaction() and __db.endTransaction(), and __db.setTransactionSuccessful() is
 * reached only when the write returned without throwing.
 */
public final class SpecialityHistoryDaoImpl implements SpecialityHistoryDao {
    public final RoomDatabase __db;
    public final SpecialityHistoryInsertAdapter __insertionAdapterOfSpecialityHistoryModel;
    public final SpecialityHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    /**
     * Both adapters share __db, so all three operations go to the database passed in here.
     */
    public SpecialityHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSpecialityHistoryModel = new SpecialityHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new SpecialityHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final SpecialityHistoryModel... speciality) {
        // Before beginTransaction, so a main-thread call fails without leaving a transaction open.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Inserts every element of the varargs array; an empty array commits a transaction
            // that wrote no rows.
            __insertionAdapterOfSpecialityHistoryModel.insert(speciality);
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
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared delete statement returns to the adapter even if the delete throws.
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
    public ArrayList<SpecialityHistoryModel> getAll() {
        // The query has no ORDER BY, so the list follows SQLite's row order, and it runs outside
        // any transaction.
        final String _sql = "SELECT * FROM speciality_model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Throws IllegalArgumentException if the title column is missing; a NULL cell gives a
            // model with a null name, so rows "s", NULL yield "s" and null.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final ArrayList<SpecialityHistoryModel> _result = new ArrayList<SpecialityHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final SpecialityHistoryModel _item = new SpecialityHistoryModel(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed before the pooled query is released, whether the loop completed or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }
}
