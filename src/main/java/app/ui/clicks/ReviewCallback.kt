/*
 * Reports the result of sending a review from ContactUs. Any HTTP reply, whatever its status,
 * hides the keyboard and shows the review-sent message; only a request that fails to complete
 * shows the system error.
 */
package app.ui.clicks

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.drawer.ContactUs

import app.base.BaseActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewCallback(private val contactUs: ContactUs) :
    Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        contactUs.hideKeyboard()
        BaseActivity.ViewHelpers.showToast(contactUs,contactUs.getString(R.string.send_review))
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        BaseActivity.ViewHelpers.showToast(contactUs,contactUs.getString(R.string.system_error))
    }
}
