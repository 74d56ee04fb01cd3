/*
 * Dispatches a click to one of five actions picked by the action code, casting target to the
 * screen that branch expects. Branch 3 validates the EmailFragment form, caches the password,
 * strips spaces from the email, and sends it to validateEmail, with EmailValidationCallback
 * handling the reply. Branch 0 clears the career directory's class-level filters and reloads page
 * 1. The final else relaunches SpecialitySearchActivity only when a network is connected. An
 * action code paired with a different target type throws ClassCastException from the as cast.
 */
package app.career

import android.content.Context
import android.net.ConnectivityManager
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.base.ListFragment
import app.util2.ServiceLocator
import app.registration.EmailFragment
import app.registration.EmailValidationCallback
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.drawer.CounselingSoon
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity
import com.google.android.material.textfield.TextInputLayout
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Codes 0 to 3 have their own branches, and every other value goes to the SpecialitySearchActivity
 * branch.
 */
class FormAndRetryClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            /* clear the filters and reload the careers */
            0 -> {
                val fragment = target as CareerDirectoryActivity
                fragment.refreshLayout.isRefreshing = true
                fragment.loadingView.visibility = View.VISIBLE

                // This is the same reset as ActionClickListener2's action 0: class-level
                // selections are cleared, the page returns to 1, and loadCareers(false) fetches
                // again.
                CareerDirectoryActivity.searchKeyword = ""
                CareerDirectoryActivity.selectedFields.clear()
                CareerDirectoryActivity.selectedTypes.clear()
                CareerDirectoryActivity.selectedSalaries.clear()
                CareerDirectoryActivity.selectedDemands.clear()
                CareerDirectoryActivity.selectedScientifics.clear()
                CareerDirectoryActivity.selectedScientifics.clear()
                CareerDirectoryActivity.selectedSkills.clear()
                fragment.refreshLayout.isRefreshing = false

                fragment.currentPage = 1
                fragment.loadCareers(false)
                fragment.noResultView.visibility = View.GONE
            }
            /* back button */
            1 -> {
                val activity = target as CounselingSoon
                // This goes through the activity's back handling rather than calling finish(), so
                // any onBackPressed override in CounselingSoon still runs.
                activity.onBackPressed()
            }
            /* see more button */
            2 -> {
                val activity = target as OpportunityActivityNew
                // MATCH_PARENT by WRAP_CONTENT lets opp_criteria_list take its full content
                // height, and transparent2 and show_more2 are hidden afterwards.
                val listParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                (activity.findCachedViewById(R.id.opp_criteria_list) as RecyclerView).layoutParams = listParams
                (activity.findCachedViewById(R.id.transparent2) as ImageView).visibility = View.GONE
                (activity.findCachedViewById(R.id.show_more2) as TextView).visibility = View.GONE
            }
            /* validate the form and check the email */
            3 -> {
                val fragment = target as EmailFragment
                // The loading view is shown first and hidden by each failing check. When every
                // check passes, it is still visible when this method returns.
                fragment.loadingView.visibility = View.VISIBLE

                (fragment.findCachedViewById(R.id.password) as TextInputLayout).error = null
                (fragment.findCachedViewById(R.id.email) as TextInputLayout).error = null

                // Both checks run before the early return, so the password and email fields can
                // show their errors at the same time.
                var error = false

                // The password is checked only while its field is visible. It needs at least 6
                // characters: "abc12" (5) sets error_password, while "abc123" passes.
                if ((fragment.findCachedViewById(R.id.password) as TextInputLayout).visibility == View.VISIBLE) {
                    val passText = fragment.findCachedViewById(R.id.password) as TextInputLayout
                    val passwordEdt: EditText = passText.editText!!
                    val password: Editable? = (fragment.findCachedViewById(R.id.password) as TextInputLayout).editText!!.text

                    if (passwordEdt.text.toString().length == 0 || password!!.toString().length < 6) {
                        error = true
                        (fragment.findCachedViewById(R.id.password) as TextInputLayout).error = fragment.getString(R.string.error_password)
                        fragment.loadingView.visibility = View.GONE
                    }
                }

                // the email must be non-empty and contain "@"
                val emailText = fragment.findCachedViewById(R.id.email) as TextInputLayout
                val emailEdt: EditText = emailText.editText!!
                val email = emailEdt.text.toString()

                // The check runs on the raw text before spaces are removed, so " @ " passes here
                // and is later sent as "@".
                if (email.isEmpty()|| !email.contains("@")) {
                    error = true
                    (fragment.findCachedViewById(R.id.email) as TextInputLayout).error = fragment.getString(R.string.error_email)
                    fragment.loadingView.visibility = View.GONE
                }

                if (error) {
                    return
                }

                var x :String

                val p = fragment.findCachedViewById(R.id.password) as TextInputLayout
                // Only non-empty text is cached under "password". A hidden, empty password field
                // therefore leaves any earlier entry in ListFragment.cache unchanged.
                if(p.editText!!.text != null) {
                    if (p.editText!!.text.toString().isNotEmpty()) {
                        ListFragment.cache.put("password", (fragment.findCachedViewById(R.id.password) as TextInputLayout).editText!!.text.toString())
                    }
                }

                x = (fragment.findCachedViewById(R.id.email) as TextInputLayout).editText!!.text.toString()
                if ((fragment.findCachedViewById(R.id.email) as TextInputLayout).editText!!.text.toString().contains(" ")) {
                    x = Pattern.compile(" ").matcher((fragment.findCachedViewById(R.id.email) as TextInputLayout).editText!!.text.toString())
                        .replaceAll("")
                }
                val params = HashMap<String, String>()
                // The request map carries only the cleaned email, and EmailValidationCallback
                // receives that same string x together with the fragment.
                params["email"] = x
                ((ServiceLocator.get().retrofit()) as ApiRetrofit).validateEmail(params).enqueue(
                    EmailValidationCallback(x, fragment)
                )
            }
            /* reload when a connection is available */
            else -> {
                // Reconnect logic: when connected, finish() and relaunch with the original intent,
                // then hide reload_button. Otherwise, show an internet_connection_error toast and
                // make reload_button visible.
                val activity = target as SpecialitySearchActivity
                val specialityActivity = activity.applicationContext

                val connectivityManager =
                    specialityActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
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
