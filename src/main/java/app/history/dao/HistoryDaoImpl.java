package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.HistoryModel;

import java.util.ArrayList;

import k1.a0_2;
import k1.y_2;
import m1.b_2;
import o1.f_2;

/**
 * Data access for history_model. Unlike the other tables, it keys on the column "name" rather than
 * "title".
 */
public final class HistoryDaoImpl implements HistoryDao {
    public final y_2 __db;
    public final HistoryInsertAdapter __insertionAdapterOfHistoryModel;
    public final HistoryDeleteAdapter __preparedStmtOfDeleteAll;

    public HistoryDaoImpl(y_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryModel = new HistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new HistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final HistoryModel... history) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfHistoryModel.f(history);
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
    public ArrayList<HistoryModel> getAll() {
        final String _sql = "SELECT * FROM history_model";
        final a0_2 _statement = a0_2.c(0, _sql);
        __db.b();
        final Cursor _cursor = __db.k(_statement);
        try {
            // Must match the "name" column used by HistoryInsertAdapter.
            final int _cursorIndexOfName = b_2.a(_cursor, "name");
            final ArrayList<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                // NULL becomes a null name; the row is still kept.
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
            // Closes the cursor on every exit path.
            _cursor.close();
            _statement.e();
        }
    }
}
