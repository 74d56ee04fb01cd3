package app.jobs

import androidx.activity.result.d_2
import app.blog2.MultiSelectItem
import app.errors.AppException
import app.graphql.GetOpportunityCountriesQuery
import app.mapping.ApiResult
import com.nortetra.androidfor9a.models.Country
import app.client.ScreenType

class FilteredCountriesCallback(val fragment: JobsFragment) : ScreenType.BaseCallback<GetOpportunityCountriesQuery.Data>() {

    override fun onSuccess(response: ApiResult<GetOpportunityCountriesQuery.Data>) {
        // Throws if data is null. A null or empty list leaves everything unchanged.
        response.data!!.getOpportunityCountriesList?.let { items ->
            if (items.isNotEmpty()) {
                val countries = ArrayList<MultiSelectItem>()

                for (j in items) {
                    // Throws if place is null, or if count is null on line 354.
                    j.place!!.let { p ->
                        countries.add(MultiSelectItem(p.id.toInt(), p.name.toString()))
                        // Adds to a list shared by all JobsFragment instances. This method never
                        // clears it, so repeated calls duplicate entries.
                        JobsFragment.countries.add(Country(p.name.toString(), "", p.id.toInt(), j.count!!, "", j.country.toString(), ""))
                    }

                }

                // The adapter is only updated when there is at least one country.
                if (countries.isNotEmpty()) {
                    fragment.filterAdapter.countryItems = countries
                }
            }
        }
    }

    override fun onError(error: AppException) {
        print(d_2.b(error, "e"))
    }
}
