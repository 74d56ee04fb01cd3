/*
 * Handles the pin/unpin mutation result for one opportunity card. Errors are only printed. A
 * success whose status is true hands the data, opportunity, holder and adapter to
 * PinResultRunnable on the UI thread.
 */
package app.adapters

import app.blog2.Blog
import app.errors.AppException
import app.graphql.Pin_unPin_OpportunityMutation
import com.apollographql.apollo.api.Response
import app.network.ApiCall
import com.nortetra.androidfor9a.org.OrganizationActivity

class OpportunityCallback(var adapter: OpportunityAdapter,
                          var opportunity: Blog,
                          var holder: OpportunityAdapter.OpportunityHolder) :
        ApiCall.BaseCallback<Pin_unPin_OpportunityMutation.Data?>() {
    override fun onError(e: AppException) {
        print(e)
    }

    override fun onSuccess(apiResponse: Response<Pin_unPin_OpportunityMutation.Data?>) {
        val data = apiResponse.data
        val bookmarkEntry = data!!.pinOpportunity
        // status == true treats null as false. Running on the UI thread requires adapter.context
        // to be an OrganizationActivity.
        if (bookmarkEntry!!.status == true) {
            (adapter.context as OrganizationActivity).runOnUiThread(PinResultRunnable(data,
                    opportunity,
                    holder,
                    adapter))
        }
    }
}
