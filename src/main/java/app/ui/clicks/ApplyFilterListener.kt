/*
 * Turns a button click into one of four actions, chosen by an integer code: 0 opens a fixed web
 * address through a ContactUs screen, 1 dismisses a bottom sheet, 2 retries loading an
 * OpportunityActivityNew screen, and any other code applies the search filters from a FilterBy
 * screen. The target is held as Any and cast in onClick, so the code given to the constructor must
 * match the target's real class or the cast throws ClassCastException. Filter choices are passed
 * on through static fields of OpportunitySearchActivity.
 */
package app.ui.clicks

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.drawer.ContactUs
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import com.google.android.material.switchmaterial.SwitchMaterial

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.base.ActionActivity
import app.base.DbHelper
import app.home.HomeSection
import app.home.ListType

class ApplyFilterListener(private val type: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> openUrl((target as ContactUs),
                "https://www.youtube.com/channel/CHANNEL_ID")

            1 -> dismiss((target as BottomSheetDialog))

            2 -> onReloadClick((target as OpportunityActivityNew))

            else -> applyFilters((target as FilterBy))
        }
    }

    private fun openUrl(baseActivity: ActionActivity?, url: String) {
        baseActivity?.openUrl(url)
    }

    private fun dismiss(dialog: BottomSheetDialog?) {
        dialog?.dismiss()
    }

    /**
     * Restarts the activity only when a network is connected. Otherwise it keeps the current
     * screen, shows a toast and makes the reload button visible so the user can try again.
     */
    private fun onReloadClick(activity: OpportunityActivityNew?) {
        activity?.let {
            val manager = it.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // activeNetworkInfo is null when no network is active, so comparing with true turns
            // both a null value and a disconnected network into false.
            val isConnected = manager.activeNetworkInfo?.isConnected == true
            if (isConnected) {
                // The activity finishes and then starts its own intent, so a fresh instance
                // replaces this one and runs its loading again.
                it.finish()
                it.startActivity(it.intent)
                it.findViewById<Button>(R.id.reload_button).visibility = View.GONE
            } else {
                Toast.makeText(it, it.getString(R.string.internet_connection_error), Toast.LENGTH_LONG)
                    .show()
                it.findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Copies the five switch states into OpportunitySearchActivity's static flags. It then records
     * at most one home component, for the first enabled flag in the order open, remote, upcoming,
     * featured, no-education. For example, with remote and featured both on, only the remote:true
     * component is inserted.
     */
    private fun applyFilters(activity: FilterBy?) {
        activity?.let {
            OpportunitySearchActivity.isOpenFilter =
                it.findViewById<SwitchMaterial>(R.id.openSwitch).isChecked
            OpportunitySearchActivity.isRemoteFilter =
                it.findViewById<SwitchMaterial>(R.id.remoteSwitch).isChecked
            OpportunitySearchActivity.isUpcomingFilter =
                it.findViewById<SwitchMaterial>(R.id.upComingSwitch).isChecked
            OpportunitySearchActivity.isFeaturedFilter =
                it.findViewById<SwitchMaterial>(R.id.featuredSwitch).isChecked
            OpportunitySearchActivity.isNoEduFilter =
                it.findViewById<SwitchMaterial>(R.id.noEduSwitch).isChecked
            if (OpportunitySearchActivity.isOpenFilter)
                // Each insert passes the Opportunity section name, the Grid list type, a key:true
                // query string, and Arabic and English titles.
                DbHelper.insertComponent(HomeSection.Opportunity.name,
                    ListType.Grid.name,
                    "open:true",
                    "فرص متاحة دائما ",
                    " Open opportunity ")
            else if(OpportunitySearchActivity.isRemoteFilter)
                DbHelper.insertComponent(HomeSection.Opportunity.name,
                    ListType.Grid.name,
                    "remote:true",
                    "فرص عن بعد",
                    " Remote opportunity ")
            else if(OpportunitySearchActivity.isUpcomingFilter)
                DbHelper.insertComponent(HomeSection.Opportunity.name,
                    ListType.Grid.name,
                    "upComing:true",
                    "فرص قاربت على الانتهاء",
                    " upComing opportunity ")
            else if(OpportunitySearchActivity.isFeaturedFilter)
                DbHelper.insertComponent(HomeSection.Opportunity.name,
                    ListType.Grid.name,
                    "featured:true",
                    "فرص مميزة",
                    " Featured opportunity ")
            else if(OpportunitySearchActivity.isNoEduFilter)
                DbHelper.insertComponent(HomeSection.Opportunity.name,
                    ListType.Grid.name,
                    "noEdu:true",
                    "فرص لا تشترط مستوى تعليمي محدد",
                    " Featured opportunity ")
            // The screen finishes whether or not any switch was on, so with every switch off all
            // the flags become false and nothing is inserted.
            it.finish()
        }
    }


}
