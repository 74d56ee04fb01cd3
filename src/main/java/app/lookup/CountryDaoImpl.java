/*
 * Reads and writes the country_model table, which holds both country rows and language rows; the
 * type_model column tells them apart. Each write runs in its own transaction and uses one of two
 * helper statements held in fields: the insert adapter adds a single row and the delete-all
 * statement clears the table. Each read runs a query on the calling thread, maps every cursor row
 * to a CountryModel, then closes the cursor and releases the query in a finally block. Every
 * method first calls Room's assertNotMainThread, which throws on the main thread unless the
 * database allows main-thread queries, so callers must work off the main thread.
 */
package app.lookup;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.CountryModel;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class CountryDaoImpl implements CountryPicker {
    /**
     * Both helper statements are built on this database, and its transactions bound every write
     * below.
     */
    public final RoomDatabase database;
    /**
     * Builds and binds the INSERT OR REPLACE for one CountryModel, inside the transaction opened
     * by insert.
     */
    public final CountryModelInsertAdapter insertAdapter;
    /**
     * A shared compiled DELETE; deleteAll takes it with acquire and must hand it back with
     * release.
     */
    public final CountryModelDeleteAll deleteAllAdapter;

    public CountryDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new CountryModelInsertAdapter(database);
        this.deleteAllAdapter = new CountryModelDeleteAll(database);
    }

    @Override
    public void deleteAll() {
        // The thread check comes before acquire, so a call on the wrong thread fails without
        // taking the shared statement.
        this.database.assertNotMainThread();
        // acquire hands back the cached compiled statement, or a fresh one if the cached one is in
        // use; the finally block returns it.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows is ignored; an empty table simply deletes nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran first. If the delete
            // throws, that call is skipped, the work is rolled back, and the statement is still
            // released.
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public void insert(CountryModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Because of OR REPLACE, a row that clashes with an existing key replaces the old row
            // instead of failing.
            this.insertAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList getCountries() {
        // A LIKE with no wildcard works as an equality test that ignores ASCII case, so 'Country'
        // also matches. Rows whose type_model is NULL never match.
        String _sql = "SELECT * FROM country_model Where type_model like 'country'";
        // The filter sits inline in the SQL, so the query takes zero bind arguments.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            // Column indexes are looked up by name once, before the loop, so the mapping does not
            // depend on column order; a missing column makes the lookup throw.
            int _cursorIndexOfTypeModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type_model");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfPhoneKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone_key_code");
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            // The list is sized from the row count; an empty result gives an empty list, never
            // null.
            ArrayList<CountryModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CountryModel _item;
                String _tmpType_model;
                // Each text column is checked with isNull so a NULL reaches the model as null.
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
                // getInt returns 0 for a NULL id or count.
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                // The constructor takes its values in a different order from the columns (title,
                // id, count, code, type, phone key), so keep this call in step with CountryModel.
                _item = new CountryModel(_tmpTitle, _tmpId, _tmpCount, _tmpCode, _tmpType_model, _tmpPhone_key);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to Room's pool, and both
            // steps run even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getLanguages() {
        // Same mapping as getCountries, but it keeps only rows whose type_model is 'language'
        // (ASCII case ignored).
        String _sql = "SELECT * FROM country_model Where type_model like 'language'";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfTypeModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type_model");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfPhoneKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone_key_code");
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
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
            _statement.release();
        }
    }

    @Override
    public String getTitleByCode(String code) {
        // The code is bound as a parameter, so this is an exact, case-sensitive match.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT title FROM country_model Where code = ?", 1);
        _statement.bindString(1, code);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            String _result;
            // Only the first row is read. If several rows share a code, the one SQLite returns
            // first wins. No match gives null, and so does a NULL title.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
                return _result;
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The interface's other names for deleteAll, getLanguages, getTitleByCode and insert.
    @Override
    public void refresh() {
        deleteAll();
    }

    @Override
    public ArrayList getSelectedCountries() {
        // getSelectedCountries returns the language rows, the same list as getLanguages.
        return getLanguages();
    }

    @Override
    public String getCountryTitle(String code) {
        return getTitleByCode(code);
    }

    @Override
    public void addCountry(CountryModel country) {
        insert(country);
    }
}
