package app.lookup

import com.nortetra.androidfor9a.database.CountryModel

/**
 * Contract for a country list that keeps a separate selected subset and resolves titles by country
 * code.
 */
interface CountryPicker {
    fun refresh()

    fun getCountries(): ArrayList<CountryModel>
    fun getSelectedCountries(): ArrayList<CountryModel>
    fun getCountryTitle(code: String): String
    fun addCountry(country: CountryModel)

    // The same operations under the names the implementation and its callers use.
    fun deleteAll()
    fun getLanguages(): ArrayList<CountryModel>
    fun getTitleByCode(code: String): String
    fun insert(country: CountryModel)
}
