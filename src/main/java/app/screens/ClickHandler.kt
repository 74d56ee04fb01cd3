/*
 * Sends clicks from several screens through one listener, picking the behaviour by an integer
 * action code and casting target to the screen type that code expects. Codes 0 and 4 relaunch the
 * activity when a network is available, 1 opens a section picker, 2 validates and submits an email
 * or password change, 3 refetches an organization's list, 5 dismisses a bottom sheet, and any
 * other code clears the jobs search history. onClick ignores the clicked view and takes all its
 * state from target. A code paired with the wrong target type fails with ClassCastException at the
 * cast.
 */
package app.screens

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast
import app.career.CancelOnBackKeyListener
import app.career.MultiActionClickListener
import app.career.SectionClickListener
import com.nortetra.androidfor9a.models.SectionModel
import app.util2.ServiceLocator
import app.history.search.ClearHistoryTask
import app.history.search.JobsHistorySearchFragment
import app.ui.clicks.ChangeEmailCallback
import app.ui.clicks.ChangePasswordCallback
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.career.CareerDetailsActivity
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity
import com.nortetra.androidfor9a.org.OrganizationActivity
import com.nortetra.androidfor9a.pinned.PinnedActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * action and target are fixed at construction, so an instance always does the same operation on
 * the same object.
 */
class ClickHandler(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(ignored: View) {
        when (action) {
            0 -> {
                val context = target as BlogSearchActivity
                val cm =
                    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when no network is active, so both the null check and
                // isConnected must pass.
                val activeNetwork = cm.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {
                    // Finishing and then starting the activity's own intent relaunches the screen
                    // with the same extras.
                    context.finish()
                    context.startActivity(context.intent)
                    val button1 = context.findViewById<Button>(R.id.reload_button)
                    button1.visibility = View.GONE
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.internet_connection_error),
                        Toast.LENGTH_LONG
                    ).show()
                    val button = context.findViewById<Button>(R.id.reload_button)
                    button.visibility = View.VISIBLE
                }
            }
            1 -> {
                val context = target as CareerDetailsActivity?
                val b = AlertDialog.Builder(context)
                val inflater = context!!.layoutInflater
                val view = inflater.inflate(R.layout.select_section, null)
                b.setView(view)
                // The dialog cannot be dismissed by touching outside it, and
                // CancelOnBackKeyListener handles the back key instead.
                b.setCancelable(false)
                b.setOnKeyListener(CancelOnBackKeyListener())
                val dialog = b.create()
                dialog.setCancelable(false)
                dialog.show()

                val closeButton = view.findViewById<ImageView>(R.id.close)
                val mListView = view.findViewById<ListView>(R.id.mListView)
                // ArrayAdapter fills tv_title in each history_search_row with each SectionModel's
                // toString() result.
                val mAdapter: ArrayAdapter<SectionModel> = ArrayAdapter<SectionModel>(
                    context,
                    R.layout.history_search_row,
                    R.id.tv_title,
                    context.sections
                )
                mListView.adapter = mAdapter
                // SectionClickListener receives both the dialog and the activity.
                mListView.onItemClickListener =
                    SectionClickListener(dialog, context)

                closeButton.setOnClickListener(MultiActionClickListener(dialog, 0))
            }
            2 -> {
                val context = target as ChangePasswordActivity
                val passwordText = context.findViewById<EditText>(R.id.et_password)
                // Clears stale errors on these two fields before the new validation runs.
                passwordText.error = null
                val oldPasswordText = context.findViewById<EditText>(R.id.et_old_password)
                oldPasswordText.error = null
                // In email mode, et_password holds the new address and et_password_again holds its
                // confirmation. The checks run in order, and the first failure sets one field
                // error and stops.
                if (context.isEmail) {
                    if (context.findViewById<EditText>(R.id.et_password).text.toString().isEmpty()) {
                        context.findViewById<EditText>(R.id.et_password)
                            .error = context.getString(R.string.error_email)
                    } else if (context.findViewById<EditText>(R.id.et_password_again).text
                            .toString().isEmpty() || context.findViewById<EditText>(R.id.et_password_again)
                            .text.toString() != context.findViewById<EditText>(R.id.et_password).text
                            .toString()
                    ) {
                        context.findViewById<EditText>(R.id.et_password_again)
                            .error = context.getString(R.string.error_email_again)
                    } else {
                        // The loading overlay shows before the request is queued, and
                        // ChangeEmailCallback receives the activity.
                        context.findViewById<FrameLayout>(R.id.loading_view)
                            .visibility = View.VISIBLE
                        ServiceLocator.getInstance().jobsApi.changeEmail(
                            context.findViewById<EditText>(
                                R.id.et_password
                            ).text.toString()
                        ).enqueue(ChangeEmailCallback(context))
                    }
                } else {
                    // In password mode, the new password must not be empty; then the old password
                    // must not be empty and the confirmation must match the new one. Either of the
                    // last two failures sets the error on et_old_password.
                    if (context.findViewById<EditText>(R.id.et_password).text.toString().isEmpty()) {
                        context.findViewById<EditText>(R.id.et_password)
                            .error = context.getString(R.string.error_password)
                    } else if (context.findViewById<EditText>(R.id.et_old_password).text.toString()
                            .isEmpty() || context.findViewById<EditText>(R.id.et_password_again).text
                            .toString() != context.findViewById<EditText>(R.id.et_password).text.toString()
                    ) {
                        context.findViewById<EditText>(R.id.et_old_password)
                            .error = context.getString(R.string.error_password_again)
                    } else {
                        context.findViewById<FrameLayout>(R.id.loading_view)
                            .visibility = View.VISIBLE
                        // Sends the old password first and the new one second.
                        ServiceLocator.getInstance().jobsApi.changePassword(
                            context.findViewById<EditText>(
                                R.id.et_old_password
                            ).text.toString(),
                            context.findViewById<EditText>(R.id.et_password).text.toString()
                        ).enqueue(ChangePasswordCallback(context))
                    }
                }
            }
            3 -> {
                val activity = target as OrganizationActivity
                // Passes the current organization's id to fetchList, along with the flags false
                // and true.
                activity.fetchList(activity.organization.id, false, true)
            }
            4 -> {
                val context = target as PinnedActivity
                val cm =
                    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {
                    context.finish()
                    context.startActivity(context.intent)
                    context.findViewById<Button>(R.id.reload_button).visibility = View.GONE
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.internet_connection_error),
                        Toast.LENGTH_LONG
                    ).show()
                    context.findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE
                }
            }
            5 -> {
                val bottomSheetDialog = target as BottomSheetDialog
                bottomSheetDialog.dismiss()
            }
            else -> {
                // Any action code other than 0 to 5 reaches this branch.
                val fragment = target as JobsHistorySearchFragment
                // The in-memory list empties at once while ClearHistoryTask(1) runs on a new
                // thread, so the screen updates without waiting for that task.
                fragment.history.clear()
                Thread(ClearHistoryTask(1)).start()
                // Reassigning the emptied list and calling notifyDataSetChanged redraws the
                // adapter with no rows, and the no-result layout then appears.
                fragment.adapter.dataSet = fragment.history
                fragment.adapter.notifyDataSetChanged()
                fragment.requireView().findViewById<FrameLayout>(R.id.no_result_layout)
                    .visibility = View.VISIBLE
            }
        }
    }
}
