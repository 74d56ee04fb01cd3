package app.ui.listing

import app.blog2.Organization2
import app.errors.AppException
import app.graphql.BookmarkModel
import app.mapping.ApiResult
import com.nortetra.androidfor9a.home.TimelineActivity
import client.GraphQlCall

/**
 * Handles a bookmark request for one job card; the holder is updated after the reply.
 */
class BookmarkCallback(private val adapter: JobsAdapter, private val job: Organization2, private val holder: JobsAdapter.JobViewHolder) : GraphQlCall.BaseCallback<BookmarkModel.BookmarkEntry>() {
    override fun onFailure(e: AppException) {
        val error = e.toString()
        print(error)
    }

    override fun onSuccess(response: ApiResult<BookmarkModel.BookmarkEntry>) {
        val data =  response.data
        // Only a confirmed bookmarked state updates the card; missing data or bookmark throws.
        if (data!!.bookmark!!.is_bookmarked == true) {
            // The adapter's context must be a TimelineActivity, and the update is posted to its UI
            // thread.
            val appCompatActivity = adapter.context as TimelineActivity
            appCompatActivity.runOnUiThread(PinUpdateRunnable(data, job, holder, adapter))
        }
    }
}
