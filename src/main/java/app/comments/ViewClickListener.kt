/*
 * Dispatches a click by which, casting obj1 to the dialog, activity or fragment the code expects;
 * all of these implement View.OnCreateContextMenuListener. 0 dismisses an AlertDialog, and 1 calls
 * onBackPressed on AboutActivity. 2 to 4 reload SplashActivity, FollowedOrganizationsActivity or
 * OrganizationDirectoryActivity, and 5 adds a social entry on EditProfileActivity. Any other value
 * opens OneSelectLangActivity from CountryFragment for a result. Each reload case restarts its
 * activity with its own Intent when connected, and otherwise shows an error toast and keeps the
 * reload button visible.
 */
package app.comments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import app.base.AppAnalytics
import app.registration.CountryFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.drawer.AboutActivity
import com.nortetra.androidfor9a.main.OneSelectLangActivity
import com.nortetra.androidfor9a.main.SplashActivity
import com.nortetra.androidfor9a.org.FollowedOrganizationsActivity
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity
import com.nortetra.androidfor9a.profile.EditProfileActivity

class ViewClickListener(
        val obj1: View.OnCreateContextMenuListener,
        val which: Int
) : View.OnClickListener {

    override fun onClick(view: View) {


        when (which){
            0 ->{
                // This is android.app.AlertDialog, the same class ActionClickListener builds. A
                // dialog of any other class fails this cast.
                val dialog=obj1 as AlertDialog
                dialog.dismiss()

            }
            1 ->{
                val activity = obj1 as AboutActivity
                activity.onBackPressed()
            }
            // reconect button
            2->{
                val activity = obj1 as SplashActivity

                // The connectivity check goes through AppAnalytics.ServiceHelper here. Cases 3 and
                // 4 query ConnectivityManager directly and treat a null activeNetworkInfo as
                // offline.
                if (AppAnalytics.ServiceHelper.isNetworkConnected(activity.applicationContext)) {
                    // Finishing and then starting the activity with its own Intent replaces this
                    // instance with a fresh one, which reloads the screen.
                    activity.finish()
                    activity.startActivity(activity.intent)
                    activity.findViewById<View>(R.id.reload_button).visibility = View.GONE
                } else {
                    Toast.makeText(activity, activity.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
                    activity.findViewById<View>(R.id.reload_button).visibility = View.VISIBLE
                }
            }
            // reload button
            3->{
                val activity=obj1 as FollowedOrganizationsActivity
                // The connection state is read once, when the click happens. It is not watched
                // afterwards, so a later network change needs another tap.
                val connectivityManager = activity?.applicationContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected

                if (isConnected) {
                    activity.finish()
                    activity.startActivity(activity.intent)
                    activity.findViewById<View>(R.id.reload_button).visibility = View.GONE
                } else {
                    Toast.makeText(activity, activity.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
                    activity.findViewById<View>(R.id.reload_button).visibility = View.VISIBLE
                }
            }

            //reload fro error
            4->{
                val activity = obj1 as OrganizationDirectoryActivity

                val connectivityManager = activity?.applicationContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {
                    activity.finish()
                    activity.startActivity(activity.intent)
                    activity.findViewById<View>(R.id.reload_button).visibility = View.GONE
                } else {
                    Toast.makeText(activity, activity.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show()
                    activity.findViewById<View>(R.id.reload_button).visibility = View.VISIBLE
                }
            }

            5 ->{
                val activity = obj1 as EditProfileActivity

                activity?.addSocialEntry()
            }

            else -> {
                val fragment = obj1 as CountryFragment
                // counter is set to 2 right before use, so both the code extra and the request
                // code are 2. For example, the fragment's onActivityResult then receives
                // requestCode 2.
                CountryFragment.counter = 2
                val intent1 = Intent(fragment.requireContext(), OneSelectLangActivity::class.java)
                // The fragment's countries are passed under the key list as a parcelable list,
                // which requires Parcelable elements.
                intent1.putParcelableArrayListExtra("list", fragment.countries)
                intent1.putExtra("code", CountryFragment.counter)
                // Started from the fragment rather than its activity, so the result is delivered
                // to the fragment's onActivityResult.
                fragment.startActivityForResult(intent1, CountryFragment.counter)
            }
        }

    }
}
