package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.IdTitleFilterModel;

import k1.y_2;

/**
 * Writes title filter rows, each inside its own transaction.
 */
public final class TitleFilterDaoImpl implements IdTitleFilterView {
    public final y_2 database;
    public final TitleFilterInsertAdapter insertAdapter;
    public final TitleFilterDeleteAll deleteAllAdapter;

    public TitleFilterDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new TitleFilterInsertAdapter(database);
        this.deleteAllAdapter = new TitleFilterDeleteAll(database);
    }

    @Override
    public void reset() {
        this.database.b();
        o1.f_2 _stmt = this.deleteAllAdapter.a();
        this.database.c();
        try {
            // Failure before l() rolls the delete back in i().
            _stmt.p();
            this.database.l();
        } finally {
            this.database.i();
            // The statement is released after the transaction ends, on every path.
            this.deleteAllAdapter.c(_stmt);
        }
    }

    @Override
    public void applyFilter(IdTitleFilterModel filter) {
        this.database.b();
        this.database.c();
        try {
            // Applying the same id again keeps only the latest row.
            this.insertAdapter.e(filter);
            this.database.l();
        } finally {
            this.database.i();
        }
    }
}
