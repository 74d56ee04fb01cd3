/*
 * Receives a GraphQL page of an organization's opportunities, turns each returned item into a Blog
 * and posts a UI-thread runnable on the OrganizationActivity. Which runnable is posted depends on
 * loadMore and on whether the paginator total is positive. isFollowed is handed to the list
 * updaters unchanged. On error, the loading view is hidden and a toast is shown on the UI thread,
 * after the message is printed to standard output.
 */
package app.organization

import android.view.View
import android.widget.Toast
import com.nortetra.androidfor9a.R
import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.api.Response
import app.blog2.Blog
import app.graphql.GetOppOfOrgQuery

import app.tasks.FailureRunnable
import com.nortetra.androidfor9a.org.OrganizationActivity

class EventsResponseCallback(
        private val loadMore: Boolean,
        private val activity: OrganizationActivity,
        private val isFollowed: Boolean) : ApiCall.BaseCallback<GetOppOfOrgQuery.Data>() {

    override fun onError(exception: AppException) {
        print(exception.message)
        activity.runOnUiThread {
            activity.loadingView.visibility = View.GONE
            Toast.makeText(activity, R.string.loading_failed, Toast.LENGTH_LONG).show()
        }
    }

    override fun onSuccess(response: Response<GetOppOfOrgQuery.Data>) {
        // data and opportunities must be non-null, or the !! throws inside the callback.
        val data = response.data!!

        val opportunities = data.opportunities!!

        val data1 = opportunities.data

        val mList = ArrayList<Blog>()

        // A null or empty item list builds nothing and posts nothing, so the activity's loading
        // view is left as it is.
        if (!data1.isNullOrEmpty()) {
            for (item in data1) {
                var placeName = ""
                var countryId = ""
                var categoryName = ""
                var categoryId = ""
                var mediaName = ""
                var folder = ""

                val image = item.image
                if (image != null) {
                    mediaName = image.name.toString()
                    folder = image.folder.toString()
                }
                val category = item.category
                if (category != null) {
                    categoryName = category.name.toString()
                    categoryId = category.id.toString()
                }
                val country = item.country
                if (country != null) {
                    if (country.place != null)
                        placeName = country.place!!.name.toString()
                    countryId = country.place!!.id
                }
                val id = item.id.toString()
                // is_pinned, no_deadline and closed must be non-null on every item, or the !!
                // throws and the whole page is lost.
                val isPinned = item.is_pinned!!
                val url = item.url.toString()
                val title = item.title.toString()
                val deadline = item.deadline.toString()
                val noDeadline = item.no_deadline!!
                val closed = item.closed!!

                val blog = Blog(id, isPinned, url, title, "", countryId, placeName, categoryId, categoryName, deadline, mediaName, folder, noDeadline)
                mList.add(blog)
            }

            // A page that loads more with a zero count shows ClickHandler(3). A first load with a
            // zero count shows FailureRunnable(1).
            if (loadMore) {
                // When loading more, a total above zero hands mList and the raw response to
                // JobListUpdater. A total of zero or less posts FailureRunnable(0).
                if (response.data?.opportunities!!.paginatorInfo.total > 0)
                    activity.runOnUiThread(JobListUpdater(activity, isFollowed, mList, response))
                else
                    activity.runOnUiThread(FailureRunnable(0, activity))
            } else {
                // A first load routes the same way, to OppListUpdater or to FailureRunnable(1).
                if (response.data?.opportunities!!.paginatorInfo.total > 0)
                    activity.runOnUiThread(OppListUpdater(activity, isFollowed, mList, response))
                else
                    activity.runOnUiThread(FailureRunnable(1, activity))
            }
        }
    }
}
