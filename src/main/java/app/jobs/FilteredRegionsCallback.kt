package app.jobs

import androidx.activity.result.d_2
import app.blog2.MultiSelectItem
import app.errors.AppException
import app.graphql.JobFieldsQuery
import app.mapping.ApiResult
import app.client.ScreenType

class FilteredRegionsCallback(val fragment: JobsFragment) : ScreenType.BaseCallback<JobFieldsQuery.Data>() {

    override fun onSuccess(response: ApiResult<JobFieldsQuery.Data>) {
        // Throws if data is null, and throws on any item whose jobField is null.
        response.data!!.jobFieldsList?.let { items ->
            val regions = ArrayList<MultiSelectItem>()
            for (j in items) {
                j.jobField!!.let {
                    // Throws NumberFormatException if the id text is not an integer.
                    regions.add(MultiSelectItem(it.id.toString().toInt(), it.titleLocale.toString()))
                }

            }

            // An empty list keeps the adapter's previous region items.
            if (regions.isNotEmpty()) {
                fragment.filterAdapter.regionItems = regions
            }
        }

    }

    override fun onError(error: AppException) {
        print(d_2.b(error, "e"))
    }
}
