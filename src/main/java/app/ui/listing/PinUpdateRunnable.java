package app.ui.listing;

import app.blog2.Organization2;
import app.graphql.JobBookmarkMutation;

import com.nortetra.androidfor9a.R;

import java.util.Objects;

/**
 * Applies a bookmark mutation result to the job model and its bookmark icon.
 */
public final class PinUpdateRunnable implements Runnable {
        public final JobBookmarkMutation.BookmarkEntry result;
        public final Organization2 job;
        public final JobsAdapter.JobViewHolder holder;
        public final JobsAdapter owner;

        public PinUpdateRunnable(JobBookmarkMutation.BookmarkEntry result, Organization2 job, JobsAdapter.JobViewHolder holder, JobsAdapter owner) {
            this.result = result;
            this.job = job;
            this.holder = holder;
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Status strings are matched exactly; any other value leaves both model and icon
            // unchanged.
            if (Objects.equals(result.pinJob.status, "Pinned")) {
                job.featured = true;
                holder.bookmarkButton.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.bookmark));
            } else if (Objects.equals(result.pinJob.status, "Un-pinned")) {
                job.featured = false;
                holder.bookmarkButton.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.bookmark_outline));
            }
        }
    }
