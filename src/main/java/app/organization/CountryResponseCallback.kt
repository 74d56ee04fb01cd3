/*
 * Handles the result of the opportunity-country query that OrganizationDirectoryFragment enqueues
 * with the argument "Org". Each returned country is added as a Country to the fragment class's
 * shared countries list, which CountryCodes searches, and as an id/name MultiSelectItem to that
 * fragment's locations options. Errors are only printed.
 */
package app.organization

import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.api.Response
import app.blog2.MultiSelectItem
import app.graphql.GetOpportunityCountriesQuery
import com.nortetra.androidfor9a.models.Country

class CountryResponseCallback(fragment: OrganizationDirectoryFragment) :
    ApiCall.BaseCallback<GetOpportunityCountriesQuery.Data>() {
    val fragment = fragment
    override fun onError(e: AppException) {
        val inaCaseOfError = "e = $e"
        print(inaCaseOfError)
    }

    override fun onSuccess(response: Response<GetOpportunityCountriesQuery.Data>) {
        val data = response.data
        // Throws if the response has no data. A null or empty list adds nothing.
        val countriesList = data!!.getOpportunityCountriesList
        if (!countriesList.isNullOrEmpty()) {
            for (country in countriesList) {
                // Entries are appended, not replaced, so every successful response adds its
                // countries again.
                OrganizationDirectoryFragment.countries.add(
                    Country(
                        country.place!!.name.toString(),
                        "",
                        country.place!!.id.toString().toInt(),
                        country.count!!,
                        "",
                        country.country.toString(),
                        ""
                    )
                )
                // Uses the same place id as the Country entry above, so both lists refer to a
                // country by one number.
                fragment.locations.add(
                    MultiSelectItem(
                        country.place!!.id.toString().toInt(),
                        country.place!!.name.toString()
                    )
                )
            }
        }
    }
}
