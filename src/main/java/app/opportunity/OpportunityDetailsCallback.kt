/*
 * Handles the follow/unfollow organization mutation for the opportunity screen: on success the
 * returned status decides which runnable the activity posts to its UI thread, and errors are
 * printed.
 */
package app.opportunity

import app.base.MultiTask
import app.errors.AppException
import app.graphql.FollowUnfollowOrgMutation
import com.apollographql.apollo.api.Response
import app.network.ApiCall
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew

class OpportunityDetailsCallback(
    val activity: OpportunityActivityNew
) : ApiCall.BaseCallback<FollowUnfollowOrgMutation.Data>() {
    public override fun onSuccess(
        response: Response<FollowUnfollowOrgMutation.Data>
    ) {
        val `result` = response.data!!
        // Only a status of exactly true posts MultiTask with code 1 and the result; false or null
        // posts SystemErrorRunnable instead, and a null followUnfollowOrganization throws.
        if (`result`.followUnfollowOrganization!!.status == true) {
            activity.runOnUiThread(MultiTask(1, `result`, activity))
        } else {
            activity.runOnUiThread(SystemErrorRunnable(activity))
        }
    }

    public override fun onError(e: AppException) {
        print(e.message)
    }
}
