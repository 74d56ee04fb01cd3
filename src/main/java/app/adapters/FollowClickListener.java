/*
 * Sends a follow or unfollow request for the organization in one list row. Without a login token
 * it only shows the adapter's login dialog. Otherwise it sends the mutation for the organization's
 * id and passes the reply to an OrganizationFollowCallback built from the same adapter,
 * organization and row holder. An AppException while the call is built or enqueued shows a
 * system-error toast in place of a request.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.models.CodeModel;
import com.nortetra.androidfor9a.models.Organization;

import app.base.AppAnalytics;
import app.base.BaseActivity;
import app.errors.AppException;
import app.graphql.FollowUnfollowOrgMutation;
import app.network.ApiCall;
import com.apollographql.apollo.ApolloMutationCall;
import util.ToastUtils;

import java.util.ArrayList;

public final class FollowClickListener implements View.OnClickListener {
    public final OrganizationListAdapter owner;
    public final Organization organization;
    public final OrganizationListAdapter.OrganizationHolder holder;

    public FollowClickListener(OrganizationListAdapter organizationListAdapter, Organization organization, OrganizationListAdapter.OrganizationHolder organizationHolder) {
        this.owner = organizationListAdapter;
        this.organization = organization;
        this.holder = organizationHolder;
    }

    @Override
    public final void onClick(View view) {
        OrganizationListAdapter owner = this.owner;
        Organization organization = this.organization;
        OrganizationListAdapter.OrganizationHolder holder = this.holder;
        try {
            // Without a token the user has to log in first.
            if (AppController.token.length() == 0) {
                owner.showLoginDialog();
            } else {
                // Read so that the class is initialized before its client is used.
                ArrayList<CodeModel> codes = AppAnalytics.cities;
                // The mutation carries only the organization id, so whether the result is a follow
                // or an unfollow is not decided here.
                ApolloMutationCall<FollowUnfollowOrgMutation.Data> request = AppAnalytics.ServiceHelper.INSTANCE.buildApiClient().mutate(new FollowUnfollowOrgMutation(organization.getId()));
                // The call runs asynchronously; this method returns before any reply, and the
                // callback gets the holder so the reply can reach this row.
                new ApiCall<>(request).enqueue(new OrganizationFollowCallback(owner, organization, holder));
            }
        } catch (AppException e) {
            Context context = owner.context;
            ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context);
        }
    }
}
