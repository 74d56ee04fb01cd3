/*
 * Retrofit callback for the log-in request, which splits on its first check. The error path hides
 * the loader and shows a dialog. The success path stores the session, moves to the timeline and
 * closes the sign-up screen. A network failure takes a third, shorter path with the generic system
 * error.
 */
package app.registration

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import app.base.AppAnalytics
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.Message
import com.nortetra.androidfor9a.models.User
import com.nortetra.androidfor9a.signup.SignUpActivity
import net.ApiResponseValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the e-mail log-in sent from SignUpActivity: on success the session token (the
 * "authentication" header) and the user are stored, the device token is sent and the timeline
 * opens; otherwise the loading view is hidden and the server's message (or the app's) is shown.
 */
class LoginCallback(private val activity: SignUpActivity) : Callback<User> {

    override fun onResponse(call: Call<User>, response: Response<User>) {
        val user = response.body()
        // The token is read from the response headers. Without it the log-in counts as failed,
        // even when a user body came back.
        val token = response.headers()["authentication"]
        // Three conditions must all hold: a valid response, a non-null user and the header token.
        if (!ApiResponseValidator.isValid(call, "call", response, "response") || user == null || token == null) {
            (activity.findCachedView(R.id.loading_view) as FrameLayout).visibility = View.GONE
            // The server's message (e.g. a wrong password) when it sent one, else the app's own.
            val message = try { Gson().fromJson(response.errorBody()?.charStream(), Message::class.java)?.message } catch (e: Exception) { null }
            // A missing or non-JSON error body is caught and gives null; like an empty message, it
            // shows login_error.
            activity.showMessageDialog(activity, if (message.isNullOrEmpty()) activity.getString(R.string.login_error) else message)
            return
        }
        (activity.findCachedView(R.id.loading_view) as FrameLayout).visibility = View.GONE
        // The token is kept both in preferences, for later launches, and in AppController, for
        // requests made in this process.
        AppController.getPrefs().saveAuthToken(token)
        AppController.authToken = token
        AppController.getPrefs().saveFcmToken(activity.fcmToken)
        // The user id is sent as text; for example, 42 becomes "42".
        AppAnalytics.ServiceHelper.sendDeviceToken(user.id.toString(), AppController.deviceToken)
        AppController.getPrefs().saveUser(user)
        activity.startActivity(Intent(activity, TimelineActivity::class.java))
        activity.hideKeyboard()
        // finish removes the sign-up screen from the back stack, so pressing back on the timeline
        // does not return to it.
        activity.finish()
    }

    override fun onFailure(call: Call<User>, t: Throwable) {
        (activity.findCachedView(R.id.loading_view) as FrameLayout).visibility = View.GONE
        activity.showMessageDialog(activity, activity.getString(R.string.system_error))
    }
}
