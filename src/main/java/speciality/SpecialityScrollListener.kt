/*
 * Driven by RecyclerView scroll callbacks. It reads the static loading flag and page limit on
 * BaseActivity, plus the static search term and filters on SpecialitySearchActivity, and passes
 * them with the activity's page to loadBlogs.
 */
package speciality

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity

/**
 * Asks the speciality search screen for its next page once the last visible row is within 5 of
 * the end, while no load is running and the page count (kept in BaseActivity.retryCount) allows.
 */
class SpecialityScrollListener(val activity: SpecialitySearchActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Requires a LinearLayoutManager or a subclass; any other layout manager makes this cast
        // throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // With 20 items and row 15 the last one visible, 20 <= 15 + 5 holds and a load may start;
        // at row 14 it does not. This listener only reads loadingInProgress, so something else
        // must set it while a load runs, or each scroll event near the end starts another request.
        if (!BaseActivity.loadingInProgress && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 5) {
            if (activity.page <= BaseActivity.retryCount) {
                activity.scrollLoadingView.visibility = View.VISIBLE
                // The page goes out as text, for example page 3 as "3".
                activity.loadBlogs(
                    false,
                    SpecialitySearchActivity.searchTerm,
                    SpecialitySearchActivity.typeFilter,
                    SpecialitySearchActivity.costFilter,
                    SpecialitySearchActivity.skillsFilter,
                    SpecialitySearchActivity.marketFilter,
                    activity.page.toString()
                )
            }
        }
    }
}
