package app.career

import app.blog2.Item
import app.checks.CallbackChecks
import com.nortetra.androidfor9a.models.CareerFilterListModel
import pg.b_2
import pg.d_2
import pg.p_2

/**
 * Appends each returned speciality to the fragment's shared list, so a second successful response
 * adds to what is already there.
 */
class CareerListCallback(private val fragment: CareerFragment) : d_2<CareerFilterListModel> {

    override fun f(call: b_2<CareerFilterListModel>, response: p_2<CareerFilterListModel>) {
        if (!CallbackChecks.isSuccessful(call, "call", response, "response")) return
        if (response.b != null && response.b!!.speciality.isNotEmpty()) {
            val specialityItems = response.b!!.speciality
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
    override fun d(call: b_2<CareerFilterListModel>, t: Throwable) {
    }
}
