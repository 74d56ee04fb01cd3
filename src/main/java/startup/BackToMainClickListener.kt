/*
 * Requires target to be a SpecialitySearchActivity, or the cast throws. The five empty strings
 * clear the search term and the four filters passed to loadBlogs.
 */
package startup

import android.view.View
import android.widget.RelativeLayout
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity

/**
 * "Back to main" on the speciality search's no-result view: reloads the given page with no search
 * term and no filters, then hides the no-result view. kind 3 is the speciality search screen.
 */
class BackToMainClickListener(val kind: Int, val target: Any, val page: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = target as SpecialitySearchActivity
        activity.loadBlogs(true, "", "", "", "", "", page)
        (activity.findCachedViewById(R.id.no_result_layout_view) as RelativeLayout).visibility = View.GONE
    }
}
