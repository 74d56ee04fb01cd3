/*
 * Handles the profile fetch that ServiceHelper.isLoggedIn enqueues: a successful response replaces
 * the stored user and sets IS_FILL to true, while error statuses and failures are ignored.
 */
package app.base

import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * UserFetchCallback — saves fetched User to preferences and sets IS_FILL.
 */
class UserFetchCallback : Callback<User> {
    override fun onResponse(call: Call<User>, response: Response<User>) {
        if (response.isSuccessful) {
            // A successful response with no body throws here because of the non-null assertion.
            val user = response.body()!!
            AppController.preferences.saveUser(user)
            val editor = AppController.preferences.sharedPreferences.edit()
            editor.putBoolean("IS_FILL", true)
            // apply writes the flag asynchronously, after the in-memory preferences are already
            // updated.
            editor.apply()
        }
    }
    override fun onFailure(call: Call<User>, t: Throwable) {}
}
