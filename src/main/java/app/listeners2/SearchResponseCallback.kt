/*
 * Bridges the pin mutation's result back to one row. The adapter, the opportunity and its view
 * holder are captured when the request is sent and used when the answer arrives.
 */
package app.listeners2

import android.app.Activity
import app.blog2.Blog
import app.errors.AppException
import app.graphql.Pin_unPin_OpportunityMutation
import app.home2.OpportunityAdapter
import com.apollographql.apollo.api.Response

/**
 * Result of an opportunity pin/unpin: a confirmed state updates the row's pin icon on the UI
 * thread; a failure is only logged.
 */
class SearchResponseCallback(
    private val adapter: OpportunityAdapter,
    private val opportunity: Blog,
    private val holder: OpportunityAdapter.OpportunityViewHolder
) : app.network.ApiCall.BaseCallback<Pin_unPin_OpportunityMutation.Data>() {

    override fun onError(e: AppException) {
        // print writes to standard output, not to the Android log.
        print(e.toString())
    }

    override fun onSuccess(response: Response<Pin_unPin_OpportunityMutation.Data>) {
        // No data, or a status that is false or missing, leaves the pin icon untouched.
        val data = response.data ?: return
        if (data.pinOpportunity?.status == true) {
            (adapter.context as Activity).runOnUiThread(BookmarkIconUpdater(data, opportunity, holder, adapter))
        }
    }
}
