/*
 * Runs one of five actions for a click, chosen by the type code given to the constructor, and
 * casts live to the receiver that action expects. A type code paired with the wrong live object
 * throws ClassCastException only when the click happens. Codes 0 to 3 open a link, restart after a
 * connectivity check, or dismiss one of two dialog classes; every other code, negatives included,
 * ends sign-up as a non-guest.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.drawer.SettingActivity
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.language.LanguageActivity
import com.nortetra.androidfor9a.signup.SignUpActivity

// One listener for several unrelated clicks: [type] picks the action, [live] is its target.
class ActionClickListener(val type: Int, val live: Any): View.OnClickListener{
    /**
     * The view argument is never read; type and live alone decide what happens.
     */
    override fun onClick(view: View?) {
        when(type){
            0 -> {
                val activity = live as SettingActivity
                val googleUrl =
                    if (AppController.language == "ar") "https://www.site.example/privacy-policy" else "https://www.site.example/en/privacy-policy"
                // ACTION_VIEW with this Uri hands it to whichever app handles it; the URL depends
                // only on whether AppController.language equals "ar", so any other language gets
                // the second URL.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleUrl)))
            }
            1 -> {
                val activity = live as LanguageActivity
                val cm = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                // activeNetworkInfo may be null when there is no network; the safe call plus ==
                // true counts null as disconnected.
                val isConnected = activeNetwork?.isConnected == true
                if (!isConnected)
                    Toast.makeText(activity, activity.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
                else {
                    // When online, the activity finishes and starts itself again with its own
                    // launch intent, then hides the reload button on the layout it still holds.
                    activity.finish()
                    activity.startActivity(activity.intent)
                    val button = activity.findViewById<Button>(R.id.reload_button)
                    button.visibility = View.GONE
                }
                // The offline case is tested a second time, so offline clicks both show the toast
                // and make the reload button visible.
                if (!isConnected){
                    activity.findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE

                }
            }
            2 -> {
                // Code 2 takes the platform android.app.AlertDialog and code 3 the AppCompat one;
                // they are separate classes, so the wrong kind fails the cast.
                val dialog = live as AlertDialog
                dialog.dismiss()
            }
            3 -> {
                val dialog = live as androidx.appcompat.app.AlertDialog
                dialog.dismiss()
            }
            else -> {
                val activity = live as SignUpActivity
                val savedSetting = AppController.savedSetting
                // A non-empty savedSetting is reset to the empty string; an empty one is left
                // unchanged.
                if (savedSetting.length > 0) {
                    AppController.savedSetting = ""
                }
                activity.startActivity(Intent(activity, TimelineActivity::class.java))
                // Guest is written as false with apply(), which saves in the background, after
                // TimelineActivity has already been started.
                val editor = (AppController.preferences.edit())
                editor.putBoolean("Guest", false)
                editor.apply()
                // Finishing removes sign-up from the back stack, so Back from the timeline does
                // not return to it.
                activity.finish()
            }
        }
    }
}
