/*
 * Runs the country step of registration. Creating the view enqueues a wizard request, and its
 * WizardCallback may set defaultCountry and fetch the country list through CountryListCallback.
 * That callback fills countries, cities and defaultCountryTitle. onActivityResult takes each
 * picked name and code back by resultCode: 1 for nationality, 2 for residence and 5 for city. The
 * picked codes are stored in the shared ListFragment.registrationData map. Picking a residence
 * that differs from the wizard's default country fetches the list again, so the cities follow the
 * new country.
 */
package app.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.base.AppAnalytics
import app.base.ListFragment
import app.comments.ViewClickListener
import app.home.ViewClickListener2
import app.util2.ServiceLocator
import app.screens.ActionClickListener
import actions.ClickRouter
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.Wizard

class CountryFragment : ListFragment() {
    /**
     * Set by WizardCallback and by a residence pick; reading it before either throws.
     */
    lateinit var defaultCountry: String
    /**
     * Replaced by the wizard response body. Until then it is a freshly built Wizard rather than
     * null, so a residence pick made before the response compares against that object's
     * default_country.
     */
    @JvmField
    var wizard: Wizard? = Wizard()
    /**
     * CountryListCallback refills this list in place, so the list object itself never changes.
     */
    @JvmField
    val countries: ArrayList<Country> = ArrayList()
    /**
     * Holds only the cities filed under the last requested country code, refilled in place.
     */
    @JvmField
    val cities: ArrayList<Country> = ArrayList()
    /**
     * The title of the country whose code matched the last list request. It stays unchanged when
     * no code matched.
     */
    @JvmField
    var defaultCountryTitle = ""

    init {
        // (a helper object was built here and thrown away unused; dropped)
    }

    /**
     * The branch is chosen by resultCode, not requestCode, and codes other than 1, 2 and 5 are
     * ignored. Each branch needs non-null data carrying result_phone_key and result_code, or the
     * !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            1 -> {
                val resultName = data!!.getStringExtra("result_name")
                val resultCode = data.getStringExtra("result_code")
                val resultPhoneKey = data.getStringExtra("result_phone_key")!!
                val chooseNationality = requireView().findViewById<TextView>(R.id.choose_nationality)
                chooseNationality.text = resultName
                // The code, not the displayed name, is what goes into registrationData.
                ListFragment.registrationData["nationality"] = resultCode!!
            }
            2 -> {
                val resultName = data!!.getStringExtra("result_name")
                val resultCode = data.getStringExtra("result_code")
                val resultPhoneKey = data.getStringExtra("result_phone_key")!!
                val chooseResidence = requireView().findViewById<TextView>(R.id.choose_place_of_residence)
                chooseResidence.text = resultName
                ListFragment.registrationData["place_of_residence"] = resultCode!!
                // The picked country becomes the one the city reload (ResidenceUpdateTask) stores.
                defaultCountry = resultCode
                val wizard = wizard
                // The list is fetched again only when the pick differs from the wizard default.
                // notifyChange is true here, which CountryListCallback forwards to
                // ResidenceUpdateTask.
                if (resultCode != wizard!!.default_country) {
                    val listener = CountryListCallback(
                        this,
                        resultCode, true
                    )
                    (ServiceLocator.getInstance().getApi() as ApiRetrofit)
                        .countries().enqueue(listener)
                }
            }
            5 -> {
                val resultName = data!!.getStringExtra("result_name")
                val resultCode = data.getStringExtra("result_code")
                val resultPhoneKey = data.getStringExtra("result_phone_key")!!
                val chooseCity = requireView().findViewById<TextView>(R.id.choose_city)
                chooseCity.text = resultName
                ListFragment.registrationData["city"] = resultCode!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.choose_country, container, false)
        // The wizard request is sent on every view creation. Its callback finds views through
        // requireView, so the view must still exist when the response arrives.
        val listener =
            WizardCallback(this)
        (ServiceLocator.getInstance().getApi() as ApiRetrofit)
            .wizardList().enqueue(listener)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppAnalytics.logPageView("Country_Registration")
        try {
            val tv = requireView().findViewById<View>(
                R.id.choose_nationality
            ) as TextView
            tv.setOnClickListener(ViewClickListener2(this, 4))
            val textView = requireView()
                .findViewById<View>(R.id.number_of_page) as TextView
            // Step 7 of 7, the last page of the flow.
            textView.text = "7" + getString(R.string.page_of) + "7"
            val chooseResidence = requireView().findViewById<TextView>(R.id.choose_place_of_residence)
            chooseResidence.setOnClickListener(ViewClickListener(this, 6))
            val chooseCity = requireView().findViewById<TextView>(R.id.choose_city)
            chooseCity.setOnClickListener(ClickRouter(this, 7))
            val button = requireView().findViewById<Button>(R.id.button_next)
            button.setOnClickListener(ActionClickListener(6, this))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmField
        var counter = 0
    }
}
