package app.ui.clicks

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity

import app.base.BaseActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for the change-password request. The response has no body, so any 2xx status counts as
 * success.
 */
class ChangePasswordCallback(private val activity: ChangePasswordActivity) :
    Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // Non-2xx responses return early and leave the overlay and fields untouched.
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
     * Network or parsing failure hides the overlay and shows a generic error.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
        val context = activity
        BaseActivity.ViewHelpers.showToast(context, context.getString(R.string.system_error))
    }
}
