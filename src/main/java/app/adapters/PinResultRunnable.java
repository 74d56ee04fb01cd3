/*
 * Applies a pin/unpin reply to one opportunity row. The opportunity's featured field holds the
 * pinned state. "Pinned" sets it and shows the filled bookmark icon, and "Un-pinned" clears it and
 * shows the outlined icon.
 */
package app.adapters;

import com.nortetra.androidfor9a.R;

import app.blog2.Blog;
import app.graphql.Pin_unPin_OpportunityMutation;

import java.util.Objects;

public final class PinResultRunnable implements Runnable {
    public final Pin_unPin_OpportunityMutation.Data result;
    public final Blog opportunity;
    public final OpportunityAdapter.OpportunityHolder holder;
    public final OpportunityAdapter owner;

    public PinResultRunnable(Pin_unPin_OpportunityMutation.Data bookmarkEntry, Blog blog, OpportunityAdapter.OpportunityHolder opportunityHolder, OpportunityAdapter opportunityAdapter) {
        this.result = bookmarkEntry;
        this.opportunity = blog;
        this.holder = opportunityHolder;
        this.owner = opportunityAdapter;
    }

    @Override
    public final void run() {
        Pin_unPin_OpportunityMutation.Data result = this.result;
        Blog opportunity = this.opportunity;
        OpportunityAdapter.OpportunityHolder holder = this.holder;
        OpportunityAdapter owner = this.owner;
        // Objects.equals also accepts a null message; any other message changes neither the field
        // nor the icon.
        if (Objects.equals(result.getPinOpportunity().getMessage(), "Pinned")) {
            opportunity.featured = true;
            // The icon is loaded from the adapter's context each time, so it follows that
            // context's resources.
            holder.getPinButton().setImageDrawable(owner.context.getResources().getDrawable(R.drawable.bookmark_white));
        } else if (Objects.equals(result.getPinOpportunity().getMessage(), "Un-pinned")) {
            opportunity.featured = false;
            holder.getPinButton().setImageDrawable(owner.context.getResources().getDrawable(R.drawable.bookmark_outline_white));
        }
    }
}
