package app.adapters

import app.blog2.Blog
import app.errors.AppException
import app.graphql.BookmarkModel
import app.mapping.ApiResult
import app.network.ApiCall
import com.nortetra.androidfor9a.org.OrganizationActivity

/**
 * Handles the bookmark reply and updates the pin only when the server reports success.
 */
class OpportunityCallback(var adapter: OpportunityAdapter,
                          var opportunity: Blog,
                          var holder: OpportunityAdapter.OpportunityHolder) :
        ApiCall.BaseCallback<BookmarkModel.BookmarkEntry?>() {
    override fun onFailure(e: AppException) {
        print(e)
    }

    override fun onSuccess(apiResponse: ApiResult<BookmarkModel.BookmarkEntry?>) {
        val data = apiResponse.data
        val bookmarkEntry = data!!.bookmark
        if (bookmarkEntry!!.status == true) {
            (adapter.context as OrganizationActivity).runOnUiThread(PinResultRunnable(data,
                    opportunity,
                    holder,
                    adapter))
        }
    }
}
