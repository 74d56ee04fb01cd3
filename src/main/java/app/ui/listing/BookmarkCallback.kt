package app.ui.listing

import app.blog2.Organization2
import app.errors.AppException
import app.graphql.Pin_unPin_OpportunityMutation
import com.apollographql.apollo.api.Response
import android.app.Activity
import app.network.ApiCall

/**
 * Handles a bookmark request for one job card; the holder is updated after the reply.
 */
class BookmarkCallback(private val adapter: JobsAdapter, private val job: Organization2, private val holder: JobsAdapter.JobViewHolder) : ApiCall.BaseCallback<Pin_unPin_OpportunityMutation.Data>() {
    override fun onError(e: AppException) {
        val error = e.toString()
        print(error)
    }

    override fun onSuccess(response: Response<Pin_unPin_OpportunityMutation.Data>) {
        val data =  response.data
        // Only a confirmed bookmarked state updates the card; missing data or bookmark throws.
        if (data!!.pinOpportunity!!.status == true) {
            // The adapter's context is the hosting activity (TimelineActivity or JobsActivity), and
            // the update is posted to its UI thread.
            val appCompatActivity = adapter.context as Activity
            appCompatActivity.runOnUiThread(PinUpdateRunnable(data, job, holder, adapter))
        }
    }
}
