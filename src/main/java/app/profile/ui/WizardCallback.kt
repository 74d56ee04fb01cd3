/*
 * Appends a fetched Wizard's education levels and specialities to the edit-profile activity's two
 * lists. Items are added rather than replaced, so a repeated response adds them again. A failed
 * call only shows a toast.
 */
package app.profile.ui

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Wizard
import com.nortetra.androidfor9a.profile.EditProfileActivity
import app.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class WizardCallback(private val activity: EditProfileActivity) : Callback<Wizard> {

    override fun onFailure(call: Call<Wizard>, t: Throwable) {
        BaseActivity.showToast(activity,activity.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<Wizard>, response: Response<Wizard>) {

        if (response.isSuccessful) {
            activity.wizardList.addAll(response.body()!!.education_level!!)
            activity.wizardListSecondary.addAll(response.body()!!.specialities!!)
        }
    }
}
