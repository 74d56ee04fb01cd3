/*
 * Turns the reply to a change-email request into updates on ChangePasswordActivity. Retrofit calls
 * onResponse for any HTTP reply and calls onFailure only when no reply could be obtained, for
 * example on a network error.
 */
package app.ui.clicks

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity
import com.nortetra.androidfor9a.models.Message

import app.base.BaseActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the change-email request. It clears the loading overlay and both password
 * fields when the server reports status 1; any other status hides the overlay and shows the server's message.
 */
class ChangeEmailCallback(private val activity: ChangePasswordActivity) :
    Callback<Message> {
    override fun onResponse(call: Call<Message>, response: Response<Message>) {
        // A non-2xx reply returns here without changing the screen, so only a successful body
        // reaches the status check.
        if (!response.isSuccessful) return
        // If a successful reply has an empty body, the !! operator throws NullPointerException.
        val message :Message = response.body()!!
        // Only status 1 counts as success; any other value falls through to the else branch.
        if (message.status == 1) {
            activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
            val etPassword = activity.findViewById(R.id.et_password) as EditText
            etPassword.setText("")
            val etPassword2 = activity.findViewById(R.id.et_password_again) as EditText
            etPassword2.setText("")
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.update_email),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
            BaseActivity.ViewHelpers.showToast(activity, message.message)
        }
    }

    /**
     * There is no server message on this path, so the generic system error is shown.
     */
    override fun onFailure(call: Call<Message>, t: Throwable) {
        activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
        val context = activity
        BaseActivity.ViewHelpers.showToast(context, context.getString(R.string.system_error))
    }

}
