/*
 * Bookmark click handler for one job row. With an empty AppController.savedSetting it shows the
 * adapter's sign-up dialog; otherwise it builds a pin/unpin mutation for the job's numeric id,
 * runs it through the client from AppAnalytics.ServiceHelper, and hands the response to a
 * BookmarkCallback holding the same adapter, job and row holder.
 */
package app.ui.listing;

import android.content.Context;
import android.view.View;

import app.base.AppAnalytics;
import app.blog2.Organization2;
import app.graphql.Pin_unPin_OpportunityMutation;
import app.network.ApiCall;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.exception.ApolloException;
import util.ToastUtils;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;

public final class JobClickListener implements View.OnClickListener {
        public final JobsAdapter adapter;
        /**
         * The row's data item, whose id names the opportunity to pin or unpin.
         */
        public final Organization2 job;
        public final JobsAdapter.JobViewHolder holder;

        public JobClickListener(JobsAdapter jobsAdapter, Organization2 organization, JobsAdapter.JobViewHolder holder) {
            adapter = jobsAdapter;
            job = organization;
            this.holder = holder;
        }

        @Override
        public final void onClick(View v) {

            if (AppController.savedSetting.isEmpty()){
                adapter.showSignupDialog();
            } else {
                try {
                    if (AppController.savedSetting.isEmpty()) {
                        adapter.showSignupDialog();
                    } else {
                        // job.id must parse as a decimal int; a NumberFormatException is not
                        // caught here.
                        int ind = Integer.parseInt(job.id);
                        Input<Integer> input = new Input<>(ind, true);
                        Pin_unPin_OpportunityMutation mutation = new Pin_unPin_OpportunityMutation(input);
                        ApolloMutationCall mutationCall = AppAnalytics.ServiceHelper.buildApiClient().mutate(mutation);
                        new ApiCall<>(mutationCall).enqueue(new BookmarkCallback(adapter, job, holder));
                    }
                } catch (final ApolloException appException) {
                    Context context = adapter.context;
                    ToastUtils.showToast(context, R.string.system_error, "context.getString(R.string.system_error)", context);
                }
            }
        }
    }
