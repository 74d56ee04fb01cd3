/*
 * Applies one loaded page of pinned opportunities to a fragment as a Runnable, and only kind 0
 * does any work. It clears the loading flag and spinners and derives the page count from the
 * reported total. It then replaces the adapter list on page one, appends to it on later pages, or
 * shows the empty-state layout. Each fragment view is checked before use and throws if it was
 * never set.
 */
package app.pinned;

import android.view.View;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;

import java.io.Serializable;
import java.util.ArrayList;

import app.career.DispatchClickListener;
import app.graphql.GetPinnedListQuery;
import app.home3.OpportunityAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PinnedListUpdate implements Runnable {
    /**
     * Selects the branch in run. Any value other than 0 makes run return without doing anything.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Serializable third;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PinnedOpportunitiesFragment pinnedOpportunitiesFragment = (PinnedOpportunitiesFragment) this.first;
                GetPinnedListQuery.Data data = (GetPinnedListQuery.Data) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                Intrinsics.checkNotNullParameter(pinnedOpportunitiesFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$list");
                // Loading state is cleared before any list work, and 8 (View.GONE) hides both the
                // initial spinner and the scroll spinner.
                pinnedOpportunitiesFragment.isLoading = false;
                View view = pinnedOpportunitiesFragment.loadingView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                view.setVisibility(8);
                View view2 = pinnedOpportunitiesFragment.scrollLoadingView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollLoadingView");
                    throw null;
                }
                view2.setVisibility(8);
                // Ceiling division by a page size of 10: a total of 25 gives (25 + 9) / 10 = 3
                // pages, a total of 10 gives 1, and 0 gives 0.
                pinnedOpportunitiesFragment.totalPages = (data.getPinnedOpportunities().getPaginatorInfo().getTotal() + 9) / 10;
                // On page one, a non-empty result replaces the adapter's list with this list
                // object itself instead of copying its items.
                if (!arrayList.isEmpty() && pinnedOpportunitiesFragment.currentPage == 1) {
                    OpportunityAdapter opportunityAdapter2 = pinnedOpportunitiesFragment.adapter;
                    if (opportunityAdapter2 != null) {
                        opportunityAdapter2.items = arrayList;
                        opportunityAdapter2.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (pinnedOpportunitiesFragment.currentPage > 1) {
                    OpportunityAdapter opportunityAdapter3 = pinnedOpportunitiesFragment.adapter;
                    if (opportunityAdapter3 != null) {
                        int size = opportunityAdapter3.items.size();
                        opportunityAdapter3.items.addAll(arrayList);
                        opportunityAdapter3.notifyDataSetChanged();
                        opportunityAdapter3.notifyItemRangeInserted(size, opportunityAdapter3.items.size() - size);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    View view3 = pinnedOpportunitiesFragment.imageEmptyView;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageEmptyView");
                        throw null;
                    } else if (view3.getVisibility() == 0) {
                        View view4 = pinnedOpportunitiesFragment.imageEmptyView;
                        if (view4 != null) {
                            view4.setBackgroundResource(R.drawable.ic_favourite);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imageEmptyView");
                            throw null;
                        }
                    }
                    TextView textView = pinnedOpportunitiesFragment.noResultTxt;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("noResultTxt");
                        throw null;
                    }
                    textView.setText(pinnedOpportunitiesFragment.getString(R.string.no_pinned_opp));
                    TextView textView2 = pinnedOpportunitiesFragment.backToOpp;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backToOpp");
                        throw null;
                    }
                    textView2.setText(pinnedOpportunitiesFragment.getString(R.string.read_opp));
                    View view5 = pinnedOpportunitiesFragment.noResultLayoutView;
                    if (view5 != null) {
                        view5.setVisibility(0);
                        // Both the stored empty-state view and the layout returned by
                        // getNoResultLayout are made visible.
                        pinnedOpportunitiesFragment.getNoResultLayout().setVisibility(0);
                        View view6 = pinnedOpportunitiesFragment.backToOpp;
                        if (view6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("backToOpp");
                            throw null;
                        }
                        // The click handler is attached only in the empty state, and it is bound
                        // to this fragment.
                        view6.setOnClickListener(new DispatchClickListener(5, pinnedOpportunitiesFragment));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("noResultLayoutView");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * The kind code comes last in the parameter list, after the three values it reads.
     */
    public PinnedListUpdate(Object obj, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = serializable;
    }
}
