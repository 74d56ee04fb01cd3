/*
 * Runs one of five actions for a click, chosen by the type code, and casts live to the receiver
 * that action expects: opening the about screen or a policy link, expanding a shortened
 * description, dismissing an AppCompat dialog, or showing a multi-select dialog of speciality
 * categories. The dialog branch clears the shared SpecialitySearchActivity.selectedIds before
 * building anything. A type code paired with the wrong live object throws ClassCastException when
 * clicked.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jobs.ClickListener
import app.list.MultiSelectAdapter
import app.opportunity.BackKeyListener
import app.speciality.SpecialitySelectListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.drawer.AboutActivity
import com.nortetra.androidfor9a.drawer.SettingActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.signup.SignUpActivity
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity

// One listener for several unrelated clicks: [type] picks the action, [live] is its target.
class ShowMoreClickListener(val type: Int, val live: Any): View.OnClickListener {
    /**
     * The view argument is ignored; type and live decide the action.
     */
    override fun onClick(view: View?) {
        when(type){
            0 -> {
                val activity = live as SettingActivity
                val intent = Intent(activity, AboutActivity::class.java)
                activity.startActivity(intent)
            }
            1 -> {
                val activity = live as OpportunityActivityNew
                // New params with MATCH_PARENT width and WRAP_CONTENT height replace any fixed
                // height, so the description shows in full; the transparent image and show_more
                // text are then hidden, so the link cannot be clicked again.
                activity.findViewById<RecyclerView>(R.id.contentDescription).layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                activity.findViewById<ImageView>(R.id.transparent).visibility = View.GONE
                activity.findViewById<TextView>(R.id.show_more).visibility = View.GONE
            }
            2 -> {
                val dialog = live as androidx.appcompat.app.AlertDialog
                dialog.dismiss()
            }
            3 -> {
                val activity = live as SignUpActivity
                val googleUrl =
                    if (AppController.language == "ar") "https://www.site.example/privacy-policy" else "https://www.site.example/en/privacy-policy"
                // Same choice as ActionClickListener code 0, a URL picked by whether
                // AppController.language is "ar", but launched from SignUpActivity.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleUrl)))
            }
            else -> {
                val activity = live as SpecialitySearchActivity
                // Earlier selections are cleared before the dialog is built.
                SpecialitySearchActivity.selectedIds.clear()
                val builder = AlertDialog.Builder(activity)
                val inflater = activity.layoutInflater
                val dialogLayout = inflater.inflate(R.layout.multi_select_dialog, null)
                builder.setView(dialogLayout)

                builder.setCancelable(false)
                // Back cannot cancel the dialog; key events go to BackKeyListener(1).
                builder.setOnKeyListener(BackKeyListener(1))

                val button: Button = dialogLayout.findViewById(R.id.button)
                val closeIcon: ImageView = dialogLayout.findViewById(R.id.close_icon)
                val dialogTitle: TextView = dialogLayout.findViewById(R.id.toolbar_title)
                val recycler: RecyclerView = dialogLayout.findViewById((R.id.options))
                val adapter = MultiSelectAdapter(activity)
                recycler.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // The option list is forced right-to-left whatever the device locale.
                recycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
                recycler.adapter = adapter
                // The adapter is filled from the static categoryResults when it starts empty; an
                // empty categoryResults gives a dialog with no options.
                if (adapter.items.isEmpty()) {
                    adapter.setItems(SpecialitySearchActivity.categoryResults)
                }
                val dialog = builder.create()
                dialog.setCancelable(false)
                // The close icon is wired to ClickListener code 4 with this dialog.
                closeIcon.setOnClickListener(ClickListener(4, dialog))
                dialogTitle.text = activity.getString(R.string.speciality_type)
                // The submit listener gets the same adapter the list shows, along with the
                // activity and dialog.
                button.setOnClickListener(SpecialitySelectListener(adapter, activity, dialog))
                dialog.show()
            }
        }
    }
}
