package app.home

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.home.TimelineActivity
import com.google.android.material.tabs.TabLayout

/**
 * Tab listener that tints the custom view of a tab: icon and label take the
 * primary dark colour when the tab is selected and grey when it is unselected.
 */
class TimelineTabListener(private val activity: TimelineActivity) : TabLayout.OnTabSelectedListener {

    // Tab selected
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Assumes every tab has a custom view with imgView and textView; a tab without one throws
        // on the non-null assertion.
        val imgView = tab.customView!!.findViewById<ImageView>(R.id.imgView)
        // SRC_IN replaces the icon's colour while keeping its alpha shape.
        imgView.setColorFilter(
            ContextCompat.getColor(activity, R.color.colorPrimaryDark),
            PorterDuff.Mode.SRC_IN
        )
        val textView = tab.customView!!.findViewById<TextView>(R.id.textView)
        textView.setTextColor(
            ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        )
    }

    // Tab unselected
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Unselected state reverses the selected tint, so both callbacks must keep the same two
        // views and colours in step.
        val imgView = tab.customView!!.findViewById<ImageView>(R.id.imgView)
        imgView.setColorFilter(
            ContextCompat.getColor(activity, R.color.dark_gray_text),
            PorterDuff.Mode.SRC_IN
        )
        val textView = tab.customView!!.findViewById<TextView>(R.id.textView)
        textView.setTextColor(
            ContextCompat.getColor(activity, R.color.dark_gray_text)
        )
    }

    // Tab reselected
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
