/*
 * Fills the career directory's multi-select filter lists from the filter options response. Each
 * category in CareerFilterListModel becomes MultiSelectItem(id, name) entries appended to one
 * filterAdapter list. A failed call resets the loading view, clears isLoadingMore and shows a
 * system error toast.
 */
package app.career

import app.base.BaseActivity.ViewHelpers
import app.base.BaseActivity
import app.blog2.MultiSelectItem
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.models.CareerFilterListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CareerFilterCallback(val activity: CareerDirectoryActivity) : Callback<CareerFilterListModel> {
    override fun onFailure(call: Call<CareerFilterListModel>, t: Throwable) {
        // resetLoadingView receives both careerRecycler and loadingView, and isLoadingMore is
        // cleared so the flag does not stay set after the failure.
        activity.resetLoadingView(activity.careerRecycler, activity.loadingView)
        activity.isLoadingMore = false
        activity.getString(R.string.system_error).also {
            ViewHelpers.showToast(activity, it) }
    }

    override fun onResponse(call: Call<CareerFilterListModel>, response: Response<CareerFilterListModel>) {
        // A non-2xx or empty response returns silently: no toast, no loading reset and no change
        // to isLoadingMore.
        if (!response.isSuccessful || response.body() == null) {
            return
        }

        response.body()?.let {
            // Categories map to lists as follows: speciality to stageFilters, type to
            // industryFilters, salary to regionFilters, demand to experienceFilters, scientific to
            // salaryFilters, and skills to skillFilters. Items are appended and the lists are
            // never cleared first, so a second response for the same activity adds every option
            // again.
            if (!it.speciality.isEmpty()) {
                it.speciality.forEach { spec -> activity.filterAdapter.stageFilters.add(
                    MultiSelectItem(spec.id, spec.name)
                ) }
            }

            if (!it.type.isEmpty()) {
                it.type.forEach { type -> activity.filterAdapter.industryFilters.add(
                    MultiSelectItem(type.id, type.name)
                ) }
            }

            if (!it.salary.isEmpty()) {
                it.salary.forEach { sal -> activity.filterAdapter.regionFilters.add(
                    MultiSelectItem(sal.id, sal.name)
                ) }
            }

            if (!it.demand.isEmpty()) {
                it.demand.forEach { dem -> activity.filterAdapter.experienceFilters.add(
                    MultiSelectItem(dem.id, dem.name)
                ) }
            }

            if (!it.scientific.isEmpty()) {
                it.scientific.forEach { sci -> activity.filterAdapter.salaryFilters.add(
                    MultiSelectItem(sci.id, sci.name)
                ) }
            }

            if (!it.skills.isEmpty()) {
                it.skills.forEach { skill -> activity.filterAdapter.skillFilters.add(
                    MultiSelectItem(skill.id, skill.name)
                ) }
            }
        }
    }
}
