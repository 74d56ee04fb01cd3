/*
 * Loads further pages of pinned blogs as the user scrolls the fragment's list. On each scroll
 * event it checks the shared loading flag, whether the last row is visible and whether page is
 * below the stored total. When all three pass, it increments page, shows the bottom spinner if
 * rows exist, and enqueues a request that PinnedBlogCallback answers.
 */
package app.pinned

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.util2.ServiceLocator
import com.nortetra.androidfor9a.controllers.ApiRetrofit

class PinnedScrollListener(val pinnedFragment: PinnedBlogFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!BaseActivity.loadingInProgress) {
            val layoutManager = pinnedFragment.recycler_view.layoutManager as LinearLayoutManager
            // the next page is requested once the last item is visible
            if (layoutManager.findLastVisibleItemPosition() == pinnedFragment.adapter.items.size - 1) {
                // For example, with retryCount 3, pages 2 and 3 are requested. At page 3 the check
                // 3 < 3 fails and loading stops.
                if (pinnedFragment.page < BaseActivity.retryCount) {
                    if (pinnedFragment.adapter.items.isNotEmpty()) {
                        pinnedFragment.scrollLoadingView.visibility = View.VISIBLE
                    }
                    pinnedFragment.page++
                    val api = ServiceLocator.getInstance().getApi() as ApiRetrofit
                    api.pinBlogList(pinnedFragment.page.toString()).enqueue(PinnedBlogCallback(pinnedFragment))
                    // The flag is set after enqueueing, which blocks repeat requests until a
                    // response clears it.
                    BaseActivity.loadingInProgress = true

                }
            }
        }
    }
}
