package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel;

import java.util.ArrayList;

import k1.a0_2;
import k1.y_2;
import m1.b_2;
import o1.f_2;

/**
 * Data access for career_model. Writes run between __db.c() and __db.i(), and __db.l() is reached
 * only when the write returned without throwing.
 */
public final class CareerHistoryDaoImpl implements CareerHistoryDao {
    public final y_2 __db;
    public final CareerHistoryInsertAdapter __insertionAdapterOfCareerHistoryModel;
    public final CareerHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    public CareerHistoryDaoImpl(y_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfCareerHistoryModel = new CareerHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new CareerHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final CareerHistoryModel... career) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfCareerHistoryModel.f(career);
            // Skipped if f throws, because control leaves the try block first.
            __db.l();
        } finally {
            // Always runs, so every c() is matched by an i().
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
            // The statement from a() is handed back in finally, even if p() throws.
            __preparedStmtOfDeleteAll.c(_stmt);
        }
    }

    @Override
    public ArrayList<CareerHistoryModel> getAll() {
        final String _sql = "SELECT * FROM career_model";
        final a0_2 _statement = a0_2.c(0, _sql);
        __db.b();
        final Cursor _cursor = __db.k(_statement);
        try {
            // Looked up by name, so column order in SELECT * does not matter.
            final int _cursorIndexOfName = b_2.a(_cursor, "title");
            final ArrayList<CareerHistoryModel> _result = new ArrayList<CareerHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                // NULL becomes a null name and the row is still kept.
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
            // Closes the cursor on every exit path.
            _cursor.close();
            _statement.e();
        }
    }
}
