/*
 * Handles the Retrofit reply to an e-mail check for EmailFragment. Status 1 caches the checked
 * address and moves the presenter to the next page, and any other status shows the email_error
 * dialog. A transport failure shows system_error, and both error paths hide the fragment's loading
 * view.
 */
package app.registration

import android.view.View
import app.base.ListFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.ValidateEmailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailValidationCallback(private val email: String, private val fragment: EmailFragment) :
		Callback<ValidateEmailResponse> {
	
	override fun onResponse(
			call: Call<ValidateEmailResponse>,
			response: Response<ValidateEmailResponse>
	) {
		// A non-2xx response does nothing here, so the loading view stays visible.
		if (response.isSuccessful) {
			val result: Response<ValidateEmailResponse> = response
			val email_user = result.body()!!
			if (email_user.status==1){
				ListFragment.cache.put("email", email)
				fragment.presenter!!.nextPage(false)
			}else{
				fragment.activityHelper.showMessageDialog(
						fragment.context!!, fragment.getString(R.string.email_error))
				fragment.loadingView.visibility = View.GONE
			}
		}

	}
	
	override fun onFailure(call: Call<ValidateEmailResponse>, t: Throwable) {
		fragment.loadingView.visibility = View.GONE
		fragment.activityHelper.showMessageDialog(
				fragment.requireContext(),
				fragment.getString(R.string.system_error))
	}
}
