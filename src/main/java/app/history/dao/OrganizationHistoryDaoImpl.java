package app.history.dao;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel;

import java.util.ArrayList;

import k1.a0_2;
import k1.y_2;
import m1.b_2;
import o1.f_2;

/**
 * Data access for org_model. Writes run between __db.c() and __db.i(), and __db.l() is reached
 * only when the write returned without throwing.
 */
public final class OrganizationHistoryDaoImpl implements OrganizationHistoryDao {
    public final y_2 __db;
    public final OrganizationHistoryInsertAdapter __insertionAdapterOfOrganizationHistoryModel;
    public final OrganizationHistoryDeleteAdapter __preparedStmtOfDeleteAll;

    public OrganizationHistoryDaoImpl(y_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrganizationHistoryModel = new OrganizationHistoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new OrganizationHistoryDeleteAdapter(__db);
    }

    @Override
    public void insert(final OrganizationHistoryModel... organization) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfOrganizationHistoryModel.f(organization);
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
    public ArrayList<OrganizationHistoryModel> getAll() {
        final String _sql = "SELECT * FROM org_model";
        final a0_2 _statement = a0_2.c(0, _sql);
        __db.b();
        final Cursor _cursor = __db.k(_statement);
        try {
            // The model's name field is read from the "title" column.
            final int _cursorIndexOfName = b_2.a(_cursor, "title");
            final ArrayList<OrganizationHistoryModel> _result = new ArrayList<OrganizationHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                // NULL becomes a null name; the row is still kept.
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
            // Closes the cursor on every exit path.
            _cursor.close();
            _statement.e();
        }
    }
}
