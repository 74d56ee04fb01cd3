/*
 * Keeps the blog_model title history: insert writes models, deleteAll (also reached through clear)
 * empties the table, and getAll reads every row back into a list. The SQL text lives in the two
 * adapters built once in the constructor, so their compiled statements are reused across calls.
 * getAll borrows a pooled query object and a cursor and hands both back in its finally block.
 */
package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the blog_model table. Every write runs between __db.beginTransaction() and __db.endTransaction(); __db.setTransactionSuccessful()
 * is reached only when the write returned without throwing.
 */
public final class BlogHistoryDaoImpl implements BlogHistoryDao {
    public final RoomDatabase __db;
    public final BlogHistoryInsertAdapter __insertionAdapterOfBlogHistoryModel;
    public final BlogHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    /**
     * Both adapters share __db, so every statement they prepare runs against the database this DAO
     * wraps.
     */
    public BlogHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlogHistoryModel = new BlogHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new BlogHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final BlogHistoryModel... blog) {
        // Checked before beginTransaction, so a call on the main thread fails without opening a
        // transaction.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Each model in the varargs array is bound and inserted in turn; an empty array simply
            // commits an empty transaction.
            __insertionAdapterOfBlogHistoryModel.insert(blog);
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
        // shared statement is handed back even when the delete throws.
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
    public ArrayList<BlogHistoryModel> getAll() {
        // There is no ORDER BY, so the list follows whatever order SQLite returns, and the read
        // runs outside any transaction.
        final String _sql = "SELECT * FROM blog_model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Throws IllegalArgumentException if the result lacks a title column; SQL NULL becomes
            // a null name, so rows "a" and NULL yield models "a" and null.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final ArrayList<BlogHistoryModel> _result = new ArrayList<BlogHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final BlogHistoryModel _item = new BlogHistoryModel(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, on both the
            // return path and the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
