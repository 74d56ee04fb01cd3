package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for the list of [ForYouFragment] that loads more content
 * when the list is scrolled down.
 *
 * When more content is loaded:
 * - Shows the scroll loading view if the adapter already has items
 * - Calls [ForYouFragment.loadContent] while [ForYouFragment.hasMore] is cleared
 */
class LoadMoreScrollListener(private val fragment: ForYouFragment) : RecyclerView.OnScrollListener() {

    /**
     * On a downward scroll, loads more content while fewer items than
     * [ForYouFragment.page] are held in [ForYouFragment.selectedIds].
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Loads only on downward scrolls while loading is allowed and fewer ids are selected than
        // page.
        if (dy > 0 && fragment.hasMore && fragment.selectedIds.size < fragment.page) {
            // The bottom loader shows only when there is existing content to scroll past.
            if (!fragment.getAdapter().dataSet.isEmpty()) {
                fragment.getScrollLoadingView().visibility = View.VISIBLE
            }
            // hasMore is cleared during the call so nested scroll events cannot start a second
            // load, then restored after loadContent returns.
            fragment.hasMore = false
            fragment.loadContent()
            fragment.hasMore = true
        }
    }
}
