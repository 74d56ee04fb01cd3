/*
 * Handles the reply to a change-password request for ChangePasswordActivity. The body type is
 * Void, so success is judged only by the HTTP status. When the request is refused, the error body
 * is parsed as a Message to show the server's text. When it succeeds, the new and old password
 * fields are cleared and a confirmation toast is shown.
 */
package app.ui.clicks

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity
import com.nortetra.androidfor9a.models.Message
import com.google.gson.Gson

import app.base.BaseActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordCallback(private val activity: ChangePasswordActivity) :
    Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // A refused change (e.g. a wrong old password) hides the overlay and shows the server's message.
        if (!response.isSuccessful) {
            activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
            // The parse is wrapped in try, so a missing, empty or malformed error body gives null,
            // and the generic system error string is shown instead.
            val message = try { Gson().fromJson(response.errorBody()?.charStream(), Message::class.java)?.message } catch (e: Exception) { null }
            BaseActivity.ViewHelpers.showToast(activity, message ?: activity.getString(R.string.system_error))
        }
        // Returning here stops the success steps below from running after the error toast.
        if (!response.isSuccessful) return
        activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
        val etPassword = activity.findViewById(R.id.et_password) as EditText
        etPassword.setText("")
        val etPassword2 = activity.findViewById(R.id.et_old_password) as EditText
        etPassword2.setText("")
        Toast.makeText(
            activity.applicationContext,
            activity.getString(R.string.password_updated),
            Toast.LENGTH_LONG
        )
            .show()
    }

    /**
     * Called when no HTTP reply arrived at all; it hides the overlay and shows the generic error.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
        val context = activity
        BaseActivity.ViewHelpers.showToast(context, context.getString(R.string.system_error))
    }
}
