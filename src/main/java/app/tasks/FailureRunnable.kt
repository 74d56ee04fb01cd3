/*
 * target must be an OrganizationActivity, and this must run on its UI thread, since it changes
 * views directly.
 */
package app.tasks

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.org.OrganizationActivity

/**
 * Runs on the UI thread when an organization's opportunities page comes back empty: hides the
 * loader and the section's "show more" button, and the section itself when it holds no rows.
 * kind 0 is the jobs section, kind 1 the education opportunities section.
 */
class FailureRunnable(val kind: Int, val target: Any) : Runnable {

    override fun run() {
        // The loader is hidden for either kind.
        val activity = target as OrganizationActivity
        activity.loadingView.visibility = View.GONE
        // Any kind other than 0 takes the education branch.
        if (kind == 0) {
            (activity.findCachedViewById(R.id.show_more_jobs) as TextView).visibility = View.GONE
            // A section that already shows rows from earlier pages stays visible; only its
            // show-more button is hidden.
            if (activity.jobAdapter.dataSet.isEmpty()) {
                (activity.findCachedViewById(R.id.opp_info_1) as CardView).visibility = View.GONE
            }
        } else {
            (activity.findCachedViewById(R.id.show_more_opp) as TextView).visibility = View.GONE
            if (activity.oppAdapter.dataSet.isEmpty()) {
                (activity.findCachedViewById(R.id.opp_info_2) as CardView).visibility = View.GONE
            }
        }
    }
}
