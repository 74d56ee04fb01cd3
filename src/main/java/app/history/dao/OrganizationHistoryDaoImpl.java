/*
 * Keeps the org_model title history: insert writes models, deleteAll (also reached through clear)
 * empties the table, and getAll reads all rows back. SQL text is owned by the insert and delete
 * adapters built once in the constructor and reused on each call. Each method asserts it is off
 * the main thread before it touches the database. getAll borrows a pooled query object and a
 * cursor and returns both in finally, on success or failure.
 */
package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for org_model. Writes run between __db.beginTransaction() and __db.endTransaction(), and __db.setTransactionSuccessful() is reached
 * only when the write returned without throwing.
 */
public final class OrganizationHistoryDaoImpl implements OrganizationHistoryDao {
    public final RoomDatabase __db;
    public final OrganizationHistoryInsertAdapter __insertionAdapterOfOrganizationHistoryModel;
    public final OrganizationHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    /**
     * Both adapters share this __db, so every statement they compile targets the database wrapped
     * here.
     */
    public OrganizationHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrganizationHistoryModel = new OrganizationHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new OrganizationHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final OrganizationHistoryModel... organization) {
        // Runs before beginTransaction, so a main-thread call fails with no transaction left open.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Binds and executes each element of the varargs array; with an empty array the
            // transaction commits without writing anything.
            __insertionAdapterOfOrganizationHistoryModel.insert(organization);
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
        // Acquired ahead of the transaction and released in finally after endTransaction, so the
        // compiled delete returns to the adapter even when executeUpdateDelete throws.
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
    public ArrayList<OrganizationHistoryModel> getAll() {
        // Without ORDER BY the list order is whatever SQLite returns; this read runs outside any
        // transaction.
        final String _sql = "SELECT * FROM org_model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Throws IllegalArgumentException if the title column is absent; each row becomes one
            // model, and SQL NULL becomes a null name, so rows "o", NULL give "o" and null.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final ArrayList<OrganizationHistoryModel> _result = new ArrayList<OrganizationHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final OrganizationHistoryModel _item = new OrganizationHistoryModel(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor first, then releases the pooled query object, whether the method
            // returns or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
