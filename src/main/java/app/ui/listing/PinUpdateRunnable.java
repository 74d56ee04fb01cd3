/*
 * Applies one pin/unpin response to a job row, keeping the job's featured flag and the row's
 * bookmark icon in step.
 */
package app.ui.listing;

import app.blog2.Organization2;
import app.graphql.Pin_unPin_OpportunityMutation;

import com.nortetra.androidfor9a.R;

import java.util.Objects;

public final class PinUpdateRunnable implements Runnable {
        public final Pin_unPin_OpportunityMutation.Data result;
        public final Organization2 job;
        public final JobsAdapter.JobViewHolder holder;
        public final JobsAdapter owner;

        public PinUpdateRunnable(Pin_unPin_OpportunityMutation.Data result, Organization2 job, JobsAdapter.JobViewHolder holder, JobsAdapter owner) {
            this.result = result;
            this.job = job;
            this.holder = holder;
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Only the exact messages "Pinned" and "Un-pinned" act: the first sets featured and
            // the filled bookmark icon, the second clears it and shows the outline; any other or
            // null message changes nothing.
            if (Objects.equals(result.getPinOpportunity().getMessage(), "Pinned")) {
                job.featured = true;
                holder.bookmarkButton.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.bookmark));
            } else if (Objects.equals(result.getPinOpportunity().getMessage(), "Un-pinned")) {
                job.featured = false;
                holder.bookmarkButton.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.bookmark_outline));
            }
        }
    }
