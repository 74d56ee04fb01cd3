/*
 * One click listener class serves many screens: the route number picks a branch, and each branch
 * casts host to the type that screen needs, so a host of the wrong type throws ClassCastException.
 * Routes 0 and 4 recreate their activity when online and otherwise show the reload button. Route 2
 * resets the shared search filters before opening opportunity search, 3 opens or reloads the
 * category filter, 5 closes a bottom sheet, 6 clears career search history and 7 opens a language
 * picker. Any other value clicks the Facebook login button.
 */
package actions

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import com.facebook.login.widget.LoginButton
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.main.OneSelectLangActivity
import com.nortetra.androidfor9a.main.SplashActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity
import com.nortetra.androidfor9a.profile.ProfileActivity
import com.nortetra.androidfor9a.signup.SignUpActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.history.search.CareerHistorySearchFragment
import app.history.search.ClearHistoryTask
import app.organization.FollowedOrganizationsFragment
import app.registration.CountryFragment

/**
 * host is typed as View.OnCreateContextMenuListener, which activities, fragments and dialogs all
 * implement, so one field can hold any of the hosts.
 */
class ClickRouter(val host: android.view.View.OnCreateContextMenuListener, val route: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (route) {
            0 -> {
                val activity = host as BlogActivity
                // Reload the screen only when a network connection is available
                val connectivityManager = activity.applicationContext.getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // A null activeNetworkInfo counts as disconnected.
                if (activeNetworkInfo?.isConnected ?: false) {
                    // Finishing and restarting with the same intent recreates the screen with its
                    // original extras; the button is then hidden on the finishing instance.
                    activity.finish()
                    activity.startActivity(activity.intent)
                    activity.findViewById<Button>(R.id.reload_button)!!.visibility = View.GONE
                } else {
                    val message = activity.getString(R.string.internet_connection_error)
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    activity.findViewById<Button>(R.id.reload_button)!!.visibility = View.VISIBLE
                }
            }
            1 -> {
                // The cast smart-casts host, so the next line calls handleIntent without a local
                // variable.
                host as SplashActivity
                host.handleIntent()
            }
            2 -> {
                val fragment = host as FollowedOrganizationsFragment
                val intent = android.content.Intent(fragment.requireContext(), OpportunitySearchActivity::class.java)
                // Reset the search state before opening the search screen
                OpportunitySearchActivity.selectedOpportunityIds.clear()
                OpportunitySearchActivity.searchQuery = ""
                OpportunitySearchActivity.selectedCountries.clear()
                OpportunitySearchActivity.selectedFields.clear()
                OpportunitySearchActivity.selectedTypes.clear()
                OpportunitySearchActivity.selectedLevels.clear()
                OpportunitySearchActivity.selectedFilters.clear()
                OpportunitySearchActivity.selectedLanguages.clear()
                OpportunitySearchActivity.nationalityNames.clear()
                OpportunitySearchActivity.selectedFunding.clear()
                OpportunitySearchActivity.isRemoteFilter = false
                OpportunitySearchActivity.isOpenFilter = false
                OpportunitySearchActivity.isFeaturedFilter = false
                OpportunitySearchActivity.isUpcomingFilter = false
                OpportunitySearchActivity.isNoEduFilter = false
                fragment.startActivity(intent)
            }
            3 -> {
                val activity = host as OrganizationDirectoryActivity
                // With category options already held, the category filter opens without a reload; an
                // empty list counts as an error and triggers a fresh load.
                if (!activity.categoryOptions.isEmpty()) {
                    activity.showFilterDialog(activity.categoryOptions, true)
                } else {
                    val message = activity.getString(R.string.system_error)
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    activity.loadCategories()
                }
            }
            4 -> {
                val activity = host as ProfileActivity
                // Reload the screen only when a network connection is available
                val connectivityManager = activity.applicationContext.getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo?.isConnected ?: false) {
                    activity.finish()
                    activity.startActivity(activity.intent)
                    activity.findViewById<Button>(R.id.reload_button).visibility = View.GONE
                } else {
                    Toast.makeText(activity, activity.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
                    activity.findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE
                }
            }
            5 -> {
                val dialog = host as BottomSheetDialog
                dialog.dismiss()
            }
            6 -> {
                host as CareerHistorySearchFragment
                // The list is cleared on the UI thread and ClearHistoryTask runs on a new thread,
                // so the screen updates without waiting for it.
                host.history.clear()
                Thread(ClearHistoryTask(4)).start()
                // The adapter gets the now-empty list and the empty-state layout is shown; a null
                // fragment view makes the !! throw.
                host.adapter.dataSet = host.history
                host.adapter.notifyDataSetChanged()
                host.view?.findViewById<FrameLayout>(R.id.no_result_layout)!!.visibility = View.VISIBLE
            }
            7 -> {
                host as CountryFragment
                // counter is set to 5 and passed both as the code extra and as the request code,
                // so the result comes back with request code 5.
                CountryFragment.counter = 5
                val intent = Intent(host.requireContext(), OneSelectLangActivity::class.java)
                intent.putParcelableArrayListExtra("list", host.cities)
                intent.putExtra("code", CountryFragment.counter)
                host.startActivityForResult(intent, CountryFragment.counter)
            }
            else -> {
                host as SignUpActivity
                val btn = host.findViewById<LoginButton>(R.id.facebookButton)
                // Forwards the click to the Facebook LoginButton so its login flow runs; a missing
                // view makes the !! throw.
                btn!!.performClick()
            }
        }
    }
}
