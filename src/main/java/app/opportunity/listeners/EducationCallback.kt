package app.opportunity.listeners

import app.graphql.GetOpportunityCountriesQuery
import app.blog2.MultiSelectItem
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.opportunity.filter.FilterBy

class EducationCallback(private val filterBy: FilterBy) : ApolloCall.Callback<GetOpportunityCountriesQuery.Data>() {
    /**
     * Failures are only printed, and the filter lists stay as they were.
     */
    override fun onFailure(e: ApolloException) {
        print(e.toString())
    }

    override fun onResponse(response: Response<GetOpportunityCountriesQuery.Data>) {
        val data = response.data
        // Throws if the response carries no data, for example when the server returns only errors.
        // An entry with no place or count also throws below.
        val countriesList = data!!.getOpportunityCountriesList

        if (!(countriesList.isNullOrEmpty())) {
            // The shared country list is refilled with this screen's countries (another screen may
            // have filled it), so a chosen country's code is looked up in the list this screen shows.
            FilterBy.countries.clear()
            for (country in countriesList) {
                FilterBy.countries.add(Country(
                    country.place!!.name.toString(),
                    "",
                    country.place!!.id.toInt(),
                    country.count!!,
                    "",
                    country.country.toString(),
                    ""
                ))
                // Every country is appended as a nationality option with no duplicate check, so a
                // repeated response adds it twice.
                filterBy.nationalityFilters.add(MultiSelectItem(country.place!!.id.toInt(), country.place!!.name.toString()))
            }
        }
    }
}
