/*
 * Fills the jobs fragment's region filter from the job-fields query, turning each job field into a
 * selectable item of id and localized title.
 */
package app.jobs

import app.blog2.MultiSelectItem
import app.errors.AppException
import app.graphql.JobFieldsQuery
import com.apollographql.apollo.api.Response
import app.network.ApiCall

class FilteredRegionsCallback(val fragment: JobsFragment) : ApiCall.BaseCallback<JobFieldsQuery.JobFieldsData>() {

    override fun onSuccess(response: Response<JobFieldsQuery.JobFieldsData>) {
        response.data!!.jobFieldsList?.let { items ->
            val regions = ArrayList<MultiSelectItem>()
            for (j in items) {
                j.jobField!!.let {
                    // The id goes through its text form to Int, so a non-numeric id throws
                    // NumberFormatException.
                    regions.add(MultiSelectItem(it.id.toString().toInt(), it.titleLocale.toString()))
                }

            }

            // An empty result keeps the adapter's current regions.
            if (regions.isNotEmpty()) {
                fragment.filterAdapter.regionItems = regions
            }
        }

    }

    override fun onError(e: AppException) {
        print("e = $e")
    }
}
