/*
 * Clears and fills the title_filter_model table, with each write in its own transaction and only
 * off the main thread. reset runs the shared DELETE statement and releases it, and applyFilter
 * stores one IdTitleFilterModel through the INSERT OR REPLACE adapter.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.IdTitleFilterModel;

import androidx.room.RoomDatabase;

public final class TitleFilterDaoImpl implements IdTitleFilterView {
    public final RoomDatabase database;
    public final TitleFilterInsertAdapter insertAdapter;
    public final TitleFilterDeleteAll deleteAllAdapter;

    public TitleFilterDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new TitleFilterInsertAdapter(database);
        this.deleteAllAdapter = new TitleFilterDeleteAll(database);
    }

    @Override
    public void reset() {
        this.database.assertNotMainThread();
        // The statement taken here is handed back in the finally block even if the delete fails.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, the deletion is rolled back.
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public void applyFilter(IdTitleFilterModel filter) {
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
    public void insert(IdTitleFilterModel filter) {
        applyFilter(filter);
    }
}
