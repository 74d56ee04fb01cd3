/*
 * Colors search tab labels by selection state. A selected tab's label gets colorPrimaryDark, a
 * deselected one gets dark_gray_text, and reselecting a tab changes nothing.
 */
package app.history.search

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.search.SearchActivity
import com.google.android.material.tabs.TabLayout

class SearchTabListener(private val activity: SearchActivity) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Every tab needs a custom view that contains R.id.textView. A tab without a custom view
        // throws here, and one whose text view is missing fails the cast.
        val view = tab.customView!!.findViewById<View>(R.id.textView) as TextView
        view.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorPrimaryDark
            )
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.customView!!.findViewById<View>(R.id.textView) as TextView
        view.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.dark_gray_text
            )
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
