/*
 * Runnable that dispatches on action to one of three UI follow-ups. Code 0 ends a loading phase on
 * JobsFragment: it restores the list to full opacity and enabled state, clears isScrollLoading,
 * hides the loading frame and both spinner views, and hides the keyboard. Code 1 has an
 * OpportunitySearchActivity restore its list and loading view through resetLoadingView. Any other
 * code fills the SortBy screen's list with its sort options in single-choice mode. It then checks
 * the row given by the pos intent extra and attaches the item click listener.
 */
package app.jobs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.opportunity.filter.SortBy;

import app.opportunity.listeners.SortByAdapter;
import app.opportunity.listeners.SortItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateRunnable implements Runnable {

    public final int action;

    /**
     * Cast inside run to JobsFragment, OpportunitySearchActivity or SortBy depending on action; a
     * mismatch raises ClassCastException.
     */
    public final Object target;

    public UpdateRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                JobsFragment jobsFragment = (JobsFragment) this.target;
                String keyword = JobsFragment.keyword;
                Intrinsics.checkNotNullParameter(jobsFragment, "this$0");
                View view = jobsFragment.recyclerView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                FrameLayout frameLayout = (FrameLayout) jobsFragment.getCachedView(R.id.loading_view);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "loading_view");
                // recyclerView is held as a plain View, so only View methods are used to set full
                // opacity and re-enable it.
                view.setAlpha(1.0f);
                view.setEnabled(true);
                jobsFragment.isScrollLoading = false;
                frameLayout.setVisibility(8);
                jobsFragment.isScrollLoading = false;
                View view2 = jobsFragment.loadingView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                view2.setVisibility(8);
                View view3 = jobsFragment.scrollLoadingView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollLoadingView");
                    throw null;
                }
                view3.setVisibility(8);
                jobsFragment.activityHelper.hideKeyboard();
                return;
            case 1:
                OpportunitySearchActivity opportunitySearchActivity = (OpportunitySearchActivity) this.target;
                Intrinsics.checkNotNullParameter(opportunitySearchActivity, "this$0");
                RecyclerView recyclerView = (RecyclerView) opportunitySearchActivity.findCachedViewById(R.id.recycle_view);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recycle_view");
                // A loadingView that was never assigned throws
                // UninitializedPropertyAccessException instead of resetting.
                FrameLayout frameLayout2 = opportunitySearchActivity.loadingView;
                if (frameLayout2 != null) {
                    opportunitySearchActivity.resetLoadingView(recyclerView, frameLayout2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            default:
                SortBy sortBy = (SortBy) this.target;
                int i = SortBy.defaultSortId;
                Intrinsics.checkNotNullParameter(sortBy, "this$0");
                // The adapter renders sortOptions with a typeface loaded from the app's assets;
                // createFromAsset throws if the font file is absent.
                SortByAdapter sortByAdapter = new SortByAdapter(Typeface.createFromAsset(sortBy.getAssets(), "fonts/droidkufiarabicenglish.ttf"), sortBy.getApplicationContext(), sortBy.sortOptions);
                ListView listView = (ListView) sortBy._$_findCachedViewById(R.id.mListView);
                Intrinsics.checkNotNull(listView);
                // 1 is ListView.CHOICE_MODE_SINGLE, so at most one sort option shows as checked.
                listView.setChoiceMode(1);
                ListView listView2 = (ListView) sortBy._$_findCachedViewById(R.id.mListView);
                Intrinsics.checkNotNull(listView2);
                listView2.setAdapter(sortByAdapter);
                // The caller's pos extra picks the initially checked row; without the extra it
                // defaults to 0, the first option.
                int intExtra = sortBy.getIntent().getIntExtra("pos", 0);
                ListView listView3 = (ListView) sortBy._$_findCachedViewById(R.id.mListView);
                Intrinsics.checkNotNull(listView3);
                listView3.setItemChecked(intExtra, true);
                ListView listView4 = (ListView) sortBy._$_findCachedViewById(R.id.mListView);
                Intrinsics.checkNotNull(listView4);
                listView4.setOnItemClickListener(new SortItemClickListener(sortBy));
                return;
        }
    }
}
