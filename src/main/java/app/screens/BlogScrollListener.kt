package app.screens

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.nortetra.androidfor9a.R

// detects when the user has scrolled near the end of the list

class BlogScrollListener(
    val fragment: BlogFragment
): RecyclerView.OnScrollListener() {

    /**
     * Requests the next page once the last visible row is within 5 of the item count.
     */
    override fun onScrolled(recyclerView: RecyclerView,
                            dx: Int, dy: Int) {
        val loading = BaseActivity.loadingInProgress
        val lm = fragment.requireView().findViewById<RecyclerView>(R.id.recycle_view).getLayoutManager()!!
        BaseActivity.lastState = lm.itemCount
        BaseActivity.pendingCount = (recyclerView.getLayoutManager() as LinearLayoutManager)
            .findLastVisibleItemPosition()

        // within 5 rows of the end of the list

        if (!BaseActivity.loadingInProgress && BaseActivity.lastState <=
            BaseActivity.pendingCount + 5) {
            // Past the last known page no request is made and the flag, which the other tabs'
            // lists share, is left as it is.
            if (fragment.currentPage <= BaseActivity.retryCount) {
                // The scroll spinner is shown only when there are already items below which to
                // show it.
                if (fragment.blogAdapter.blogs.isNotEmpty()) fragment.scrollLoadingView.setVisibility(View.VISIBLE)
                fragment.loadBlogs("0",BlogFragment.searchTerm,"",BlogFragment.categoryFilter,fragment.currentPage.toString(),false)
                // block further requests until the current load finishes
                BaseActivity.loadingInProgress =  true
            }
        }
    }
}
