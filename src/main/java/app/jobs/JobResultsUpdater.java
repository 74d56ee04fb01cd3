/*
 * Updates the jobs fragment's views and paging state once a page of jobs has loaded. The
 * constructor captures the fragment, the paginator info, the append flag and the new jobs, and
 * run() applies them. run() hides the loading indicators and either replaces the adapter's items
 * or appends to them. It then sets the header text, records the page count and advances the page
 * counter.
 */
package app.jobs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import com.nortetra.androidfor9a.R;

import java.util.ArrayList;

import app.ui.listing.JobsAdapter;
import app.graphql.JobListQuery;

/**
 * Runnable that shows a loaded page of jobs in the jobs fragment.
 */
public final class JobResultsUpdater implements Runnable {
    public final JobsFragment fragment;
    public final JobListQuery.PaginatorInfo responsePage;
    public final boolean append;
    public final ArrayList jobList;

    public JobResultsUpdater(JobsFragment fragment, JobListQuery.PaginatorInfo responsePage, boolean append, ArrayList jobList) {
        this.fragment = fragment;
        this.responsePage = responsePage;
        this.append = append;
        this.jobList = jobList;
    }

    @Override
    public final void run() {
        JobsFragment fragment = this.fragment;
        JobListQuery.PaginatorInfo responsePage = this.responsePage;
        boolean append = this.append;
        ArrayList jobList = this.jobList;

        // The paginator total is stored in firstPage, which the header count and the end-of-list
        // check at the bottom both read.
        fragment.firstPage = responsePage.total;
        fragment.scrollLoadingView.setVisibility(View.GONE);
        if (fragment.noResultLayout.getVisibility() == View.VISIBLE) {
            fragment.noResultLayout.setVisibility(View.GONE);
        }
        fragment.loadingView.setVisibility(View.GONE);

        // Replacing is for a fresh list; appending is for a further page loaded while scrolling.
        if (!append) {
            // A fresh list is page 1 however many fresh loads ran before it.
            fragment.page = 1;
            JobsAdapter adapter = fragment.getAdapter();
            // The adapter now holds jobList itself, so a later append's addAll grows this same
            // list.
            adapter.items = jobList;
            jobList.size();
            adapter.notifyDataSetChanged();
        } else {
            JobsAdapter adapter = fragment.getAdapter();
            // The size is read before addAll so the insert notice covers only the new rows. For
            // example, 20 existing items plus 10 loaded gives an insert at position 20 with count
            // 10.
            int currentSize = adapter.items.size();
            adapter.items.addAll(jobList);
            adapter.notifyItemRangeInserted(currentSize, adapter.items.size() - currentSize);
        }

        // header bar results / job count
        if (JobsFragment.keyword.length() > 0) {
            fragment.jobsCount.setTypeface(fragment.jobsCount.getTypeface(), Typeface.BOLD);
            fragment.jobsCount.setTextColor(fragment.getContext().getResources().getColor(R.color.accent));
            fragment.jobsCount.setText(fragment.getResources().getString(R.string.search_result) + " " + JobsFragment.keyword);
        } else {
            fragment.jobsCount.setTypeface(fragment.jobsCount.getTypeface(), Typeface.NORMAL);
            fragment.jobsCount.setText(fragment.getActivity().getString(R.string.you_have_matching_ops, fragment.firstPage) + " " + fragment.getContext().getString(R.string.job));
            fragment.jobsCount.setTextColor(fragment.getContext().getResources().getColor(R.color.dark_gray_text));
        }

        fragment.totalPages = responsePage.lastPage;
        // After a fresh load the page is reset to 1 and then incremented here to 2. Each append
        // raises it by one more.
        fragment.page++;
        fragment.isScrollLoading = false;

        FrameLayout loadingLayout = (FrameLayout) fragment.getCachedView(R.id.loading_view);
        fragment.recyclerView.setAlpha(1.0f);
        fragment.recyclerView.setEnabled(true);
        fragment.isScrollLoading = false;
        loadingLayout.setVisibility(View.GONE);
        // When the adapter holds every job the total reports (for example 35 of 35), the scroll
        // loading view stays hidden.
        if (fragment.getAdapter().items.size() == fragment.firstPage) {
            fragment.scrollLoadingView.setVisibility(View.GONE);
        }
    }
}
