package app.jobs

import androidx.activity.result.d_2
import app.blog2.MultiSelectItem
import app.errors.AppException
import app.graphql.GetOpportunityCountriesQuery
import app.mapping.ApiResult
import com.nortetra.androidfor9a.jobs.JobsActivity
import com.nortetra.androidfor9a.models.Country
import app.client.ScreenType

class JobsCountriesCallback(val activity: JobsActivity) : ScreenType.BaseCallback<GetOpportunityCountriesQuery.Data>() {

    override fun onSuccess(response: ApiResult<GetOpportunityCountriesQuery.Data>) {
        // Throws if data is null. A null list or an empty list changes nothing.
        response.data!!.getOpportunityCountriesList?.let { items ->
            if (items.isNotEmpty()) {
                val countries = ArrayList<MultiSelectItem>()

                for (j in items) {
                    // Throws if place is null, or if count is null on line 283.
                    j.place!!.let { p ->
                        countries.add(MultiSelectItem(p.id.toInt(), p.name.toString()))
                        // Appends to a shared list on the activity. Nothing here clears it, so
                        // each successful call adds the entries again.
                        JobsActivity.countries.add(Country(p.name.toString(), "", p.id.toInt(), j.count!!, "", j.country.toString(), ""))
                    }

                }

                // An empty result keeps the adapter's existing country items.
                if (countries.isNotEmpty()) {
                    activity.filterAdapter.countryItems = countries
                }
            }
        }
    }

    override fun onError(error: AppException) {
        print(d_2.b(error, "e"))
    }
}
