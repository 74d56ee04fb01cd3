/*
 * Serves two unrelated callbacks from one owner object. As a swipe-to-refresh listener it resets
 * the career directory's filters and reloads its first page. As a task continuation it finishes a
 * Crashlytics report send by logging the outcome and deleting the sent report file. The owner must
 * be a CareerDirectoryActivity for onRefresh and a DataTransportCrashlyticsReportSender for then,
 * or the cast fails.
 */
package app.career;

import com.google.firebase.crashlytics.internal.Logger;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortetra.androidfor9a.career.CareerDirectoryActivity;

import text.StringBuilders;

import app.career2.CareerAdapter;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RefreshAndReportListener implements SwipeRefreshLayout.OnRefreshListener, Continuation {

    // Either the career directory screen or the crash report sender, depending on use.
    public final Object owner;

    public RefreshAndReportListener(
            Object owner
    ) {
        this.owner = owner;
    }

    @Override 
    public final void onRefresh() {
        CareerDirectoryActivity activity = (CareerDirectoryActivity) this.owner;
        boolean active = CareerDirectoryActivity.isForeground;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both refreshLayout and loadingView must be set before a refresh; a null throws an
        // uninitialized-property exception.
        SwipeRefreshLayout refreshLayout = activity.refreshLayout;
        if (refreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
        refreshLayout.setRefreshing(true);
        CareerAdapter adapter = activity.listAdapter;
        // The adapter is marked as loading and the loading view is shown before any filter is
        // cleared, so the list shows its loading state during the reload.
        adapter.isLoading = true;
        adapter.notifyDataSetChanged();
        View loadingView = activity.loadingView;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        loadingView.setVisibility(View.VISIBLE);
        // The search keyword and every static filter selection are emptied, so the reload fetches
        // the unfiltered first page.
        CareerDirectoryActivity.searchKeyword = "";
        CareerDirectoryActivity.selectedFields.clear();
        CareerDirectoryActivity.selectedTypes.clear();
        CareerDirectoryActivity.selectedSalaries.clear();
        CareerDirectoryActivity.selectedDemands.clear();
        ArrayList<Integer> selectedIds = CareerDirectoryActivity.selectedScientifics;
        selectedIds.clear();
        selectedIds.clear();
        CareerDirectoryActivity.selectedSkills.clear();
        SwipeRefreshLayout refreshLayout1 = activity.refreshLayout;
        if (refreshLayout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
        // The swipe spinner is stopped right away; the loading view made visible above is not
        // hidden here.
        refreshLayout1.setRefreshing(false);
        activity.currentPage = 1;
        activity.loadCareers(false);
    }

    @Override 
    public final Object then(Task task) {
        ((DataTransportCrashlyticsReportSender) this.owner).getClass();
        boolean sent;
        // On success the result must be a CrashlyticsReportWithSessionId. Its session ID is logged
        // and its report file deleted, with a warning if the deletion fails.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            Logger logger = Logger.getLogger();
            logger.d(StringBuilders.of("Crashlytics report successfully enqueued to DataTransport: ").append(report.getSessionId()).toString());
            File file = report.getReportFile();
            if (file.delete()) {
                logger.d(StringBuilders.of("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.w(StringBuilders.of("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
            }
            sent = true;
        } else {
            // A failed enqueue is only logged with the task's exception, and the report file is
            // left in place.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            sent = false;
        }
        // Returned boxed as the continuation's result: true when the report was enqueued, false
        // otherwise.
        return sent;
    }
}
