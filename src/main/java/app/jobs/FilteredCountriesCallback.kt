/*
 * Fills the jobs fragment's country filter from the opportunity-countries query. Each country,
 * with its count, is also appended to the shared JobsFragment.countries list. Errors are only
 * printed, and the adapter keeps its items.
 */
package app.jobs

import app.blog2.MultiSelectItem
import app.errors.AppException
import app.graphql.GetOpportunityCountriesQuery
import com.apollographql.apollo.api.Response
import com.nortetra.androidfor9a.models.Country
import app.network.ApiCall

class FilteredCountriesCallback(val fragment: JobsFragment) : ApiCall.BaseCallback<GetOpportunityCountriesQuery.Data>() {

    override fun onSuccess(response: Response<GetOpportunityCountriesQuery.Data>) {
        // A null data payload throws; a null country list leaves everything as it was.
        response.data!!.getOpportunityCountriesList?.let { items ->
            if (items.isNotEmpty()) {
                val countries = ArrayList<MultiSelectItem>()

                for (j in items) {
                    j.place!!.let { p ->
                        countries.add(MultiSelectItem(p.id.toInt(), p.name.toString()))
                        // The shared list is only appended to here, so each successful response
                        // adds its countries again.
                        JobsFragment.countries.add(Country(p.name.toString(), "", p.id.toInt(), j.count!!, "", j.country.toString(), ""))
                    }

                }

                if (countries.isNotEmpty()) {
                    fragment.filterAdapter.countryItems = countries
                }
            }
        }
    }

    override fun onError(e: AppException) {
        print("e = $e")
    }
}
