/*
 * Fills the jobs activity's country filter from the opportunity-countries query. Each country
 * becomes a selectable item. It is also appended to both JobsActivity.countries and
 * JobsFragment.countries, as two separate Country objects with the same values. Errors are only
 * printed.
 */
package app.jobs

import app.blog2.MultiSelectItem
import app.errors.AppException
import app.graphql.GetOpportunityCountriesQuery
import com.apollographql.apollo.api.Response
import com.nortetra.androidfor9a.jobs.JobsActivity
import com.nortetra.androidfor9a.models.Country
import app.network.ApiCall

class JobsCountriesCallback(val activity: JobsActivity) : ApiCall.BaseCallback<GetOpportunityCountriesQuery.Data>() {

    override fun onSuccess(response: Response<GetOpportunityCountriesQuery.Data>) {
        // Null data throws; a null or empty list changes nothing.
        response.data!!.getOpportunityCountriesList?.let { items ->
            if (items.isNotEmpty()) {
                val countries = ArrayList<MultiSelectItem>()

                for (j in items) {
                    // A null place or count throws, and the countries already appended to the
                    // shared lists stay there.
                    j.place!!.let { p ->
                        countries.add(MultiSelectItem(p.id.toInt(), p.name.toString()))
                        JobsActivity.countries.add(Country(p.name.toString(), "", p.id.toInt(), j.count!!, "", j.country.toString(), ""))
                        // The chips (ApplyFilterClickListener, JobFilterClickListener) look the codes up
                        // in JobsFragment's list, so the countries shown here go there too.
                        JobsFragment.countries.add(Country(p.name.toString(), "", p.id.toInt(), j.count!!, "", j.country.toString(), ""))
                    }

                }

                if (countries.isNotEmpty()) {
                    activity.filterAdapter.countryItems = countries
                }
            }
        }
    }

    override fun onError(e: AppException) {
        print("e = $e")
    }
}
