package app.ui.listing;

import android.content.Context;
import android.view.View;

import app.base.AppAnalytics;
import app.blog2.Organization2;
import app.graphql.JobBookmarkMutation;
import app.util.ToastUtils;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;

/**
 * Toggles a job bookmark on click, asking users with no saved setting to sign up first.
 */
public final class JobClickListener implements View.OnClickListener {
        public final JobsAdapter adapter;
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
                    // The same empty check is repeated inside the try, so sign-up is also offered
                    // on this path.
                    if (AppController.savedSetting.isEmpty()) {
                        adapter.showSignupDialog();
                    } else {
                        // job.id must be a decimal integer string; anything else throws
                        // NumberFormatException, which the catch below does not handle.
                        int ind = Integer.parseInt(job.id);
                        q2.i_2<Integer> input = new q2.i_2<>(ind, true);
                        JobBookmarkMutation mutation = new JobBookmarkMutation(input);
                        b3.f_2.c_2 mutationCall = AppAnalytics.Companion.getApolloClient().a(mutation).f();
                        new b3.f_2<>(mutationCall).c(new BookmarkCallback(adapter, job, holder));
                    }
                } catch (final x2.b_2 appException) {
                    Context context = adapter.context;
                    ToastUtils.showToast(context, R.string.system_error, "context.getString(R.string.system_error)", context);
                }
            }
        }
    }
