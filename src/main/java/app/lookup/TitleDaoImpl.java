/*
 * Reads and writes the title_model table, whose model_type column separates 'educationSpecialty'
 * rows from 'educationLevels' rows. Writes use the shared DELETE statement or the insert adapter,
 * each in its own transaction. The list reads map every matching row to an IdTitleModel and set
 * its checked flag from the stored integer. Cursors are closed and queries released in finally
 * blocks, and every method must run off the main thread.
 */
package app.lookup;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.IdTitleModel;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class TitleDaoImpl implements IdTitlePicker {
    /**
     * The insert adapter, the delete statement and every query share this database.
     */
    public final RoomDatabase database;
    public final TitleModelInsertAdapter insertAdapter;
    public final TitleModelDeleteAll deleteAllAdapter;

    public TitleDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new TitleModelInsertAdapter(database);
        this.deleteAllAdapter = new TitleModelDeleteAll(database);
    }

    @Override
    public void reset() {
        this.database.assertNotMainThread();
        // The shared DELETE is taken here and released in the finally block.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public void addIdTitle(IdTitleModel titles) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An OR REPLACE insert, so a row that clashes with an existing key is overwritten.
            this.insertAdapter.insert(titles);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList getCountries() {
        // Despite the method name, this returns the rows whose model_type is 'educationSpecialty'
        // (ASCII case ignored).
        String _sql = "SELECT * FROM title_model Where model_type like 'educationSpecialty'";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            // Column indexes are looked up by name once; a missing column makes the lookup throw.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfModelType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "model_type");
            int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfIsChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            ArrayList<IdTitleModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                IdTitleModel _item;
                int _tmpId;
                // id is read with getInt, so a NULL becomes 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpModel_type;
                if (_cursor.isNull(_cursorIndexOfModelType)) {
                    _tmpModel_type = null;
                } else {
                    _tmpModel_type = _cursor.getString(_cursorIndexOfModelType);
                }
                String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                // The constructor order is id, title, name, key, model_type, which differs from
                // the column order.
                _item = new IdTitleModel(_tmpId, _tmpTitle, _tmpName, _tmpKey, _tmpModel_type);
                final boolean _tmp;
                // isChecked is stored as an integer: any non-zero value gives true, and 0 or NULL
                // gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked) != 0;
                // The constructor takes no checked flag, so it is set afterwards.
                _item.setChecked(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getSelectedTitles() {
        // Same mapping as getCountries, but it keeps only rows whose model_type is
        // 'educationLevels'.
        String _sql = "SELECT * FROM title_model Where model_type like 'educationLevels'";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfModelType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "model_type");
            int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfIsChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            ArrayList<IdTitleModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                IdTitleModel _item;
                int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpModel_type;
                if (_cursor.isNull(_cursorIndexOfModelType)) {
                    _tmpModel_type = null;
                } else {
                    _tmpModel_type = _cursor.getString(_cursorIndexOfModelType);
                }
                String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item = new IdTitleModel(_tmpId, _tmpTitle, _tmpName, _tmpKey, _tmpModel_type);
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked) != 0;
                _item.setChecked(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getTitleById(int id) {
        // Returns the name column, not title, of the row with this id, or null when no row matches
        // or the name is NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM title_model Where id = ?", 1);
        _statement.bindLong(1, id);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            String _result;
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

    // The callers' names for reset, addIdTitle, getCountries and getSelectedTitles.
    @Override
    public void deleteAll() {
        reset();
    }

    @Override
    public void insert(IdTitleModel titles) {
        addIdTitle(titles);
    }

    /**
     * So getGroupTitles yields the 'educationSpecialty' rows and getIdTitles the 'educationLevels'
     * rows.
     */
    @Override
    public ArrayList getGroupTitles() {
        return getCountries();
    }

    @Override
    public ArrayList getIdTitles() {
        return getSelectedTitles();
    }
}
