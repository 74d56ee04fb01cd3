/*
 * Handles the wizard response for CountryFragment and stores its body as owner.wizard. When both
 * default_country and phone_code are non-empty, it sets defaultCountry and requests the country
 * list with notifyChange false. Otherwise the residence field gets a hint, the nationality text is
 * cleared and no list is fetched.
 */
package app.registration

import android.widget.TextView
import app.base.BaseActivity
import app.util2.ServiceLocator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.models.Wizard
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class WizardCallback(private val owner: CountryFragment) : Callback<Wizard> {
    override fun onFailure(call: Call<Wizard>, t: Throwable) {
        // context is null when the fragment is not attached, and then no toast is shown.
        if (owner.context == null) return
        BaseActivity.showToast(owner.context!!,
            owner.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<Wizard>, response: Response<Wizard>) {
        if (!response.isSuccessful) {
            return
        }
        owner.wizard = response.body()!!
        val wizard = owner.wizard
        // orEmpty treats a null value and an empty string alike, so either one takes the
        // early-return branch.
        if (!(wizard!!.default_country.orEmpty().isNotEmpty()
                    && wizard.phone_code.orEmpty().isNotEmpty())
        ) {
            val chooseResidence = owner.requireView().findViewById<TextView>(R.id.choose_place_of_residence)
            chooseResidence.setHint(R.string.enter_your_country)
            val choseNationality = owner.requireView().findViewById<TextView>(R.id.choose_nationality)
            choseNationality.text = ""
            return
        }
        owner.defaultCountry = wizard.default_country!!
        val countryCode = wizard.default_country!!
        val listener = CountryListCallback(
            owner, countryCode,
            false
        )
        (ServiceLocator.getInstance().getApi() as ApiRetrofit)
            .countries().enqueue(listener)
    }
}
