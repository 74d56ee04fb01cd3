/*
 * Stores and queries home_model rows. Each row has componentName, layout, option, two title
 * columns, a counter and an integer id. Writes go through the insert adapter or the shared counter
 * UPDATE, each in its own transaction. Single-value reads return the first column of the first
 * matching row and fall back to 0 or null, so a returned 0 can mean either "no row" or a stored 0.
 * List reads map every row to a HomeModel and copy the id into its position field. Every method
 * asserts it is not running on the main thread.
 */
package app.lookup;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class HomeDaoImpl implements OptionSource {
    /**
     * The insert adapter, the update statement and every query share this database.
     */
    public final RoomDatabase database;

    /**
     * Writes whole rows. A position of 0 is stored as a NULL id (see nullif in its SQL).
     */
    public final HomeModelInsertAdapter insertAdapter;

    /**
     * The shared compiled UPDATE used by updateOption; it must be released after each use.
     */
    public final HomeModelUpdateCounter updateCounterAdapter;

    public HomeDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new HomeModelInsertAdapter(database);
        this.updateCounterAdapter = new HomeModelUpdateCounter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void saveHomeItem(HomeModel comp) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An OR REPLACE insert, so a row that clashes with an existing key is overwritten.
            this.insertAdapter.insert(comp);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // The seeding callers' name for saving a section row.
    @Override
    public void insert(HomeModel comp) {
        saveHomeItem(comp);
    }

    @Override
    public int updateOption(int counter, String componentName, String option) {
        this.database.assertNotMainThread();
        // Taken from the shared statement and handed back in the finally block.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.updateCounterAdapter.acquire();
        // The slots follow the UPDATE text: counter, new option, componentName, then option in the
        // WHERE clause. The same option fills slots 2 and 4, so the option column keeps its value
        // and only counter changes. Example: updateOption(5, "Search", "grid") sets counter to 5
        // on rows where componentName is 'Search' and option is 'grid'.
        _stmt.bindLong(1, counter);
        _stmt.bindString(2, option);
        _stmt.bindString(3, componentName);
        _stmt.bindString(4, option);
        this.database.beginTransaction();
        try {
            // The result is the number of rows changed. A result of 0 means no row matched, and
            // the transaction still commits.
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateCounterAdapter.release(_stmt);
        }
    }

    @Override
    public int insertOption(String componentName, String option) {
        // Only reads: it returns the id of the first row with this componentName and option, or 0
        // when there is none.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM home_model Where componentName = ? AND option = ? ", 2);
        _statement.bindString(1, componentName);
        _statement.bindString(2, option);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        int _result;
        try {
            // With several matches, the first row SQLite returns wins.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getComponentName() {
        // Takes the option of a row whose componentName contains 'Search' (LIKE, ASCII case
        // ignored). ORDER BY componentName DESC LIMIT 1 keeps the greatest name: between
        // 'HomeSearch' and 'Search' it picks 'Search'. No match, or a NULL option, gives null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT option FROM home_model Where componentName like '%Search%' ORDER BY componentName DESC LIMIT 1;", 0);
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

    @Override
    public int count() {
        // Returns the id of the first row whose layout is exactly 'Search', or 0 when there is
        // none. It does not count rows.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM home_model Where layout = ? ", 1);
        // The literal is bound as a parameter, so the test is exact and case-sensitive, unlike the
        // LIKE above.
        _statement.bindString(1, "Search");
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        int _result;
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCounter(int id) {
        int _result;
        // The counter of the row with this id. The result is 0 when no row matches and also when
        // counter is stored as 0 or NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT counter FROM home_model Where id = ?", 1);
        _statement.bindLong(1, id);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getAllHomeItems() {
        // No ORDER BY, so rows come in whatever order SQLite returns them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM home_model", 0);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfComponentName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
            int _cursorIndexOfLayout = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
            int _cursorIndexOfOption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "option");
            int _cursorIndexOfTitleAr = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title_ar");
            int _cursorIndexOfTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title_en");
            int _cursorIndexOfCounter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
            // The id column is read into position rather than passed to the constructor.
            int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            ArrayList<HomeModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HomeModel _item;
                String _tmpComponentName;
                if (_cursor.isNull(_cursorIndexOfComponentName)) {
                    _tmpComponentName = null;
                } else {
                    _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
                }
                String _tmpLayout;
                if (_cursor.isNull(_cursorIndexOfLayout)) {
                    _tmpLayout = null;
                } else {
                    _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
                }
                String _tmpOption;
                if (_cursor.isNull(_cursorIndexOfOption)) {
                    _tmpOption = null;
                } else {
                    _tmpOption = _cursor.getString(_cursorIndexOfOption);
                }
                String _tmpTitleAr;
                if (_cursor.isNull(_cursorIndexOfTitleAr)) {
                    _tmpTitleAr = null;
                } else {
                    _tmpTitleAr = _cursor.getString(_cursorIndexOfTitleAr);
                }
                String _tmpTitleEn;
                if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                    _tmpTitleEn = null;
                } else {
                    _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
                }
                // getInt turns a NULL counter into 0.
                int _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
                _item = new HomeModel(_tmpComponentName, _tmpLayout, _tmpOption, _tmpTitleAr, _tmpTitleEn, _tmpCounter);
                // The constructor has no id parameter, so position is set after the model is
                // built.
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getPage(int limit, int offset) {
        // Sorts by counter, highest first, and skips offset rows before taking at most limit rows.
        // Example: limit 10 and offset 20 return rows 21 to 30. Rows with equal counters have no
        // fixed order, so they can shift between pages.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM home_model order by counter desc LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        this.database.assertNotMainThread();
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfComponentName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
            int _cursorIndexOfLayout = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
            int _cursorIndexOfOption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "option");
            int _cursorIndexOfTitleAr = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title_ar");
            int _cursorIndexOfTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title_en");
            int _cursorIndexOfCounter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
            // Same mapping as getAllHomeItems, with id copied into position.
            int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            ArrayList<HomeModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HomeModel _item;
                String _tmpComponentName;
                if (_cursor.isNull(_cursorIndexOfComponentName)) {
                    _tmpComponentName = null;
                } else {
                    _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
                }
                String _tmpLayout;
                if (_cursor.isNull(_cursorIndexOfLayout)) {
                    _tmpLayout = null;
                } else {
                    _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
                }
                String _tmpOption;
                if (_cursor.isNull(_cursorIndexOfOption)) {
                    _tmpOption = null;
                } else {
                    _tmpOption = _cursor.getString(_cursorIndexOfOption);
                }
                String _tmpTitleAr;
                if (_cursor.isNull(_cursorIndexOfTitleAr)) {
                    _tmpTitleAr = null;
                } else {
                    _tmpTitleAr = _cursor.getString(_cursorIndexOfTitleAr);
                }
                String _tmpTitleEn;
                if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                    _tmpTitleEn = null;
                } else {
                    _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
                }
                int _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
                _item = new HomeModel(_tmpComponentName, _tmpLayout, _tmpOption, _tmpTitleAr, _tmpTitleEn, _tmpCounter);
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The callers' names for insertOption and getCounter.
    @Override
    public int getItemId(String componentName, String option) {
        return insertOption(componentName, option);
    }

    @Override
    public int getItemCount(int id) {
        return getCounter(id);
    }
}
