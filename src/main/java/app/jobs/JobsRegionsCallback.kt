/*
 * Does the same region filling as the fragment callback, but for the jobs activity. Each job field
 * becomes a selectable item of id and localized title, and an empty result keeps the adapter's
 * regions.
 */
package app.jobs

import app.blog2.MultiSelectItem
import app.errors.AppException
import app.graphql.JobFieldsQuery
import com.apollographql.apollo.api.Response
import com.nortetra.androidfor9a.jobs.JobsActivity
import app.network.ApiCall

class JobsRegionsCallback(val activity: JobsActivity) : ApiCall.BaseCallback<JobFieldsQuery.JobFieldsData>() {

    override fun onSuccess(response: Response<JobFieldsQuery.JobFieldsData>) {
        response.data!!.jobFieldsList?.let { items ->
            val regions = ArrayList<MultiSelectItem>()
            for (j in items) {
                j.jobField!!.let {
                    // A non-numeric id fails in toInt with NumberFormatException, and a null
                    // jobField throws as well.
                    regions.add(MultiSelectItem(it.id.toString().toInt(), it.titleLocale.toString()))
                }

            }

            if (regions.isNotEmpty()) {
                activity.filterAdapter.regionItems = regions
            }
        }

    }

    override fun onError(e: AppException) {
        print("e = $e")
    }
}
