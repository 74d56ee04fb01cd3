/*
 * Copies fields of a fetched opportunity into the details activity's state and then posts
 * OpportunityDetailsUpdater to its UI thread. On error it posts ActivityRunnable with code 1, and
 * a null opportunity changes nothing.
 */
package app.opportunity

import app.errors.AppException
import re.GetOppDetailsQuery
import com.apollographql.apollo.api.Response
import app.network.ApiCall
import app.startup.ActivityRunnable
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew

class OpportunityUpdateCallback(
    val activity: OpportunityActivityNew
) : ApiCall.BaseCallback<GetOppDetailsQuery.Data>() {
    public override fun onSuccess(response: Response<GetOppDetailsQuery.Data>) {
        val `result` = response.data!!
        val opp = `result`.opportunity
        // The string templates turn a null url, id or title into the text null, while a null
        // action_type, has_applied or organization throws before the updater is posted.
        if (opp != null) {
            activity.shareUrl = "${opp.url}"
            val id = "${opp.id}"
            activity.opportunityId = id
            activity.linkPrefix = "${opp.title}"
            activity.categoryName = opp.action_type!!.name
            activity.dialogShown = opp.has_applied!!
            activity.fallbackText = opp.organization!!.id
            activity.runOnUiThread(OpportunityDetailsUpdater(opp, activity))
        }
    }

    public override fun onError(e: AppException) {
        e.message
        activity.runOnUiThread(ActivityRunnable(activity, 1))
    }
}
