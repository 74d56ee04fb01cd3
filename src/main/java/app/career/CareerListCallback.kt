package app.career

import app.blog2.Item
import net.ApiResponseValidator
import com.nortetra.androidfor9a.models.CareerFilterListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Appends each returned speciality to the fragment's shared list, so a second successful response
 * adds to what is already there.
 * CareerFragment empties the list each time its view is created, before it asks again.
 */
class CareerListCallback(private val fragment: CareerFragment) : Callback<CareerFilterListModel> {

    override fun onResponse(call: Call<CareerFilterListModel>, response: Response<CareerFilterListModel>) {
        if (!ApiResponseValidator.isValid(call, "call", response, "response")) return
        if (response.body() != null && response.body()!!.speciality.isNotEmpty()) {
            val specialityItems = response.body()!!.speciality
            for (speciality in specialityItems) {
                fragment.items.add(
                        Item(
                                speciality.id.toString(), speciality.count,
                                speciality.name, speciality.icon))
            }
            // The adapter is only refreshed when the list ended up with at least one item.
            if (fragment.items.isNotEmpty()) {
                fragment.adapter.dataSet = fragment.items
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A failed request is ignored and the list stays as it was.
     */
    override fun onFailure(call: Call<CareerFilterListModel>, t: Throwable) {
    }
}
