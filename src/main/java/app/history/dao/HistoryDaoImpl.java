/*
 * Keeps the history_model name history. Writes run in a transaction that is marked successful only
 * when the statement returns without throwing and is ended in finally, so a failing write is
 * rolled back. The insert and delete SQL come from adapters created once and reused. clear
 * forwards to deleteAll, and getAll reads every row into a list through a pooled query object and
 * a cursor released afterwards.
 */
package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.HistoryModel;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase __db;
    public final HistoryInsertAdapter __insertionAdapterOfHistoryModel;
    public final HistoryDeleteAdapter __preparedStmtOfDeleteAll;

    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryModel = new HistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new HistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final HistoryModel... history) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Inserts each element of the varargs array in turn; an empty array commits a
            // transaction that changed nothing.
            __insertionAdapterOfHistoryModel.insert(history);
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
        // The compiled delete is acquired before beginTransaction and released in finally after
        // endTransaction, so it returns to the adapter even on failure.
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
    public ArrayList<HistoryModel> getAll() {
        // Unordered select outside a transaction; the list order is whatever SQLite produces.
        final String _sql = "SELECT * FROM history_model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Reads the name column, unlike the title column the other tables use; if absent this
            // throws IllegalArgumentException. NULL maps to a null name, so rows "q", NULL give
            // "q" and null.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final ArrayList<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HistoryModel _item = new HistoryModel(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed before the pooled query is released, on success and on exception
            // alike.
            _cursor.close();
            _statement.release();
        }
    }
}
