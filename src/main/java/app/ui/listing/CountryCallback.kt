/*
 * Fills the shared FilterBy.countries list from the response to a country-list query. Entries are
 * added only while that list is still empty, so a later response does not append a second copy.
 * Errors are turned into text and printed.
 */
package app.ui.listing

import app.errors.AppException
import app.graphql.GetOpportunityCountriesQuery
import com.apollographql.apollo.api.Response
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import app.network.ApiCall

class CountryCallback : ApiCall.BaseCallback<GetOpportunityCountriesQuery.Data>() {
    override fun onSuccess(response: Response<GetOpportunityCountriesQuery.Data>) {
        val data = response.data!!
        val countries = data.getOpportunityCountriesList
        // A null or empty result leaves the list untouched, and so does a FilterBy.countries that
        // already holds entries.
        if (countries != null && countries.isNotEmpty() && FilterBy.countries.isEmpty()) {
            for (item in countries) {
                // Each entry becomes a Country from the place name, place id, count and country,
                // with blank strings elsewhere. A null place or count throws.
                FilterBy.countries.add(
                    Country(
                        item.place!!.name.toString(),
                        "",
                        item.place.id.toInt(),
                        item.count!!.toInt(),
                        "",
                        item.country.toString(),
                        ""
                    )
                )
            }
        }
    }

    override fun onError(e: AppException) {
        val error = e.toString()
        print(error)

    }
}
