package app.lookup;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.CountryModel;

import java.util.ArrayList;

import k1.a0_2;
import k1.y_2;

/**
 * Reads and writes country_model rows; every write runs inside its own transaction.
 */
public final class CountryDaoImpl implements CountryPicker {
    public final y_2 database;
    public final CountryModelInsertAdapter insertAdapter;
    public final CountryModelDeleteAll deleteAllAdapter;

    public CountryDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new CountryModelInsertAdapter(database);
        this.deleteAllAdapter = new CountryModelDeleteAll(database);
    }

    @Override
    public void deleteAll() {
        // Checks the database state before touching statements, ahead of acquiring one.
        this.database.b();
        o1.f_2 _stmt = this.deleteAllAdapter.a();
        // The transaction opens after the statement is acquired, so the finally block must both
        // end the transaction and hand the statement back.
        this.database.c();
        try {
            _stmt.p();
            // Marks the transaction successful; if p() throws, this is skipped and i() rolls the
            // delete back.
            this.database.l();
        } finally {
            this.database.i();
            // Returns the shared statement to its adapter even on failure, so later calls can
            // reuse it.
            this.deleteAllAdapter.c(_stmt);
        }
    }

    @Override
    public void insert(CountryModel model) {
        this.database.b();
        this.database.c();
        try {
            // A duplicate key replaces the existing row because of the OR REPLACE insert.
            this.insertAdapter.e(model);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public ArrayList getCountries() {
        // LIKE without wildcards matches the whole value, and SQLite compares ASCII letters
        // case-insensitively, so 'Country' also matches.
        String _sql = "SELECT * FROM country_model Where type_model like 'country'";
        a0_2 _statement = a0_2.c(0, _sql);
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        try {
            // Columns are looked up by name, so the mapping survives a different column order in
            // the table.
            int _cursorIndexOfTypeModel = m1.b_2.a(_cursor, "type_model");
            int _cursorIndexOfTitle = m1.b_2.a(_cursor, "title");
            int _cursorIndexOfCode = m1.b_2.a(_cursor, "code");
            int _cursorIndexOfPhoneKey = m1.b_2.a(_cursor, "phone_key_code");
            int _cursorIndexOfId = m1.b_2.a(_cursor, "id");
            int _cursorIndexOfCount = m1.b_2.a(_cursor, "count");
            // Presizes the list to the row count; an empty table yields an empty list, never null.
            ArrayList<CountryModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CountryModel _item;
                String _tmpType_model;
                if (_cursor.isNull(_cursorIndexOfTypeModel)) {
                    _tmpType_model = null;
                } else {
                    _tmpType_model = _cursor.getString(_cursorIndexOfTypeModel);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                String _tmpPhone_key;
                if (_cursor.isNull(_cursorIndexOfPhoneKey)) {
                    _tmpPhone_key = null;
                } else {
                    _tmpPhone_key = _cursor.getString(_cursorIndexOfPhoneKey);
                }
                // id and count are read with getInt, so a NULL stored there comes back as 0.
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                // The constructor takes title first and type_model fifth, unlike the column order,
                // so keep the argument order when editing.
                _item = new CountryModel(_tmpTitle, _tmpId, _tmpCount, _tmpCode, _tmpType_model, _tmpPhone_key);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query runs on every path, including exceptions
            // thrown while mapping rows.
            _cursor.close();
            _statement.e();
        }
    }

    @Override
    public ArrayList getLanguages() {
        // Same mapping as getCountries, restricted to rows typed 'language'.
        String _sql = "SELECT * FROM country_model Where type_model like 'language'";
        a0_2 _statement = a0_2.c(0, _sql);
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        try {
            int _cursorIndexOfTypeModel = m1.b_2.a(_cursor, "type_model");
            int _cursorIndexOfTitle = m1.b_2.a(_cursor, "title");
            int _cursorIndexOfCode = m1.b_2.a(_cursor, "code");
            int _cursorIndexOfPhoneKey = m1.b_2.a(_cursor, "phone_key_code");
            int _cursorIndexOfId = m1.b_2.a(_cursor, "id");
            int _cursorIndexOfCount = m1.b_2.a(_cursor, "count");
            ArrayList<CountryModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CountryModel _item;
                String _tmpType_model;
                if (_cursor.isNull(_cursorIndexOfTypeModel)) {
                    _tmpType_model = null;
                } else {
                    _tmpType_model = _cursor.getString(_cursorIndexOfTypeModel);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                String _tmpPhone_key;
                if (_cursor.isNull(_cursorIndexOfPhoneKey)) {
                    _tmpPhone_key = null;
                } else {
                    _tmpPhone_key = _cursor.getString(_cursorIndexOfPhoneKey);
                }
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item = new CountryModel(_tmpTitle, _tmpId, _tmpCount, _tmpCode, _tmpType_model, _tmpPhone_key);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    @Override
    public String getTitleByCode(String code) {
        // A null code would be passed straight to n(); the query then matches rows only by
        // equality, so NULL codes are never found.
        a0_2 _statement = a0_2.c(1, "SELECT title FROM country_model Where code = ?");
        _statement.n(1, code);
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        try {
            String _result;
            // Only the first matching row is used when several rows share a code.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
                // Returns null both for no match and for a match whose title is NULL; callers
                // cannot tell these apart.
                return _result;
            }
            return null;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }
}
