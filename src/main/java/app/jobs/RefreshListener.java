/*
 * Pull-to-refresh handler for JobsFragment that clears all of the fragment's static job filters
 * and reloads from page 1. It marks the filter adapter disabled and shows loadingView before the
 * reset. It switches the swipe indicator off just before calling loadJobs(false).
 */
package app.jobs;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listing.JobFilterAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final JobsFragment fragment;

    public RefreshListener(JobsFragment jobsFragment) {
        this.fragment = jobsFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        JobsFragment jobsFragment = this.fragment;
        String keyword = JobsFragment.keyword;
        Intrinsics.checkNotNullParameter(jobsFragment, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = jobsFragment.refreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
        swipeRefreshLayout.setRefreshing(true);
        JobFilterAdapter filterAdapter = jobsFragment.getFilterAdapter();
        // The disabled flag is set and notifyDataSetChanged redraws the filter rows so they
        // reflect it.
        filterAdapter.disabled = true;
        filterAdapter.notifyDataSetChanged();
        View view = jobsFragment.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        view.setVisibility(0);
        // These filters are static fields shared by every JobsFragment instance; they are cleared
        // before loadJobs is called.
        JobsFragment.jobTypeNames.clear();
        JobsFragment.jobFieldIds.clear();
        JobsFragment.selectedLocations.clear();
        JobsFragment.remoteFilter = false;
        JobsFragment.filterCountry = "";
        JobsFragment.keyword = "";
        SwipeRefreshLayout swipeRefreshLayout2 = jobsFragment.refreshLayout;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setRefreshing(false);
            // The page counter must be back at 1 before the reload starts.
            jobsFragment.page = 1;
            jobsFragment.loadJobs(false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        throw null;
    }
}
