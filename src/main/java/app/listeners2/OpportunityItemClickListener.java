/*
 * Sends a pin/unpin request for an opportunity when its item is clicked, or shows the signup
 * dialog when AppController.savedSetting is empty. The request is an Apollo
 * Pin_unPin_OpportunityMutation for the opportunity's numeric id. It is enqueued through ApiCall
 * with a SearchResponseCallback that receives the same adapter, opportunity and holder, so the
 * response can be applied to that row.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.base.BaseActivity;
import app.base.AppAnalytics;
import app.blog2.Blog;
import app.graphql.Pin_unPin_OpportunityMutation;
import app.home2.OpportunityAdapter;
import app.network.ApiCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.exception.ApolloException;
import util.ToastUtils;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.models.CodeModel;

import java.util.ArrayList;

public final class OpportunityItemClickListener implements View.OnClickListener {
    public final OpportunityAdapter adapter;
    public final Blog opportunity;
    public final OpportunityAdapter.OpportunityViewHolder holder;

    public  OpportunityItemClickListener(OpportunityAdapter adapter, Blog opportunity, OpportunityAdapter.OpportunityViewHolder holder) {
        this.adapter = adapter;
        this.opportunity = opportunity;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(opportunity, "$opportunity");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (AppController.savedSetting.length() == 0) {
            adapter.showSignupDialog();
            return;
        }
        try {
            if (AppController.savedSetting.length() == 0) {
               adapter.showSignupDialog();
                return;
            }
            // A non-numeric id throws NumberFormatException, which the ApolloException catch below
            // does not handle, so it propagates out of onClick.
            Integer id = Integer.parseInt(opportunity.id);

            ArrayList<CodeModel> codeList = AppAnalytics.cities;
            // The id is wrapped in an Input marked as defined, so it is included in the mutation
            // variables.
            final Pin_unPin_OpportunityMutation query = new Pin_unPin_OpportunityMutation(new Input<Integer>(Integer.valueOf(id), true));

            new ApiCall<>(AppAnalytics.ServiceHelper.buildApiClient().mutate(query)).enqueue(new SearchResponseCallback(adapter,opportunity,holder));

            return;
        } catch (ApolloException err) {}
        boolean loadingInProgress = BaseActivity.loadingInProgress;
        // Reached only when building or enqueuing the request throws ApolloException. The normal
        // path returns above, so the system error toast marks that failure.
        Context context = adapter.context;
        ToastUtils.showToast(context, R.string.system_error, "context.getString(R.string.system_error)", context);
    }
}
