/*
 * Keeps the career_model title history: insert writes models, deleteAll and its alias clear empty
 * the table, and getAll returns every stored row. The adapters holding the SQL are created once in
 * the constructor and reused for every call. Each method first asserts it is not on the main
 * thread. getAll reads through a pooled query object and a cursor, both returned in a finally
 * block.
 */
package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for career_model. Writes run between __db.beginTransaction() and __db.endTransaction(), and __db.setTransactionSuccessful() is reached
 * only when the write returned without throwing.
 */
public final class CareerHistoryDaoImpl implements CareerHistoryDao {
    public final RoomDatabase __db;
    public final CareerHistoryInsertAdapter __insertionAdapterOfCareerHistoryModel;
    public final CareerHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    /**
     * Both adapters are bound to the same __db, so inserts, deletes and reads all go to one
     * database.
     */
    public CareerHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCareerHistoryModel = new CareerHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new CareerHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final CareerHistoryModel... career) {
        // Placed before beginTransaction, so a main-thread call throws before any transaction
        // exists to be ended.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Binds and executes once per element of the varargs array; passing no models commits
            // an empty transaction.
            __insertionAdapterOfCareerHistoryModel.insert(career);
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
        // The acquire–release pair brackets the transaction, and release sits in finally, so the
        // compiled delete is returned even if executeUpdateDelete throws.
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
    public ArrayList<CareerHistoryModel> getAll() {
        // No ORDER BY clause, so row order is left to SQLite; the read is not wrapped in a
        // transaction.
        final String _sql = "SELECT * FROM career_model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Missing title column throws IllegalArgumentException; a NULL cell yields a model
            // with a null name, e.g. rows "x", NULL give models "x" and null.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final ArrayList<CareerHistoryModel> _result = new ArrayList<CareerHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final CareerHistoryModel _item = new CareerHistoryModel(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed first, then the query object returned to its pool, whether the loop
            // finished or threw.
            _cursor.close();
            _statement.release();
        }
    }
}
