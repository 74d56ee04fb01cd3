/*
 * One click handler shared by several screens, which picks its action from the type code. Code 0
 * posts a comment, 1 relaunches the career directory when the device is online, 2 opens a fixed
 * company page, 3 applies the speciality filters, 4 dismisses a bottom sheet, 5 moves on from the
 * gender choice, and any other code dismisses an AlertDialog. The target is held only as
 * View.OnCreateContextMenuListener, and each branch casts it to the class its code expects, so a
 * wrong pairing throws ClassCastException on click.
 */
package app.screens

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.registration.GenderFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.CommentActivity
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.drawer.ContactUs
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.Message
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.speciality.SpecialityFragment
import app.base.AppAnalytics
import retrofit2.Call
import app.util2.ServiceLocator

class MultiClickListener(private val target: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity: CommentActivity = target as CommentActivity
                // A guest gets the sign-up prompt that rating, bookmarks and follows show; nothing is sent.
                if (AppController.savedSetting.isEmpty()) {
                    activity.showSignupDialog(activity)
                    return
                }
                // Empty input only shows a fill-in toast, and no request is made.
                if (activity.findViewById<EditText>(R.id.type_comment).text.length > 0) {
                    val blogId: String = activity.blogId.toString()
                    val comment: String = activity.findViewById<EditText>(R.id.type_comment).text.toString()
                    val commentObservable: Call<Message> = (ServiceLocator.getInstance().getApi() as ApiRetrofit).writeComment(blogId, comment, activity.replyToId)
                    // The input box is not cleared here; CommentSubmitCallback clears it only when
                    // the server reports status 1.
                    commentObservable.enqueue(CommentSubmitCallback(activity, blogId))
                    activity.hideKeyboard()
                    // replyToId is cleared after the request is queued, so the next comment is not
                    // sent as a reply unless replyToId is set again.
                    activity.replyToId = ""
                } else {
                    Toast.makeText(activity, activity.getString(R.string.fill_empty), Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                val directoryActivity: CareerDirectoryActivity = target as CareerDirectoryActivity
                val connMgr: ConnectivityManager = directoryActivity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connMgr.activeNetworkInfo
                // A null activeNetworkInfo counts as offline.
                val isConnected = activeNetwork?.isConnected == true
                if (isConnected) {
                    // Calling finish and then startActivity with the screen's own intent
                    // relaunches the directory screen.
                    directoryActivity.finish()
                    directoryActivity.startActivity(directoryActivity.intent)
                    directoryActivity.findViewById<Button>(R.id.reload_button).visibility = View.GONE
                } else {
                    Toast.makeText(directoryActivity, directoryActivity.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
                    // When offline, the screen stays open and the reload button is shown.
                    directoryActivity.findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE
                }
            }
            2 -> {
                val contactUs: ContactUs = target as ContactUs
                contactUs.openUrl("https://www.linkedin.com/company/sample-org")
            }
            3 -> {
                val filterBy: FilterBy = target as FilterBy
                // When all three id lists are empty, the click does nothing and the filter screen
                // stays open.
                if (!SpecialityFragment.marketIds.isEmpty() || !SpecialityFragment.skillsIds.isEmpty() || !SpecialityFragment.costIds.isEmpty()) {
                    // Ids are joined with commas into the shared filter strings; for example,
                    // marketIds 3 and 8 give "3,8".
                    SpecialityFragment.marketFilter = TextUtils.join(",", SpecialityFragment.marketIds)
                    SpecialityFragment.skillsFilter = TextUtils.join(",", SpecialityFragment.skillsIds)
                    SpecialityFragment.costFilter = TextUtils.join(",", SpecialityFragment.costIds)
                    val market_name: String = TextUtils.join(",", SpecialityFragment.marketNames)
                    val skills_name: String = TextUtils.join(",", SpecialityFragment.skillsNames)
                    val costs_name: String = TextUtils.join(",", SpecialityFragment.costNames)

                    // Failures in this page-view logging are swallowed, so the search event is
                    // still logged and the screen still finishes.
                    try {
                        if (AppAnalytics.isLoggedIn()) {
                            if (AppController.savedSetting.length > 0) {
                                val params = Bundle()
                                params.putString("Page_title", "Filter")
                                if (AppController.preferences.getToken().length > 0) {
                                    params.putAll(AppAnalytics.buildUserBundle())
                                }
                                // Empty name strings are left out of the bundle, so only the
                                // chosen groups are logged.
                                if (market_name.length > 0) {
                                    params.putString("speciality_market_Filter", market_name)
                                }
                                if (skills_name.length > 0) {
                                    params.putString("speciality_skills_Filter", skills_name)
                                }
                                if (costs_name.length > 0) {
                                    params.putString("speciality_cost_Filter", costs_name)
                                }
                                AppController.analytics.logEvent("PageView", params)
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // The search is logged with the joined names, not the ids, before the filter
                    // screen closes.
                    AppAnalytics.logSearch("Speciality search", market_name, skills_name, costs_name, "", "spec")
                    filterBy.finish()
                }
            }
            4 -> {
                val dialog: BottomSheetDialog = target as BottomSheetDialog
                dialog.dismiss()
            }
            5 -> {
                val genderFragment: GenderFragment = target as GenderFragment
                // The selection is read from alpha: both pictures at exactly 0.5 shows the error,
                // and any other alpha on either picture lets the user go on.
                if (genderFragment.requireView().findViewById<ImageView>(R.id.female_pic).alpha == 0.5f && genderFragment.requireView().findViewById<ImageView>(R.id.male_pic).alpha == 0.5f) {
                    Toast.makeText(genderFragment.requireContext(), genderFragment.getResources().getString(R.string.gender_error), Toast.LENGTH_LONG).show()
                } else {
                    // presenter!! throws if the fragment has no presenter set.
                    genderFragment.presenter!!.goToNextPage(false)
                }
            }
            else -> {
                // Any code other than 0 to 5 expects an AlertDialog as its target.
                val alertDialog: AlertDialog = target as AlertDialog
                alertDialog.dismiss()
            }
        }
    }

}
