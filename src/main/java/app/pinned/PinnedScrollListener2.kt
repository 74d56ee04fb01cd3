/*
 * Asks the fragment for its next page when the last row of the list scrolls into view and more
 * pages are reported than currently loaded.
 */
package app.pinned

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R

class PinnedScrollListener2(val fragmentOpportunity : PinnedOpportunitiesFragment) : RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!fragmentOpportunity.isLoading) {
            val recyclerView = fragmentOpportunity.findRecyclerView(R.id.recycler_view) as RecyclerView?
            val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
            // With 10 items, this holds once position 9 is visible.
            if (layoutManager.findLastVisibleItemPosition() == fragmentOpportunity.adapter.items.size - 1) {
                //bottom of list!
                if (fragmentOpportunity.currentPage < fragmentOpportunity.totalPages) {
                    // The spinner is shown only when rows are already on screen.
                    if (!fragmentOpportunity.adapter.items.isEmpty()) {
                        fragmentOpportunity.scrollLoadingView.visibility = View.VISIBLE
                    }
                    fragmentOpportunity.currentPage++
                    fragmentOpportunity.loadOpportunities()
                }
                // Set even when no page is left, so later scrolls do nothing until the flag is
                // cleared again.
                fragmentOpportunity.isLoading = true
            }
        }
    }


}
