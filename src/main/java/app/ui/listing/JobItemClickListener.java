/*
 * Forwards a click on a job row to JobsAdapter.openCategoryJobs with the same four values as
 * JobItemActionListener: description, captured position, countryId and featured.
 */
package app.ui.listing;

import android.view.View;

import app.blog2.Organization2;

public final class JobItemClickListener implements View.OnClickListener {
    public final JobsAdapter owner;
    public final int position;
    public final Organization2 job;

    public JobItemClickListener(JobsAdapter owner, int position, Organization2 job) {
        this.owner = owner;
        this.position = position;
        this.job = job;
    }

    public final void onClick(View view) {
        JobsAdapter owner = this.owner;
        int position = this.position;
        Organization2 job = this.job;
        owner.openCategoryJobs(job.description, position, job.countryId, job.featured);
    }
}
