/*
 * Keeps the search activity's tab state in step with the ViewPager. When a page becomes selected,
 * its position is stored in tabIndex and applySearchTab is called; scroll events are ignored.
 */
package app.history.search

import androidx.viewpager.widget.ViewPager

import com.nortetra.androidfor9a.search.SearchActivity

class SearchPageChangeListener(private val activity: SearchActivity) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        activity.tabIndex = position
        activity.applySearchTab()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}
}
