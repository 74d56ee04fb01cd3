/*
 * Handles the result of the opportunity-country query for OrganizationDirectoryActivity. On
 * success, each returned country is added in two places: as a Country to the activity class's
 * shared countries list, and as an id/name MultiSelectItem to that activity's filterOptions. On
 * error, the exception text is only printed.
 */
package app.organization

import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.api.Response
import app.blog2.MultiSelectItem
import app.graphql.GetOpportunityCountriesQuery
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity

class ActivityCountryCallback(activity: OrganizationDirectoryActivity) :
    ApiCall.BaseCallback<GetOpportunityCountriesQuery.Data>() {
    val activity = activity
    override fun onError(e: AppException) {
        val inaCaseOfError = "e = $e"
        print(inaCaseOfError)
    }

    override fun onSuccess(response: Response<GetOpportunityCountriesQuery.Data>) {
        val data = response.data
        // Throws if the response has no data. A null or empty country list adds nothing.
        val countriesList = data!!.getOpportunityCountriesList
        if (!countriesList.isNullOrEmpty()) {
            for (country in countriesList) {
                // The place id must be numeric text, or toString().toInt() throws. A null place or
                // count throws at its !! partway through, and the countries already added stay in
                // the lists.
                OrganizationDirectoryActivity.countries.add(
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
                activity.filterOptions.add(
                    MultiSelectItem(
                        country.place!!.id.toString().toInt(),
                        country.place!!.name.toString()
                    )
                )
            }
        }
    }
}
