/*
 * Retrofit callback that stores the profile percentage in the activity's minProfile on a
 * successful response, and shows a system error toast when the call fails.
 */
package app.opportunity

import app.base.BaseActivity
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.PercentageModel
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class PercentageCallback(
    val activity: OpportunityActivityNew
) : Callback<PercentageModel> {
    public override fun onFailure(call: Call<PercentageModel>, error: Throwable) {
        BaseActivity.showToast(activity,
                activity.getString(R.string.system_error))
    }

    public override fun onResponse(
        call: Call<PercentageModel>,
        response: Response<PercentageModel>?
    ) {
        // An error HTTP status such as 404 is neither stored nor toasted, because onFailure covers
        // failures like network errors rather than error statuses; a null body on success throws.
        if (response != null && response.isSuccessful()) {
            val body = response.body()!!
            activity.minProfile = body.percentage
        }
    }
}
