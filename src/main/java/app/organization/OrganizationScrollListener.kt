/*
 * Attached by OrganizationDirectoryFragment to its list. On every scroll event, it checks the
 * fragment's isLoading flag, whether the last item is visible, and whether currentPage has not
 * passed lastPage. When all three hold, it requests the next page and sets isLoading so later
 * scroll events do not send a second request.
 */
package app.organization

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Loads the next page once the list has been scrolled to its end.
class OrganizationScrollListener(fragment: OrganizationDirectoryFragment) :
    RecyclerView.OnScrollListener() {
    val fragment = fragment

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        if (!fragment.isLoading) {
            // With 10 items this fires when position 9 is visible. With an empty list, size - 1 is
            // -1, which equals RecyclerView.NO_POSITION, so it fires too.
            if ((fragment.orgRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == fragment.adapter.dataSet.size - 1) {
                if (fragment.currentPage <= (fragment.lastPage)) {
                    // The small bottom loader appears only past page one and when items are
                    // already shown.
                    if (fragment.currentPage > 1 && !fragment.adapter.dataSet.isEmpty())
                        fragment.loadingView.visibility = View.VISIBLE
                    fragment.loadOrganizations(true)
                    // Set right after the asynchronous call, which only enqueues, so it is in
                    // place before any response arrives.
                    fragment.isLoading = true
                }
            }
        }
    }
}
