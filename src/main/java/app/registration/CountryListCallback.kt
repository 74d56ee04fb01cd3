/*
 * Handles the country-list response for CountryFragment. It copies the response's countries, and
 * the cities filed under the requested code, into the fragment's own lists and records the
 * matching country's title. It then runs ResidenceUpdateTask on a new thread and blocks until the
 * task ends. A failed call shows a system-error toast, and an unsuccessful HTTP response returns
 * without touching the fragment.
 */
package app.registration

import app.base.BaseActivity
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.MainListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * notifyChange is false for the first load from WizardCallback and true after a residence pick. It
 * is only forwarded to ResidenceUpdateTask.
 */
internal class CountryListCallback internal constructor(
    private val owner: CountryFragment,
    private val countryCode: String,
    private val notifyChange: Boolean
) : Callback<MainListModel> {
    override fun onFailure(call: Call<MainListModel>, t: Throwable) {
        BaseActivity.showToast(owner.context!!,
            owner.context!!.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<MainListModel>, response: Response<MainListModel>) {
        if (!response.isSuccessful) {
            return
        }
        val countryListModel = response.body()
        val countryList = countryListModel!!.countries
        // Cities are keyed by country code; a code with no entry gets an empty list before the non-null
        // assertion below.
        val cityList = countryListModel.cities[countryCode] ?: arrayListOf()
        val listCities = cityList!!.toList()
        val cities = ArrayList<Country>()
        for (city in listCities) {
            // A city keeps only its name and id; the other fields are blank or zero.
            val country = Country(
                "", city.name,
                city.id, 0, "", "", ""
            )
            cities.add(country)
        }
        // Both branches leave the list holding just the new items while keeping the same list
        // object.
        if (owner.cities.isNotEmpty()) {
            owner.cities.removeAll(owner.cities.toSet())
            owner.cities.addAll(cities)
        } else {
            owner.cities.addAll(cities)
        }
        val countries = ArrayList<Country>()
        for (item in countryList) {
            val country = Country(
                item.title, "", item.id, item.count, "", item.code, ""
            )
            // For example, when the requested code equals an item's code, that item's title goes
            // into defaultCountryTitle. With no match, the previous title stays.
            if (countryCode == item.code) {
                owner.defaultCountryTitle = item.title
            }
            countries.add(country)
        }
        if (owner.countries.isNotEmpty()) {
            owner.countries.removeAll(owner.countries.toSet())
            owner.countries.addAll(countries)
        } else {
            owner.countries.addAll(countries)
        }
        // Runs the update on a worker thread and waits for it to finish
        val task = ResidenceUpdateTask(
            notifyChange, owner
        )
        // The task runs only after both lists are refilled, so it sees the new data.
        val thread = Thread(task)
        thread.start()
        thread.join()
    }
}
