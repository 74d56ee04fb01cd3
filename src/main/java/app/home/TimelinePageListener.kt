package app.home

import androidx.viewpager.widget.ViewPager
import app.base.AppAnalytics
import app.filter.FilterClickListener
import com.nortetra.androidfor9a.home.TimelineActivity

/**
 * Page change listener for [TimelineActivity].
 *
 * - Passes the name of the selected page to [AppAnalytics.logPageView].
 * - Updates the title.
 * - Stores the selected fragment as [TimelineActivity.currentFragment] and
 *   as [TimelineActivity.pagerHelper] when it implements
 *   [FilterClickListener].
 */
class TimelinePageListener(private val activity: TimelineActivity) : ViewPager.OnPageChangeListener {

    // Page selected
    override fun onPageSelected(position: Int) {
        // Positions map to fixed page names; reordering the adapter's tabs requires reordering
        // these cases, and positions above six log nothing.
        when (position) {
            0 -> AppAnalytics.logPageView("Organization - Main")
            1 -> AppAnalytics.logPageView("Job Directory - Main")
            2 -> AppAnalytics.logPageView("Speciality - Main")
            3 -> AppAnalytics.logPageView("Blog - Main")
            4 -> AppAnalytics.logPageView(" Jobs - Main")
            5 -> AppAnalytics.logPageView("Category - Main")
            6 -> AppAnalytics.logPageView(" For you - Main")
        }
        // Requires tabAdapter to be set before any page is selected, or the non-null assertion
        // throws.
        activity.setTitle(activity.tabAdapter!!.getPageTitle(position))
        // Stored in a companion field so the chosen page outlives this activity instance.
        TimelineActivity.pendingPageIndex = position
        activity.currentFragment = activity.tabAdapter!!.getItem(position)
        // pagerHelper keeps the last filter-capable fragment; selecting a page without filters
        // leaves the previous one in place.
        if (activity.currentFragment is FilterClickListener) {
            activity.pagerHelper = activity.currentFragment as FilterClickListener
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
