/*
 * Handles the follow/unfollow mutation result for one row of OrganizationListAdapter. Errors are
 * only printed. When followUnfollowOrganization reports status true, FollowResultRunnable runs on
 * the UI thread with the data, organization, holder and adapter.
 */
package app.adapters

import android.app.Activity
import app.errors.AppException
import app.graphql.FollowUnfollowOrgMutation
import com.apollographql.apollo.api.Response
import app.network.ApiCall
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.Organization

class OrganizationFollowCallback(var adapter: OrganizationListAdapter,
                                 var organization: Organization,
                                 var holder: OrganizationListAdapter.OrganizationHolder) :
        ApiCall.BaseCallback<FollowUnfollowOrgMutation.Data?>() {
    override fun onError(e: AppException) {
        print(e)
    }

    override fun onSuccess(apiResponse: Response<FollowUnfollowOrgMutation.Data?>) {
        val data = apiResponse.data
        val bookmarkEntry = data!!.followUnfollowOrganization
        // A null or false status does nothing. The context must be an Activity for runOnUiThread,
        // and data must be non-null for the !!.
        if (bookmarkEntry!!.status == true) {
            (adapter.context as Activity).runOnUiThread(FollowResultRunnable(data,
                    organization,
                    holder,
                    adapter))
        }
    }
}
