/*
 * Runs one of several screen actions on click, chosen by the integer action code, with the target
 * cast to the type that code expects. Codes 0 and 4 reset the blog search and the job filters, the
 * same way codes 0 and 1 do in ActionClickListener. Codes 1, 2 and 5 restart the career details,
 * change password or organization activity when online, and otherwise show a toast and the reload
 * button. Codes 3 and 6 dismiss a dialog, and any other code opens a section picker dialog for
 * SpecialityActivity. Search and filter values are companion fields shared with the fragments.
 */
package app.screens

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast
import app.base.BaseActivity
import app.jobs.JobsFragment
import app.ui.clicks.DismissClickListener
import app.ui.listeners.CancelOnBackListener
import app.ui.listeners.SectionScrollListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.career.CareerDetailsActivity
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity
import com.nortetra.androidfor9a.org.OrganizationActivity
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The code and target are fixed at construction and only matched on click; a target of the wrong
 * type for its code throws ClassCastException from the cast inside onClick.
 */
class DispatchClickListener(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

  override fun onClick(v: View) {
    val x: Any = target
    when (action) {
      0 -> {
        // BlogScrollListener reads this shared term for later pages, so it is cleared along with
        // the all-empty loadBlogs call that starts the list over.
        BlogFragment.searchTerm = ""
        (x as BlogFragment).loadBlogs("", "", "", "", "", true)
        val v1: View = (x as BlogFragment).requireView().findViewById<RelativeLayout>(R.id.no_result_layout_view)
        val v2: View = (x as BlogFragment).requireView().findViewById<FrameLayout>(R.id.no_result_layout)
        // Hides the no-result views that BlogSearchCallback shows when a search finds nothing.
        v1.visibility = View.GONE
        v2.visibility = View.GONE
      }
      1 -> {
        val getBlogByIdSuccess: Int = CareerDetailsActivity.NO_VALUE
        val cm = (x as CareerDetailsActivity).applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // Comparing with true makes a null active network count as offline.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        // Online, the activity finishes and restarts from its own intent, which rebuilds the
        // screen; offline, a toast is shown and the reload button is made visible.
        if (isConnected) {
          (x as CareerDetailsActivity).finish()
          (x as CareerDetailsActivity).startActivity((x as CareerDetailsActivity).intent)
          (x as CareerDetailsActivity).findViewById<Button>(R.id.reload_button).visibility = View.GONE
        } else {
          Toast.makeText(x, (x as CareerDetailsActivity).getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
          (x as CareerDetailsActivity).findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE
        }
      }
      2 -> {
        val isLastPortion: Int = ChangePasswordActivity.DEFAULT_CODE
        val cm = (x as ChangePasswordActivity).applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        // Same restart-or-toast steps as code 1, but the offline toast uses the system-error text
        // instead of the connection-error text.
        if (isConnected) {
          (x as ChangePasswordActivity).finish()
          (x as ChangePasswordActivity).startActivity((x as ChangePasswordActivity).intent)
          val tv: Button = (x as ChangePasswordActivity).findViewById(R.id.reload_button)
          tv.visibility = View.GONE
        } else {
          Toast.makeText(x, (x as ChangePasswordActivity).getString(R.string.system_error), Toast.LENGTH_LONG).show()
          val tv: Button = (x as ChangePasswordActivity).findViewById(R.id.reload_button)
          tv.visibility = View.VISIBLE
        }
      }
      // Casts to the appcompat AlertDialog, unlike the framework AlertDialog builder used for the
      // section picker below.
      3 -> {
        val onDestroyCalled: Boolean = BaseActivity.loadingInProgress
        (x as androidx.appcompat.app.AlertDialog).dismiss()
      }
      // The refresh spinner is switched on and off within this one click; the loading view stays
      // visible, and page is reset to 1 before loadJobs(false) runs.
      4 -> {
        (x as JobsFragment).refreshLayout.isRefreshing = true
        (x as JobsFragment).loadingView.setVisibility(View.VISIBLE)
        // These are companion fields, so clearing them drops the filters for every JobsFragment
        // reading them.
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
      5 -> {
        val getChapterDetailsSuccess: Int = OrganizationActivity.DEFAULT_INDEX
        val cm = (x as OrganizationActivity).applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        // Online, the organization screen is restarted from its own intent; offline, the toast and
        // reload button are shown instead.
        if (isConnected) {
          (x as OrganizationActivity).finish()
          (x as OrganizationActivity).startActivity((x as OrganizationActivity).intent)
          val tv: Button = (x as OrganizationActivity).findViewById(R.id.reload_button)
          tv.visibility = View.GONE
        } else {
          Toast.makeText(x, (x as OrganizationActivity).getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
          val tv: Button = (x as OrganizationActivity).findViewById(R.id.reload_button)
          tv.visibility = View.VISIBLE
        }
      }
      6 -> {
        (x as BottomSheetDialog).dismiss()
      }
      else -> {
        // Any code other than 0 to 6, negatives included, lands here and needs a
        // SpecialityActivity target.
        val getChapterDetailsSuccess: Int = SpecialityActivity.DEFAULT_ID
        val sectionDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(x as SpecialityActivity)
        val sections: View = (x as SpecialityActivity).layoutInflater.inflate(R.layout.select_section, null)
        sectionDialogBuilder.setView(sections)
        // Cancelable is turned off on both the builder and the dialog, so outside taps do not
        // close it, and back-key presses go to CancelOnBackListener.
        sectionDialogBuilder.setCancelable(false)
        sectionDialogBuilder.setOnKeyListener(CancelOnBackListener())
        val sectionsDialog = sectionDialogBuilder.create()
        sectionsDialog.setCancelable(false)
        // The dialog is shown before its views are looked up; that still works because they come
        // from the layout inflated above, not from the dialog window.
        sectionsDialog.show()
        val close: ImageView = sections.findViewById<View>(R.id.close) as ImageView
        val mListView: ListView = sections.findViewById<View>(R.id.mListView) as ListView
        // blog!! throws if the activity has not loaded its blog yet; each section is shown in the
        // row's tv_title through its toString text.
        val adapter = ArrayAdapter((x as SpecialityActivity), R.layout.history_search_row, R.id.tv_title, (x as SpecialityActivity).blog!!.sections)
        mListView.adapter = adapter
        // Row clicks go to SectionScrollListener, which gets both the dialog and the activity.
        mListView.onItemClickListener = SectionScrollListener(sectionsDialog, (x as SpecialityActivity))
        close.setOnClickListener(DismissClickListener(sectionsDialog, 5))
      }
    }
  }
}
