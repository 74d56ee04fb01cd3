/*
 * Turns the lookup response into MultiSelectItem entries, which the speciality tab's multi-select
 * filters read from four static lists.
 */
package app.callbacks

import app.blog2.MultiSelectItem
import app.speciality.SpecialityFragment
import com.nortetra.androidfor9a.models.MainListModel
import net.ApiResponseValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the speciality tab's filter option lists (category, market, skills, cost) from the shared
 * lookup lists; a failed request leaves them as they are.
 */
class ForNineAListCallback : Callback<MainListModel> {

    override fun onResponse(call: Call<MainListModel>, response: Response<MainListModel>) {
        // An invalid response returns here, before any list is touched.
        if (!ApiResponseValidator.isValid(call, "call", response)) return
        // A missing body or a missing speciality section also leaves the lists unchanged.
        val lists = response.body()?.speciality ?: return
        // Entries are appended to whatever the lists already hold; nothing is cleared first.
        for (model in lists.category) {
            SpecialityFragment.blogList.add(MultiSelectItem(model.id, model.name))
        }
        for (model in lists.market) {
            SpecialityFragment.recentList.add(MultiSelectItem(model.id, model.name))
        }
        for (model in lists.skills) {
            SpecialityFragment.featuredList.add(MultiSelectItem(model.id, model.name))
        }
        for (model in lists.cost) {
            SpecialityFragment.costList.add(MultiSelectItem(model.id, model.name))
        }
    }

    override fun onFailure(call: Call<MainListModel>, t: Throwable) {
    }
}
