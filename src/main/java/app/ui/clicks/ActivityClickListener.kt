/*
 * Runs one of seven actions for a click, chosen by the type code, and casts live to the receiver
 * that action needs: opening the contact screen, restarting after a connectivity check, dismissing
 * a dialog, building a multi-select or description dialog, or restyling the sign-up screen for
 * login. The multi-select branch wires the new dialog's close icon to ActionClickListener code 2,
 * which dismisses it, so the two classes rely on matching codes. A type code paired with the wrong
 * live object throws ClassCastException when clicked.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.PodActivity
import app.comments.SearchBackKeyListener
import app.list.MultiSelectAdapter
import app.organization.OrganizationDirectoryFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.drawer.ContactUs
import com.nortetra.androidfor9a.drawer.SettingActivity
import com.nortetra.androidfor9a.jobs.JobsActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.signup.SignUpActivity
import opportunity.OptionsSubmitListener

// One listener for several unrelated clicks: [type] picks the action, [live] is its target.
class ActivityClickListener(val type: Int, val live: Any): View.OnClickListener {
    /**
     * The view argument is ignored; type and live decide everything.
     */
    override fun onClick(view: View?) {
        when(type){
            0 -> {
                val activity = live as SettingActivity
                val intent = Intent(activity, ContactUs::class.java)
                activity.startActivity(intent)
            }
            1 -> {
                val activity = live as JobsActivity

                val cm = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                // A null activeNetworkInfo counts as disconnected because of the safe call and ==
                // true.
                val isConnected = activeNetwork?.isConnected == true
                if (!isConnected)
                    Toast.makeText(activity, activity.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
                else {
                    // When online, the activity finishes and restarts with its own intent, then
                    // hides the reload button on the layout it still holds.
                    activity.finish()
                    activity.startActivity(activity.intent)
                    val button = activity.findViewById<Button>(R.id.reload_button)
                    button.visibility = View.GONE
                }
                // Offline clicks both show the toast and make the reload button visible.
                if (!isConnected){
                    activity.findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE

                }
            }
            2 -> {
                val dialog = live as androidx.appcompat.app.AlertDialog
                dialog.dismiss()
            }
            3 -> {
                val activity = live as OpportunitySearchActivity
                // This builder is the platform android.app.AlertDialog one, which is why the close
                // icon uses ActionClickListener code 2, whose cast expects exactly that class.
                val builder = AlertDialog.Builder(activity)
                val inflater = activity.layoutInflater
                val dialogLayout = inflater.inflate(R.layout.multi_select_dialog, null)
                builder.setView(dialogLayout)

                builder.setCancelable(false)
                // With cancel disabled, Back does not close the dialog by itself; key events go to
                // SearchBackKeyListener(1).
                builder.setOnKeyListener(SearchBackKeyListener(1))

                val button: Button = dialogLayout.findViewById(R.id.button)
                val closeIcon: ImageView = dialogLayout.findViewById(R.id.close_icon)
                val dialogTitle: TextView = dialogLayout.findViewById(R.id.toolbar_title)
                val recycler: RecyclerView = dialogLayout.findViewById((R.id.options))
                val adapter = MultiSelectAdapter(activity)
                recycler.layoutManager = LinearLayoutManager(
                    activity, LinearLayoutManager.VERTICAL, false
                )
                recycler.adapter = adapter
                // Options are copied from the shared static opportunityList only when the adapter
                // starts empty and the list has entries; an empty list leaves the dialog without
                // options.
                if (adapter.items.isEmpty() && OpportunitySearchActivity.opportunityList.isNotEmpty()) {
                    adapter.setItems(OpportunitySearchActivity.opportunityList)
                }
                val dialog = builder.create()
                dialog.setCancelable(false)
                closeIcon.setOnClickListener(ActionClickListener(2, dialog))
                dialogTitle.text = activity.getString(R.string.opp_type)
                // The submit listener gets the same adapter the list shows, together with the
                // activity and dialog.
                button.setOnClickListener(OptionsSubmitListener(adapter, activity, dialog))
                dialog.show()
            }
            4 -> {
                val fragment = live as OrganizationDirectoryFragment
                // The fragment builds the dialog itself, given its locations and false.
                fragment.showMultiSelectDialog(fragment.locations, false)
            }
            5 -> {
                val activity = live as PodActivity
                val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                // The positive button label is built from fixed HTML with a font color; its
                // listener is null, so pressing it just closes the dialog.
                val fromHtml = Html.fromHtml("<font color='#05B5C5'> تم </font>")
                builder.setTitle(R.string.description)
                // podcast!! throws NullPointerException if the activity has no podcast when the
                // button is clicked.
                builder.setMessage(activity.podcast!!.shortDescription)
                builder.setPositiveButton(fromHtml, null)
                val dialog = builder.create()
                dialog.show()
            }
            else -> {
                val activity = live as SignUpActivity
                activity.loadingVisible = true
                val config = activity.config
                // The login tab background follows layout direction: border_r0 for right-to-left,
                // border_r1 otherwise.
                if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    activity.findViewById<TextView>(R.id.login_button).background =
                        activity.resources.getDrawable(R.drawable.border_r0)
                } else {
                    activity.findViewById<TextView>(R.id.login_button).background =
                        activity.resources.getDrawable(R.drawable.border_r1)
                }
                activity.findViewById<TextView>(R.id.login_button)
                    .setTextColor(activity.resources.getColor(R.color.colorPrimaryDark))
                // The sign-up tab is restyled as unselected: its current background is made
                // transparent, its text turns grey, and its background is replaced with
                // border_r11.
                activity.findViewById<TextView>(R.id.signup_button).background.alpha = 0
                activity.findViewById<TextView>(R.id.signup_button)
                    .setTextColor(activity.resources.getColor(R.color.dark_gray_text))
                activity.findViewById<TextView>(R.id.signup_button).background =
                    activity.resources.getDrawable(R.drawable.border_r11)
                // The three sign-in buttons are relabelled with their login wording.
                activity.findViewById<Button>(R.id.googleView).text = activity.getString(R.string.login_by_google)
                activity.findViewById<Button>(R.id.facebookView).text = activity.getString(R.string.login_by_facebook)
                activity.findViewById<Button>(R.id.signUp_button).text = activity.getString(R.string.login_by_email)
            }
        }
    }
}
