/*
 * Scroll listener that turns reaching the end of the list into a request for the tab's next page.
 * The request reuses the current search term and filters kept in the fragment's statics.
 */
package app.speciality

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the speciality tab for its next page once the last visible row is within 5 of the end,
 * while no load of this tab is running and pages remain.
 */
class PaginationScrollListener(val fragment: SpecialityFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Example: with 20 rows and row 15 as the last visible, 20 <= 15 + 5 holds and a load may
        // start; with row 14 last visible, it does not.
        if (!fragment.loading && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 5) {
            // page is passed as the page to fetch, so requests stop once it passes totalPages.
            if (fragment.page <= fragment.totalPages) {
                // The footer loader shows before the request. While the fragment's loading flag is
                // set, later scroll events send nothing.
                fragment.scrollLoadingView.visibility = View.VISIBLE
                fragment.loadBlogs(
                    false,
                    SpecialityFragment.searchTerm,
                    SpecialityFragment.typeFilter,
                    SpecialityFragment.costFilter,
                    SpecialityFragment.skillsFilter,
                    SpecialityFragment.marketFilter,
                    fragment.page.toString()
                )
            }
        }
    }
}
