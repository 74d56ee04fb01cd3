/*
 * Turns one click into one of seven screen actions, chosen by the action code given at
 * construction, and casts target to the screen type that branch expects. Branch 0 resets the
 * career directory's class-level filter state and reloads page 1. Branch 2 and the final else
 * relaunch their activity only when a network is connected; otherwise they show a toast and the
 * reload button. The remaining branches open a web page, launch search, expand a list or clear
 * history. Every branch casts with as, so pairing an action code with the wrong target type throws
 * ClassCastException at click time.
 */
package app.career

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import app.history.search.ClearHistoryTask
import app.history.search.OrganizationHistoryFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.drawer.CounselingSoon
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.search.SearchActivity
import com.nortetra.androidfor9a.signup.SignUpActivity

/**
 * action selects the branch, and any value outside 0 to 5, negatives included, falls through to
 * the SignUpActivity branch. target is typed Any and is cast inside each branch, so its real type
 * must match the branch the action selects.
 */
class ActionClickListener2(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            /* clear the filters and reload the careers */
            0 -> {
                val fragment = target as CareerDirectoryActivity
                fragment.refreshLayout.isRefreshing = true
                fragment.loadingView.visibility = View.VISIBLE

                // These selections are reached through the class, not the fragment instance, so
                // clearing them resets the filter state that every CareerDirectoryActivity reads,
                // not just this screen's.
                CareerDirectoryActivity.searchKeyword = ""
                CareerDirectoryActivity.selectedFields.clear()
                CareerDirectoryActivity.selectedTypes.clear()
                CareerDirectoryActivity.selectedSalaries.clear()
                CareerDirectoryActivity.selectedDemands.clear()
                CareerDirectoryActivity.selectedScientifics.clear()
                CareerDirectoryActivity.selectedScientifics.clear()
                CareerDirectoryActivity.selectedSkills.clear()
                // Refreshing is turned on and straight back off within the same call, so the swipe
                // indicator is not left spinning. loadingView, made visible above, is not hidden
                // here.
                fragment.refreshLayout.isRefreshing = false

                // Paging restarts at 1 before loadCareers(false) runs, so the reload fetches the
                // first page under the now-empty filters.
                fragment.currentPage = 1
                fragment.loadCareers(false)
                fragment.noResultView.visibility = View.GONE
            }
            /* open the counseling page */
            1 -> {
                val activity = target as CounselingSoon
                // ACTION_VIEW with a web URI hands the page to whichever app the system resolves
                // for it. startActivity throws ActivityNotFoundException if no app can handle it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/counseling")))
            }
            /* reload when a connection is available */
            2 -> {
                val activity = target as TimelineActivity
                // The connectivity service is looked up from the application context rather than
                // from the activity itself.
                val timelineActivity = activity.applicationContext

                val connectivityManager =
                    timelineActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // activeNetworkInfo is null when there is no active network, and the null check
                // covers that case. When connected, finish() then startActivity(intent) relaunches
                // this screen with its original extras and hides the reload button. When not
                // connected, system_error is shown in a toast and reload_button is made visible.
                if (networkInfo != null && networkInfo.isConnected) {
                    activity.finish()
                    activity.startActivity(activity.intent)
                    (activity.findCachedViewById(R.id.reload_button) as Button).visibility = View.GONE
                } else {
                    Toast.makeText(
                        activity, R.string.system_error,
                        Toast.LENGTH_LONG
                    ).show()
                    (activity.findCachedViewById(R.id.reload_button) as Button).visibility = View.VISIBLE
                }
            }
            /* search button */
            3 -> {
                val activity = target as OpportunitySearchActivity
                val searchIntent = Intent(activity, SearchActivity::class.java)
                val b = Bundle()
                // SearchActivity receives TabNumber = 2 through the intent's extras.
                b.putInt("TabNumber", 2)
                searchIntent.putExtras(b)
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    activity, android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
                activity.startActivity(searchIntent, options.toBundle())
                activity.hideKeyboard()
                // addAll appends the filter adapter's current items to the class-level
                // selectedFilterItems without clearing it first.
                OpportunitySearchActivity.selectedFilterItems.addAll(OpportunitySearchActivity.FilterHolder.filterAdapter.items)
                activity.startActivity(searchIntent, b)
                activity.hideKeyboard()

            }
            /* see more button */
            4 -> {
                val activity = target as OpportunityActivityNew
                // New params with MATCH_PARENT width and WRAP_CONTENT height let
                // applicant_criteria grow to its full content height. The transparent3 image and
                // show_more3 text are then hidden, so this action is not offered again.
                val listParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                (activity.findCachedViewById(R.id.applicant_criteria) as RecyclerView).layoutParams = listParams
                (activity.findCachedViewById(R.id.transparent3) as ImageView).visibility = View.GONE
                (activity.findCachedViewById(R.id.show_more3) as TextView).visibility = View.GONE
            }
            /* clear the history list */
            5 -> {
                val fragment = target as OrganizationHistoryFragment
                // The in-memory list is emptied and displayed at once, while ClearHistoryTask(5)
                // runs on a separate plain Thread. The UI does not wait for it, so the empty list
                // and no_result_layout appear whether or not that task has finished or succeeded.
                fragment.history.clear()
                val loadThread = Thread(ClearHistoryTask(5))
                loadThread.start()
                fragment.adapter.setDataSet(fragment.history)
                fragment.adapter.notifyDataSetChanged()
                (fragment.findCachedView<FrameLayout>(R.id.no_result_layout)!!).visibility = View.VISIBLE
            }
            /* reload when a connection is available */
            else -> {
                // Reached for every action code not matched above. It uses the same reconnect
                // logic as branch 2, but for SignUpActivity and with the internet_connection_error
                // message.
                val activity = target as SignUpActivity
                val signUpActivity = activity.applicationContext
                val connectivityManager =
                    signUpActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    activity.finish()
                    activity.startActivity(activity.intent)
                    (activity.findCachedViewById(R.id.reload_button) as Button).visibility = View.GONE
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.internet_connection_error),
                        Toast.LENGTH_LONG
                    ).show()
                    (activity.findCachedViewById(R.id.reload_button) as Button).visibility = View.VISIBLE
                }
            }
        }
    }
}
