/*
 * Shows the no-result screen when a job query came back with no jobs. The constructor stores the
 * response, the loaded list, the paginator info and the fragment. run() changes views only when
 * the response's opportunities are non-null and the load is empty. In that case it blanks the job
 * count and sets click listeners on the back button and on the no-result layout.
 */
package app.jobs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.nortetra.androidfor9a.R;

import java.util.List;

import app.screens.ActionClickListener;
import app.screens.DispatchClickListener;
import app.graphql.JobListQuery;

/*
 *  Runnable that shows the no-result view when the query returned no jobs
 */
public final class NoResultsUpdater implements Runnable {
    public final com.apollographql.apollo.api.Response response;
    public final List jobData;
    public final JobListQuery.PaginatorInfo jobPage;
    public final JobsFragment fragment;

    /*
        @param response  query response
        @param jobData   loaded jobs
        @param jobPage   PaginatorInfo
        @param fragment  JobsFragment
     */
    public NoResultsUpdater(com.apollographql.apollo.api.Response response, List jobData, JobListQuery.PaginatorInfo jobPage, JobsFragment fragment) {
        this.response = response;
        this.jobData = jobData;
        this.jobPage = jobPage;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // If the response data has no opportunities, run() leaves every view unchanged.
        if (((JobListQuery.Data) this.response.getData()).getOpportunities() != null) {
            // Both checks must hold. An empty list with a total of 5 shows nothing here.
            if (this.jobData.isEmpty() && this.jobPage.total == 0) {
                this.fragment.noResultLayout.setVisibility(View.VISIBLE);
                // The count text is cleared to two spaces, not an empty string.
                this.fragment.jobsCount.setText("  ");
                Button backButton = (Button) this.fragment.getCachedView(R.id.back_to_main);
                // The listener receives code 1 together with the fragment.
                backButton.setOnClickListener(new ActionClickListener(1, this.fragment));
                FrameLayout noResultLayout = (FrameLayout) this.fragment.getCachedView(R.id.no_result_layout);
                // A tap anywhere on the no-result layout goes to a listener built with code 4 and
                // the fragment.
                noResultLayout.setOnClickListener(new DispatchClickListener(4, this.fragment));
            }
        }
    }
}
