package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.CountryFilterModel;

import k1.y_2;

/**
 * Writes country filter rows; each call commits or rolls back on its own.
 */
public final class CountryFilterDaoImpl implements CountryFilterView {
    public final y_2 database;
    public final CountryFilterInsertAdapter insertAdapter;
    public final CountryFilterDeleteAll deleteAllAdapter;

    public CountryFilterDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new CountryFilterInsertAdapter(database);
        this.deleteAllAdapter = new CountryFilterDeleteAll(database);
    }

    @Override
    public void reset() {
        this.database.b();
        o1.f_2 _stmt = this.deleteAllAdapter.a();
        this.database.c();
        try {
            // If p() throws, l() is skipped and i() rolls back, leaving the table unchanged.
            _stmt.p();
            this.database.l();
        } finally {
            this.database.i();
            // Releases the statement after the transaction ends, on every path.
            this.deleteAllAdapter.c(_stmt);
        }
    }

    @Override
    public void applyFilter(CountryFilterModel filter) {
        this.database.b();
        this.database.c();
        try {
            // Applying the same key twice keeps only the latest row.
            this.insertAdapter.e(filter);
            this.database.l();
        } finally {
            this.database.i();
        }
    }
}
