/*
 * Handles a view click by running one of three actions, chosen by kind, with target and payload
 * cast to the types that action needs. Kind 0 opens PodActivity for a pod id taken from a string.
 * Kind 1 relaunches the FilterBy screen when a network is connected, and otherwise shows a toast
 * and reveals the reload button. Any other kind flips the organization's follow button at once
 * and, when signed in, sends a follow/unfollow mutation whose callbacks set or restore the state.
 */
package app.home2

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.audio.PodActivity
import app.base.AppAnalytics
import app.errors.AppException
import app.graphql.FollowUnfollowOrgMutation
import app.network.ApiCall
import com.apollographql.apollo.api.Response
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.Organization
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import com.nortetra.androidfor9a.org.OrganizationActivity

// Shared click handler; [kind] selects which screen's action runs.
class ClickListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {
    /**
     * The clicked view is ignored; every input comes from the constructor values.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException if kind does not match the types passed as
                // target and payload.
                val x = target as HomeAdapter
                val y = payload as String
                val podIntent = Intent(x.context, PodActivity::class.java)
                // The payload string goes through HomeAdapter.extractValue before it is stored
                // under "podId".
                podIntent.putExtra("podId", HomeAdapter.extractValue(y))
                x.context.startActivity(podIntent)
            }
            1 -> {
                val x = target as com.nortetra.androidfor9a.opportunity.filter.FilterBy
                val y = payload as com.nortetra.androidfor9a.opportunity.filter.FilterBy
                val controller = x.applicationContext
                val cm = controller
                    .getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                val activeNetwork = cm
                    .activeNetworkInfo
                // A null active network counts as disconnected because of the ?: false fallback.
                if (activeNetwork?.isConnected
                    ?: false
                ) {
                    // Finishing and then starting the same intent relaunches the screen, and the
                    // reload button is hidden on this instance.
                    x.finish()
                    x.startActivity(x.intent)
                    x.findViewById<Button>(R.id.reload_button).visibility = View.GONE
                } else {
                    val text = x.getString(R.string.internet_connection_error)
                    val duration = Toast.LENGTH_LONG

                    // The payload, cast to FilterBy, serves as the toast's Context.
                    val toast = Toast.makeText(y, text, duration)
                    toast.show()

                    x.findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE
                }
            }
            else -> {
                val x = target as OrganizationActivity
                val y = payload as Organization
                // An empty savedSetting shows the sign-up dialog instead of toggling follow
                // state; any non-empty value enables the toggle.
                if (AppController.savedSetting.length == 0) {
                    x.showSignupDialog(x)
                } else if (y.isFollowed) {
                    val selector = x.resources
                        .getDrawable(
                            R.drawable.plus
                        )
                    selector.setColorFilter(
                        ContextCompat.getColor(x, R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to 60
                    // by 60 pixels first, or the icon would not size itself.
                    selector.setBounds(0, 0, 60, 60)
                    x.findViewById<Button>(R.id.button_follow_organization)
                        .setText(x.getString(R.string.follow_organization))
                    x.findViewById<Button>(R.id.button_follow_organization)
                        .setCompoundDrawables(
                            null, null, selector, null
                        )
                } else {
                    // The minus icon is left untinted, unlike the plus icon.
                    val selector = x.resources.getDrawable(R.drawable.minus)
                    selector.setBounds(0, 0, 60, 60)
                    x.findViewById<Button>(R.id.button_follow_organization)
                        .setText(x.getString(R.string.unfollow_organization))
                    x.findViewById<Button>(R.id.button_follow_organization)
                        .setCompoundDrawables(
                            null, null, selector, null
                        )
                }
                // Signed in: the follow or unfollow goes to the server, and its answer sets the state.
                if (AppController.savedSetting.isNotEmpty()) ApiCall(AppAnalytics.ServiceHelper.buildApiClient().mutate(FollowUnfollowOrgMutation(y.id))).enqueue(object : ApiCall.BaseCallback<FollowUnfollowOrgMutation.Data>() {
                    // isFollowed becomes true only when the message is exactly "Followed"; null
                    // data or any other message makes it false. The button is not redrawn here.
                    override fun onSuccess(response: Response<FollowUnfollowOrgMutation.Data>) { y.isFollowed = response.data?.followUnfollowOrganization?.message == "Followed" }
                    override fun onError(e: AppException) {
                        print(e)
                        // The button is rebuilt from isFollowed, still at its pre-click value,
                        // which undoes the change made at the click. runOnUiThread puts the view
                        // updates on the main thread.
                        x.runOnUiThread {
                            val button = x.findViewById<Button>(R.id.button_follow_organization)
                            val selector = x.resources.getDrawable(if (y.isFollowed) R.drawable.minus else R.drawable.plus)
                            if (!y.isFollowed) selector.setColorFilter(ContextCompat.getColor(x, R.color.white), PorterDuff.Mode.SRC_IN)
                            selector.setBounds(0, 0, 60, 60)
                            button.setText(x.getString(if (y.isFollowed) R.string.unfollow_organization else R.string.follow_organization))
                            button.setCompoundDrawables(null, null, selector, null)
                        }
                    }
                })
            }
        }
    }
}
