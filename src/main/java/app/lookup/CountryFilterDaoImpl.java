/*
 * Clears and fills the country_filter_model table, with each write in its own transaction and only
 * off the main thread. reset runs the shared DELETE statement and must release it afterwards, and
 * applyFilter stores one CountryFilterModel through the INSERT OR REPLACE adapter.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.CountryFilterModel;

import androidx.room.RoomDatabase;

public final class CountryFilterDaoImpl implements CountryFilterView {
    public final RoomDatabase database;
    public final CountryFilterInsertAdapter insertAdapter;
    public final CountryFilterDeleteAll deleteAllAdapter;

    public CountryFilterDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new CountryFilterInsertAdapter(database);
        this.deleteAllAdapter = new CountryFilterDeleteAll(database);
    }

    @Override
    public void reset() {
        this.database.assertNotMainThread();
        // The statement taken here is handed back in the finally block, whether or not the delete
        // succeeds.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // A failed delete never reaches setTransactionSuccessful, so endTransaction rolls it
            // back.
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public void applyFilter(CountryFilterModel filter) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(filter);
            this.database.setTransactionSuccessful();
        } finally {
            // If the insert throws, the transaction is rolled back and nothing is stored.
            this.database.endTransaction();
        }
    }

    // The callers' names for reset and applyFilter.
    @Override
    public void deleteAll() {
        reset();
    }

    @Override
    public void insert(CountryFilterModel filter) {
        applyFilter(filter);
    }
}
