/*
 * A retry action that clears the search before reloading.
 */
package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import app.speciality.SpecialityFragment
import com.nortetra.androidfor9a.R

/**
 * A tap on the speciality tab's no-result view: reloads the given page with no search term and no
 * filters, then hides the no-result view. kind 1 is the speciality tab.
 */
class NoResultClickListener(val kind: Int, val target: Any, val page: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = target as SpecialityFragment
        // Empty strings for the term and the four filters send an unfiltered request. target must
        // be a SpecialityFragment; any other object throws ClassCastException.
        fragment.loadBlogs(true, "", "", "", "", "", page)
        (fragment.findViewCached(R.id.no_result_layout_view) as RelativeLayout).visibility = View.GONE
    }
}
