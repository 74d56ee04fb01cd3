/*
 * Applies a pin or unpin mutation result to one opportunity row, updating both the Blog model's
 * featured flag and the row's bookmark button icon. The message must equal "Pinned" or "Un-pinned"
 * exactly. Any other text, for example a lower-case "pinned", leaves both unchanged.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import com.nortetra.androidfor9a.R;

import app.blog2.Blog;
import app.graphql.Pin_unPin_OpportunityMutation;
import app.home2.OpportunityAdapter;

public final class BookmarkIconUpdater
        implements Runnable {
    public final Pin_unPin_OpportunityMutation.Data response;
    public final Blog opportunity;
    public final OpportunityAdapter.OpportunityViewHolder holder;
    public final OpportunityAdapter adapter;

    @Override
    public final void run() {

        Blog opp = opportunity;
        Intrinsics.checkNotNullParameter(opp, "$opp");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (Intrinsics.areEqual(response.getPinOpportunity().getMessage(), "Pinned")) {

            // The model flag is set together with the icon, so the stored pin state and what the
            // row shows stay in step.
            opp.featured = true;

            // Drawables are looked up through the adapter's context, so that context must still be
            // usable when this runs.
            holder.getFabPin().setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.bookmark_white));
        }
        else if (Intrinsics.areEqual(response.getPinOpportunity().getMessage(), "Un-pinned")) {
            opp.featured = false;
            holder.getFabPin().setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.bookmark_outline_white));
        }
    }

    public BookmarkIconUpdater(Pin_unPin_OpportunityMutation.Data response, Blog opp, OpportunityAdapter.OpportunityViewHolder holder, OpportunityAdapter adapter) {

        this.response = response;
        this.opportunity = opp;
        this.holder = holder;
        this.adapter = adapter;
    }
}
