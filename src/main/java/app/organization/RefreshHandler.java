package app.organization;

// import a8.z;  (see the note at apply below)

import android.database.sqlite.SQLiteDatabase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity;

/**
 * One class serving two interfaces; target's type depends on which entry point is used.
 */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener /* , z.a_2 */ {
    public final Object target;

    public RefreshHandler(final Object target) {
        this.target = target;
    }

    // R8 merged this class with a library lambda (datatransport SQLiteEventStore.Function); that part is not app code and its classes are internal to the library, so it is kept here as a comment.
    /*
    @Override
    public final Object apply(Object obj) {
        // In this path target must be a z; the database is the one supplied by the caller.
        z store = (z) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Drops the recorded event losses and stamps the time of this metrics upload.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The timestamp is joined into the SQL text; the value from store.x.a() becomes part of
        // the statement.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.x.a()).execute();
        return null;
    }
    */

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        OrganizationDirectoryActivity activity = (OrganizationDirectoryActivity) this.target;
        activity.refreshLayout.setRefreshing(true);
        // Starts again from page 1 and drops every static filter before reloading.
        activity.currentPage = 1;
        OrganizationDirectoryActivity.typeFilter = "";
        OrganizationDirectoryActivity.locationFilter = "";
        OrganizationDirectoryActivity.searchTerm = "";
        activity.mFilterAdapter.clearItems();
        activity.loadData(false);
        // The spinner is turned off right after loadData returns, not when its results arrive.
        activity.refreshLayout.setRefreshing(false);
    }
}
