/*
 * Applies one page of job results to JobsActivity once a query returns. It hides the spinner and
 * no-result views, then either replaces the adapter's items or appends to them. It also rewrites
 * the count heading and updates the paging fields. The append flag chooses between a full
 * notifyDataSetChanged and a ranged insert notification. The activity's currentPage is advanced on
 * every run, and loadingMore is cleared.
 */
package app.jobs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.jobs.JobsActivity;

import app.graphql.JobListQuery;
import app.ui.listing.JobsAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class JobListUpdateRunnable implements Runnable {

    public final JobsActivity activity;

    /**
     * True to add jobList after the items already shown; false to make jobList the adapter's whole
     * list.
     */
    public final boolean append;

    public final ArrayList jobList;

    /**
     * Paging metadata from the query: total is the overall match count shown in the heading, and
     * lastPage becomes totalPages.
     */
    public final JobListQuery.PaginatorInfo jobResponsePage;

    public JobListUpdateRunnable(JobsActivity jobsActivity, boolean z, ArrayList arrayList, JobListQuery.PaginatorInfo paginatorInfo) {
        this.activity = jobsActivity;
        this.append = z;
        this.jobList = arrayList;
        this.jobResponsePage = paginatorInfo;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        JobsActivity activity2 = this.activity;
        boolean z = this.append;
        ArrayList jobsList = this.jobList;
        JobListQuery.PaginatorInfo jobsPage = this.jobResponsePage;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(jobsList, "$jobList");
        Intrinsics.checkNotNullParameter(jobsPage, "$jobResponsePage");
        View v = activity2.scrollLoadingView;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollLoadingView");
            throw null;
        }
        v.setVisibility(8);
        View noResultLayout = activity2.noResultLayout;
        if (noResultLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noResultView");
            throw null;
        }
        if (noResultLayout.getVisibility() == 0) {
            View view2 = activity2.noResultLayout;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noResultView");
                throw null;
            }
            view2.setVisibility(8);
        }
        View view3 = activity2.loadingView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        view3.setVisibility(8);
        if (!z) {
            JobsAdapter jobAdapter = activity2.getJobAdapter();
            // The list object itself becomes the adapter's items, so later appends in the other
            // branch add into this same ArrayList.
            jobAdapter.items = jobsList;
            jobsList.size();
            jobAdapter.notifyDataSetChanged();
        } else {
            JobsAdapter jobAdapter2 = activity2.getJobAdapter();
            // Example: with 20 items shown and 10 new ones, size is 20, the list grows to 30, and
            // notifyItemRangeInserted(20, 10) announces only the new rows, leaving existing rows
            // in place.
            int size = jobAdapter2.items.size();
            jobAdapter2.items.addAll(jobsList);
            jobAdapter2.notifyItemRangeInserted(size, jobAdapter2.items.size() - size);
        }
        // A non-empty search keyword shows a bold, accent-coloured search-result label followed by
        // the keyword. Otherwise the heading shows the total match count in normal weight and the
        // dark grey text colour.
        if (JobsActivity.searchKeyword.length() > 0) {
            TextView textView = activity2.jobsCount;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobsCount");
                throw null;
            }
            // Style 1 is Typeface.BOLD; the other branch passes 0, Typeface.NORMAL, so the heading
            // drops the bold once the keyword is empty.
            textView.setTypeface(textView.getTypeface(), 1);
            TextView textView2 = activity2.jobsCount;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobsCount");
                throw null;
            }
            textView2.setTextColor(activity2.getResources().getColor(R.color.accent));
            TextView textView3 = activity2.jobsCount;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobsCount");
                throw null;
            }
            textView3.setText(activity2.getString(R.string.search_result) + " " + JobsActivity.searchKeyword);
        } else {
            TextView textView4 = activity2.jobsCount;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobsCount");
                throw null;
            }
            textView4.setTypeface(textView4.getTypeface(), 0);
            TextView textView5 = activity2.jobsCount;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobsCount");
                throw null;
            }
            textView5.setTextColor(activity2.getResources().getColor(R.color.dark_gray_text));
            TextView textView6 = activity2.jobsCount;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobsCount");
                throw null;
            }
            textView6.setText(activity2.getString(R.string.you_have_matching_ops, jobsPage.total) + " " + activity2.getString(R.string.job));
        }
        // totalPages takes lastPage and startPage takes total. currentPage goes up by one per
        // applied page, so after a reset to 1 and one successful load it reads 2.
        activity2.totalPages = jobsPage.lastPage;
        activity2.startPage = jobsPage.total;
        activity2.currentPage++;
        activity2.loadingMore = false;
        RecyclerView recyclerView = (RecyclerView) activity2._$_findCachedViewById(R.id.recycle_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycle_view");
        FrameLayout frameLayout = (FrameLayout) activity2._$_findCachedViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "loading_view");
        activity2.resetLoadingView(recyclerView, frameLayout);
        // When the adapter holds as many items as total (stored in startPage), the scroll spinner
        // is hidden again after resetLoadingView. For example, with a total of 30 and 30 items
        // loaded, it stays hidden.
        if (activity2.getJobAdapter().items.size() == activity2.startPage) {
            View view4 = activity2.scrollLoadingView;
            if (view4 != null) {
                view4.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("scrollLoadingView");
                throw null;
            }
        }
    }
}
