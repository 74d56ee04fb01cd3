package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel;

import java.util.ArrayList;

import k1.a0_2;
import k1.y_2;
import m1.b_2;
import o1.f_2;

/**
 * Data access for the blog_model table. Every write runs between __db.c() and __db.i(); __db.l()
 * is reached only when the write returned without throwing.
 */
public final class BlogHistoryDaoImpl implements BlogHistoryDao {
    public final y_2 __db;
    public final BlogHistoryInsertAdapter __insertionAdapterOfBlogHistoryModel;
    public final BlogHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    public BlogHistoryDaoImpl(y_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlogHistoryModel = new BlogHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new BlogHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final BlogHistoryModel... blog) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfBlogHistoryModel.f(blog);
            // Skipped if f throws, because the exception leaves the try block before this line.
            __db.l();
        } finally {
            // Runs on success and on failure, so c() is always paired with i().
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
            // The statement from a() is handed back in finally, so it is returned even when p()
            // throws.
            __preparedStmtOfDeleteAll.c(_stmt);
        }
    }

    @Override
    public ArrayList<BlogHistoryModel> getAll() {
        final String _sql = "SELECT * FROM blog_model";
        final a0_2 _statement = a0_2.c(0, _sql);
        __db.b();
        final Cursor _cursor = __db.k(_statement);
        try {
            // The column index is looked up by name, so this does not depend on where "title" sits
            // in SELECT *.
            final int _cursorIndexOfName = b_2.a(_cursor, "title");
            final ArrayList<BlogHistoryModel> _result = new ArrayList<BlogHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                // A NULL title becomes a null name rather than being skipped, so the list size
                // always equals the row count.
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
            // Closes the cursor before the method leaves, including when building a model throws.
            _cursor.close();
            _statement.e();
        }
    }
}
