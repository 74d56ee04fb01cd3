package app.opportunity

import app.errors.AppException
import app.graphql.OppDetailsQuery
import app.mapping.ApiResult
import app.network.ScreenType.BaseCallback
import app.startup.ActivityRunnable
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew

class OpportunityUpdateCallback(
    val activity: OpportunityActivityNew
) : BaseCallback<OppDetailsQuery.Data>() {
    public override fun onSuccess(response: ApiResult<OppDetailsQuery.Data>) {
        val `result` = response.data!!
        val opp = `result`.opportunity
        // A null opportunity leaves the activity fields and screen unchanged.
        if (opp != null) {
            activity.shareUrl = "${opp.url}"
            val id = "${opp.id}"
            activity.opportunityId = id
            activity.linkPrefix = "${opp.title}"
            // Null actionType, hasApplied or organization throws before the screen update is
            // posted, leaving earlier fields already set.
            activity.categoryName = opp.actionType!!.name
            activity.dialogShown = opp.hasApplied!!
            activity.fallbackText = opp.organization!!.id
            activity.runOnUiThread(OpportunityDetailsUpdater(opp, activity))
        }
    }

    public override fun onError(e: AppException) {
        e.message
        // Any request error hands the activity a runnable with code 1 on the UI thread.
        activity.runOnUiThread(ActivityRunnable(activity, 1))
    }
}
