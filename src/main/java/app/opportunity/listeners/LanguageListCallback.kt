/*
 * Retrofit callback that appends each IdTitle in the response to FilterBy's countryFilters as a
 * MultiSelectItem, or shows a system-error toast on failure.
 */
package app.opportunity.listeners

import app.base.BaseActivity
import app.blog2.MultiSelectItem
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanguageListCallback(private val filterBy: FilterBy) : Callback<ArrayList<IdTitle>> {
    override fun onFailure(call: Call<ArrayList<IdTitle>>, t: Throwable) {
        BaseActivity.showToast(filterBy, filterBy.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<ArrayList<IdTitle>>, response: Response<ArrayList<IdTitle>>) {
        // A non-successful HTTP response leaves countryFilters unchanged and shows no message.
        if (response.isSuccessful) {
            val responseData = response.body()!!

            if (!(responseData.isEmpty())) {
                for (model in responseData) {
                    val item = MultiSelectItem(
                        model.id,
                        model.title
                    )
                    // The list is not cleared first, so each response adds to the entries already
                    // there.
                    filterBy.countryFilters.add(item)
                }
            }
        }
    }
}
