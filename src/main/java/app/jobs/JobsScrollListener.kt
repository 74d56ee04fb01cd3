/*
 * Requests the next page once the list shows its last item, but only if no scroll load is running
 * and page has not passed totalPages. Setting the fragment's isScrollLoading flag blocks repeat
 * requests while it stays set.
 */
package app.jobs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class JobsScrollListener(val fragment: JobsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!fragment.isScrollLoading) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Triggers only on the exact last position. With 20 items, that is position 19.
            if ((layoutManager.findLastVisibleItemPosition() == fragment.adapter.items.size - 1) && (fragment.page <= fragment.totalPages)) {
                fragment.scrollLoadingView.visibility = View.VISIBLE
                fragment.loadJobs(true)
                fragment.isScrollLoading = true
            }
        }
    }
}
