package app.career;

import logging.Logger;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortetra.androidfor9a.career.CareerDirectoryActivity;

import text.StringBuilders;

import careerlist.CareerAdapter;

import reports.CrashReport;
import reports.ReportSender;

import checks.ArgChecksKt;

import java.io.File;
import java.util.ArrayList;

import tasks.Continuation;
import tasks.Task;

/**
 * Serves two roles, chosen by owner: refresh for the career directory, or the continuation after
 * sending a crash report.
 */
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
        ArgChecksKt.checkParameter(activity, "this$0");
        SwipeRefreshLayout refreshLayout = activity.refreshLayout;
        // A null view means it was never initialized. throwUninitialized reports that, and the
        // throw only satisfies flow analysis.
        if (refreshLayout == null) {
            ArgChecksKt.throwUninitialized("refreshLayout");
            throw null;
        }
        refreshLayout.setRefreshing(true);
        CareerAdapter adapter = activity.getAdapter();
        adapter.isLoading = true;
        adapter.notifyDataSetChanged();
        View loadingView = activity.loadingView;
        if (loadingView == null) {
            ArgChecksKt.throwUninitialized("loadingView");
            throw null;
        }
        loadingView.setVisibility(View.VISIBLE);
        // Every static search filter is reset, so a refresh always reloads page 1 with no filters.
        CareerDirectoryActivity.searchTerm = "";
        CareerDirectoryActivity.typeFilters.clear();
        CareerDirectoryActivity.categoryFilters.clear();
        CareerDirectoryActivity.countryFilters.clear();
        CareerDirectoryActivity.levelFilters.clear();
        ArrayList<Integer> selectedIds = CareerDirectoryActivity.selectedIds;
        selectedIds.clear();
        selectedIds.clear();
        CareerDirectoryActivity.tagFilters.clear();
        SwipeRefreshLayout refreshLayout1 = activity.refreshLayout;
        if (refreshLayout1 == null) {
            ArgChecksKt.throwUninitialized("refreshLayout");
            throw null;
        }
        // The spinner is cleared at once because the loading view and the adapter's loading state
        // show progress instead.
        refreshLayout1.setRefreshing(false);
        activity.currentPage = 1;
        activity.loadCareers(false);
    }

    @Override 
    public final Object then(Task task) {
        ((ReportSender) this.owner).getClass();
        boolean sent;
        if (task.isSuccessful()) {
            CrashReport report = (CrashReport) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.debug(StringBuilders.of("Crashlytics report successfully enqueued to DataTransport: ").append(report.getSessionId()).toString());
            File file = report.getReportFile();
            // A failed delete only logs a warning. The report still counts as sent.
            if (file.delete()) {
                logger.debug(StringBuilders.of("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.warn(StringBuilders.of("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
            }
            sent = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            sent = false;
        }
        // True only when the task succeeded. A failure is logged with its exception.
        return sent;
    }
}
