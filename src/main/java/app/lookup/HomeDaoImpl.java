package app.lookup;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import k1.a0_2;
import k1.y_2;

/**
 * Reads and writes home_model rows; writes are transactional, reads are not.
 */
public final class HomeDaoImpl implements OptionSource {
    public final y_2 database;

    public final HomeModelInsertAdapter insertAdapter;

    public final HomeModelUpdateCounter updateCounterAdapter;

    public HomeDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new HomeModelInsertAdapter(database);
        this.updateCounterAdapter = new HomeModelUpdateCounter(database);
        // These flags are created and not kept, so they have no effect.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void saveHomeItem(HomeModel comp) {
        this.database.b();
        this.database.c();
        try {
            // A row whose key already exists is replaced.
            this.insertAdapter.e(comp);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public int updateOption(int counter, String componentName, String option) {
        this.database.b();
        o1.f_2 _stmt = this.updateCounterAdapter.a();
        // Slot order follows the SQL: counter, new option, componentName, then option again for
        // the WHERE clause.
        _stmt.C(1, counter);
        _stmt.n(2, option);
        _stmt.n(3, componentName);
        _stmt.n(4, option);
        this.database.c();
        try {
            // p() returns the number of rows changed; 0 means no row had that componentName and
            // option.
            int _result = _stmt.p();
            this.database.l();
            return _result;
        } finally {
            this.database.i();
            this.updateCounterAdapter.c(_stmt);
        }
    }

    @Override
    public int insertOption(String componentName, String option) {
        // Despite its name, this only looks up an id and never inserts.
        a0_2 _statement = a0_2.c(2, "SELECT id FROM home_model Where componentName = ? AND option = ? ");
        _statement.n(1, componentName);
        _statement.n(2, option);
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        int _result;
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // 0 signals no match; ids come from nullif(position, 0), so a stored row does not
                // get id 0 that way.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    @Override
    public String getComponentName() {
        // Matches any componentName containing Search; ordering descending and limiting to 1 picks
        // a single, repeatable row when several match.
        a0_2 _statement = a0_2.c(0, "SELECT option FROM home_model Where componentName like '%Search%' ORDER BY componentName DESC LIMIT 1;");
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        try {
            String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
                // null means either no match or a NULL option.
                return _result;
            }
            return null;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    @Override
    public int count() {
        // The literal "Search" is bound as a parameter; this returns the first matching id, not a
        // count.
        a0_2 _statement = a0_2.c(1, "SELECT id FROM home_model Where layout = ? ");
        _statement.n(1, "Search");
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        int _result;
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // 0 is returned when no row has layout Search.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    @Override
    public int getCounter(int id) {
        int _result;
        // Returns the counter for one id, or 0 when the id is absent, so 0 alone does not prove
        // the row exists.
        a0_2 _statement = a0_2.c(1, "SELECT counter FROM home_model Where id = ?");
        _statement.C(1, id);
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    @Override
    public ArrayList getAllHomeItems() {
        a0_2 _statement = a0_2.c(0, "SELECT * FROM home_model");
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        try {
            int _cursorIndexOfComponentName = m1.b_2.a(_cursor, "componentName");
            int _cursorIndexOfLayout = m1.b_2.a(_cursor, "layout");
            int _cursorIndexOfOption = m1.b_2.a(_cursor, "option");
            int _cursorIndexOfTitleAr = m1.b_2.a(_cursor, "title_ar");
            int _cursorIndexOfTitleEn = m1.b_2.a(_cursor, "title_en");
            int _cursorIndexOfCounter = m1.b_2.a(_cursor, "counter");
            // The id column fills position, mirroring how the insert binds position to id.
            int _cursorIndexOfPosition = m1.b_2.a(_cursor, "id");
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
                // The constructor has no id argument, so position is set right after construction.
                _item = new HomeModel(_tmpComponentName, _tmpLayout, _tmpOption, _tmpTitleAr, _tmpTitleEn, _tmpCounter);
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    @Override
    public ArrayList getPage(int limit, int offset) {
        // Highest counter first; for example limit 10 and offset 20 returns rows 21 to 30 of that
        // order.
        a0_2 _statement = a0_2.c(2, "SELECT * FROM home_model order by counter desc LIMIT ? OFFSET ?");
        // Bound as integers; SQLite treats a negative LIMIT as no limit.
        _statement.C(1, limit);
        _statement.C(2, offset);
        this.database.b();
        Cursor _cursor = this.database.k(_statement);
        try {
            int _cursorIndexOfComponentName = m1.b_2.a(_cursor, "componentName");
            int _cursorIndexOfLayout = m1.b_2.a(_cursor, "layout");
            int _cursorIndexOfOption = m1.b_2.a(_cursor, "option");
            int _cursorIndexOfTitleAr = m1.b_2.a(_cursor, "title_ar");
            int _cursorIndexOfTitleEn = m1.b_2.a(_cursor, "title_en");
            int _cursorIndexOfCounter = m1.b_2.a(_cursor, "counter");
            int _cursorIndexOfPosition = m1.b_2.a(_cursor, "id");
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
            _statement.e();
        }
    }
}
