/*
 * Sends clicks to actions on screens across the app, using the codes 0 through 7 plus a default
 * branch for any other value. The target is held as Any and cast in onClick, so the code must
 * match the target's class. The actions open the change-email screen, open the timeline's start
 * drawer, start FilterBy for a result, reload PodActivity when online, launch or offer an external
 * app, close a bottom sheet, clear SpecialityHistoryFragment's history, and return SignUpActivity
 * to its social sign-up layout.
 */
package app.ui.clicks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity
import com.nortetra.androidfor9a.drawer.SettingActivity
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import com.nortetra.androidfor9a.signup.SignUpActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.base.BaseActivity
import app.audio.PodActivity
import app.history.search.ClearHistoryTask
import app.history.search.SpecialityHistoryFragment
import app.organization.OrganizationDirectoryFragment
import adapters.CardsAdapter

class NavigationClickListener(private val type: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> changeEmail(target as SettingActivity);
            1 -> contactUs(target as TimelineActivity);
            2 -> noEdu(target as OpportunitySearchActivity);
            3 -> removeSubCategories(target as OrganizationDirectoryFragment)
            4 -> reload(target as PodActivity);
            5 -> testnow(target as CardsAdapter);
            6 -> close(target as BottomSheetDialog);
            7 -> clearHistory(target as SpecialityHistoryFragment);
            else -> getBack(target as SignUpActivity);

        }
    }

    /**
     * If BaseActivity.ViewHelpers.isAppInstalled reports the external app as present, this starts
     * the app's launch activity. Otherwise it opens the app's store page through the market:
     * scheme. Any exception in either path falls back to the Play Store web page.
     */
    private fun testnow(target: CardsAdapter) {
        val context = target.context
        try {
            if (BaseActivity.ViewHelpers.isAppInstalled(context)) {
                val launchIntent = context.packageManager.getLaunchIntentForPackage("com.personality_test")
                context.startActivity(launchIntent)
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.personality_test")))
            }
        } catch (anfe: Exception) {
            // This fallback covers devices that have no handler for market: links, where
            // startActivity throws ActivityNotFoundException.
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.personality_test")))
        }
    }

    /**
     * Works like onReloadClick in ApplyFilterListener. When connected, the activity finishes and
     * restarts with its own intent; otherwise it shows a toast and keeps the reload button
     * visible.
     */
    private fun reload(target: PodActivity) {
        val manager = target.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isConnected = manager.activeNetworkInfo?.isConnected == true
        if (isConnected) {
            target.finish()
            target.startActivity(target.intent)
            target.findViewById<Button>(R.id.reload_button).visibility = View.GONE

        } else {
            Toast.makeText(target, target.getString(R.string.internet_connection_error), Toast.LENGTH_LONG)
                .show()
            target.findViewById<Button>(R.id.reload_button).visibility =
                View.VISIBLE

        }
    }

    /**
     * If categories are already loaded, the multi-select dialog opens with its second argument set
     * to true. With an empty list it shows an error and calls loadCategories to fetch them again.
     */
    private fun removeSubCategories(target: OrganizationDirectoryFragment) {
        if (target.categories.isNotEmpty())
            target.showMultiSelectDialog(target.categories, true)
        else {
            BaseActivity.ViewHelpers.showToast(target.requireContext(), target.getString(R.string.system_error))
            target.loadCategories()
        }

    }

    private fun clearHistory(target: SpecialityHistoryFragment) {
        // The list in memory is cleared and the adapter refreshed at once, while ClearHistoryTask
        // with argument 3 runs on a new background thread, so the screen does not wait for it.
        target.history.clear()
        Thread(ClearHistoryTask(3)).start()
        target.adapter.setDataSet(target.history)
        target.adapter.notifyDataSetChanged()
        val noResultLayout =
            target.requireView().findViewById<FrameLayout>(R.id.no_result_layout)
        // The list is now empty, so the no-result layout is shown.
        noResultLayout.visibility = View.VISIBLE

    }

    /**
     * Restores the sign-up tab state. The social login buttons are shown and the loading flag is
     * turned off. The signup tab is highlighted in the primary color with a border chosen by
     * layout direction, the login tab is greyed with border_r01, and all three button labels are
     * set to their sign-up texts.
     */
    private fun getBack(target: SignUpActivity) {
        target.setSocialLoginVisible(true)
        target.findViewById<Button>(R.id.signUp_button).text = target.getString(R.string.signup_by_email)
        target.loadingVisible = false
        // Right-to-left layouts get border_r1; every other direction gets border_r0.
        if (target.config.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            target.findViewById<TextView>(R.id.signup_button).background =
                target.resources.getDrawable(R.drawable.border_r1)
        } else {
            target.findViewById<TextView>(R.id.signup_button).background =
                target.resources.getDrawable(R.drawable.border_r0)
        }
        target.findViewById<TextView>(R.id.login_button)
            .setTextColor(target.resources.getColor(R.color.dark_gray_text))
        target.findViewById<TextView>(R.id.signup_button)
            .setTextColor(target.resources.getColor(R.color.colorPrimaryDark))
        target.findViewById<TextView>(R.id.login_button).background.alpha = 0
        target.findViewById<TextView>(R.id.login_button).background =
            target.resources.getDrawable(R.drawable.border_r01)
        target.findViewById<Button>(R.id.googleView).text = target.getString(R.string.signup_by_google)
        target.findViewById<Button>(R.id.facebookView).text = target.getString(R.string.signup_by_facebook)
        target.findViewById<Button>(R.id.signUp_button).text = target.getString(R.string.signup_by_email)
    }

    private fun close(target: BottomSheetDialog) {
        target.dismiss()
    }

    private fun changeEmail(target: SettingActivity) {
        val intent = Intent(target, ChangePasswordActivity::class.java)
        // ChangePasswordActivity is opened for this path too; the boolean extra isEmail set to
        // true tells this path apart from the password path.
        intent.putExtra("isEmail", true)
        target.startActivity(intent)

    }

    private fun contactUs(target: TimelineActivity) {
        // The drawer opens only if it is not already open, so a tap while it is open does nothing.
        if (!target.drawerLayout.isDrawerOpen(Gravity.START)) {
            target.drawerLayout.openDrawer(Gravity.START)
        }
    }

    private fun noEdu(target: OpportunitySearchActivity) {
        // Request code 1 identifies FilterBy's result when OpportunitySearchActivity receives it
        // in onActivityResult.
        target.startActivityForResult( Intent(target, FilterBy::class.java), 1)
    }
}
