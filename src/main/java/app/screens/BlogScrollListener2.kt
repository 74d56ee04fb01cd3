/*
 * Pages blog search results as the list scrolls. On each scroll it records the item count and the
 * last visible position in BaseActivity's shared fields, and it asks the activity for the next
 * page when the end is near. BaseActivity.loadingInProgress, which the result callback clears,
 * keeps only one request in flight.
 */
package app.screens

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import app.base.BaseActivity

class BlogScrollListener2(private val activity: BlogSearchActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val mLayoutManager = activity.findViewById<RecyclerView>(R.id.recycle_view).layoutManager
        BaseActivity.lastState = mLayoutManager!!.itemCount
        BaseActivity.pendingCount = (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        // A load starts when the last visible row is within five rows of the end: 20 items with
        // row 15 visible gives 20 <= 20.
        if (!BaseActivity.loadingInProgress && BaseActivity.lastState <= BaseActivity.pendingCount + 5) {
            // retryCount holds the total page count set by BlogSearchResultCallback, so paging
            // stops after the last page.
            if (activity.page <= BaseActivity.retryCount) {
                if (!activity.getBlogAdapter().items.isEmpty()) {
                    activity.findViewById<FrameLayout>(R.id.scroll_loading_view).visibility = View.VISIBLE
                }
                activity.loadBlogs("0", BlogSearchActivity.searchTerm, BlogSearchActivity.feature, BlogSearchActivity.blogId, activity.page.toString(), false)
                BaseActivity.loadingInProgress = true
            }
        }
    }

}
