/*
 * Runs one of several screen actions when a view is clicked, choosing it by the integer action
 * code and casting the single target to the type that code needs. Codes 0 and 1 reset the blog
 * search or the job filters and reload that list, and code 2 reopens the organization filter
 * dialog. Codes 3 and 5 dismiss a dialog, code 4 and the default branch restart an activity when
 * the device is online, and code 6 lets the registration step go on only once the privacy box is
 * ticked. Search and filter values live in companion fields, so a reset here is seen by every
 * reader of those fields.
 */
package app.screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.jobs.JobsFragment
import app.registration.CountryFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity
import com.nortetra.androidfor9a.profile.ProfileActivity
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The code and target are fixed at construction and only matched on click; a target of the wrong
 * type for its code throws ClassCastException from the cast inside onClick.
 */
class ActionClickListener(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

  override fun onClick(v: View) {
    val x: Any = target
    when (action) {
      0 -> {
        // BlogScrollListener reads this shared term when it loads later pages, so it is cleared
        // along with the all-empty loadBlogs call that starts the list over.
        BlogFragment.searchTerm = ""
        (x as BlogFragment).loadBlogs("", "", "", "", "", true)
        val v1: View = (x as BlogFragment).requireView().findViewById<RelativeLayout>(R.id.no_result_layout_view)
        val v2: View = (x as BlogFragment).requireView().findViewById<FrameLayout>(R.id.no_result_layout)

        // Hides the no-result views that BlogSearchCallback shows when a search finds nothing.
        v1.visibility = View.GONE
        v2.visibility = View.GONE
      }
      // The refresh spinner is switched on and off within this one click; the loading view stays
      // visible, and page is reset to 1 before loadJobs(false) runs.
      1 -> {
        (x as JobsFragment).refreshLayout.isRefreshing = true
        (x as JobsFragment).loadingView.setVisibility(View.VISIBLE)
        // These are companion fields, so clearing them drops the filters for every JobsFragment
        // reading them, not only this instance.
        JobsFragment.jobTypeNames.clear()
        JobsFragment.jobFieldIds.clear()
        JobsFragment.selectedLocations.clear()
        JobsFragment.remoteFilter = false
        JobsFragment.filterCountry = ""
        JobsFragment.keyword = ""
        (x as JobsFragment).refreshLayout.isRefreshing = false
        (x as JobsFragment).page = 1
        (x as JobsFragment).loadJobs(false)
        (x as JobsFragment).noResultView.setVisibility(View.GONE)
      }
      2 -> {
        val getFilterDataSucces: String = OrganizationDirectoryActivity.searchTerm
        (x as OrganizationDirectoryActivity).showFilterDialog((x as OrganizationDirectoryActivity).filterOptions, false)
      }
      3 -> {
        (x as AlertDialog).dismiss()
      }
      4 -> {
        val d1: Boolean = ProfileActivity.headlineChanged
        val cm = (x as ProfileActivity).applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // Comparing with true makes a null active network count as offline.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        // Online, the activity finishes and restarts from its own intent, which rebuilds the
        // screen; offline, a toast is shown and the reload button is made visible.
        if (isConnected) {
          (x as ProfileActivity).finish()
          (x as ProfileActivity).startActivity((x as ProfileActivity).intent)
          val tv: Button = (x as ProfileActivity).findViewById(R.id.reload_button)
          tv.visibility = View.GONE
        } else {
          Toast.makeText(x, (x as ProfileActivity).getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
          val tv: Button = (x as ProfileActivity).findViewById(R.id.reload_button)
          tv.visibility = View.VISIBLE
        }
      }
      5 -> {
        (x as BottomSheetDialog).dismiss()
      }
      6 -> {
        val countryClickCount: Int = CountryFragment.counter
        // If the privacy checkbox is not ticked, only a toast is shown and nothing else changes.
        if (!(x as CountryFragment).requireView().findViewById<CheckBox>(R.id.approvePrivacy).isChecked) {
          Toast.makeText((x as CountryFragment).requireContext(), R.string.approve_privacy_policy, Toast.LENGTH_LONG).show()
        } else {
          (x as CountryFragment).requireView().findViewById<FrameLayout>(R.id.loading_view).visibility = View.VISIBLE
          // The loading view is already visible at this point; if actionPresenter is null, the
          // error dialog is shown and that loading view is not hidden again.
          if ((x as CountryFragment).actionPresenter != null && (x as CountryFragment).requireView().findViewById<CheckBox>(R.id.approvePrivacy).isChecked) {
            (x as CountryFragment).presenter!!.goToNextPage(false)
          } else {
            (x as CountryFragment).activityHelper.showMessageDialog((x as CountryFragment).requireContext(), (x as CountryFragment).getString(R.string.system_error))
          }
        }
      }
      else -> {
        // Any code other than 0 to 6, negatives included, lands here and needs a
        // SpecialityActivity target; it repeats the restart-or-toast steps of code 4.
        val getChapterDetailsSuccess: Int = SpecialityActivity.DEFAULT_ID
        val cm = (x as SpecialityActivity).applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
          (x as SpecialityActivity).finish()
          (x as SpecialityActivity).startActivity((x as SpecialityActivity).intent)
          (x as SpecialityActivity).findViewById<Button>(R.id.reload_button).visibility = View.GONE
        } else {
          Toast.makeText(x, (x as SpecialityActivity).getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
          (x as SpecialityActivity).findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE
        }
      }
    }
  }
}
