package app.home

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import app.compat.ContextColorHelper
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.home.TimelineActivity
import com.google.android.material.tabs.TabLayout

/**
 * Tab listener that tints the custom view of a tab: icon and label take the
 * primary dark colour when the tab is selected and grey when it is unselected.
 */
class TimelineTabListener(private val activity: TimelineActivity) : TabLayout.d_2 {

    // Tab selected
    override fun b(tab: TabLayout.g_2) {
        // Assumes every tab has a custom view with imgView and textView; a tab without one throws
        // on the non-null assertion.
        val imgView = tab.e!!.findViewById<ImageView>(R.id.imgView)
        // SRC_IN replaces the icon's colour while keeping its alpha shape.
        imgView.setColorFilter(
            ContextColorHelper.getColor(activity, R.color.colorPrimaryDark),
            PorterDuff.Mode.SRC_IN
        )
        val textView = tab.e!!.findViewById<TextView>(R.id.textView)
        textView.setTextColor(
            ContextColorHelper.getColor(activity, R.color.colorPrimaryDark)
        )
    }

    // Tab unselected
    override fun c(tab: TabLayout.g_2) {
        // Unselected state reverses the selected tint, so both callbacks must keep the same two
        // views and colours in step.
        val imgView = tab.e!!.findViewById<ImageView>(R.id.imgView)
        imgView.setColorFilter(
            ContextColorHelper.getColor(activity, R.color.dark_gray_text),
            PorterDuff.Mode.SRC_IN
        )
        val textView = tab.e!!.findViewById<TextView>(R.id.textView)
        textView.setTextColor(
            ContextColorHelper.getColor(activity, R.color.dark_gray_text)
        )
    }

    // Tab reselected
    override fun a(tab: TabLayout.g_2) {}
}
