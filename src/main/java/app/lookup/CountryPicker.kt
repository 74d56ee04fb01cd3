package app.lookup

import com.nortetra.androidfor9a.database.CountryModel

/**
 * Contract for a country list that keeps a separate selected subset and resolves titles by country
 * code.
 */
interface CountryPicker {
    fun deleteAll()

    fun getCountries(): ArrayList<CountryModel>
    fun getLanguages(): ArrayList<CountryModel>
    fun getTitleByCode(code: String): String
    fun insert(country: CountryModel)
}
