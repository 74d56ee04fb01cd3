/*
 * Appends Country entries from the countries part of a MainListModel reply to a caller-owned list
 * once the queued request completes. Nothing is cleared first, so reusing one list for two calls
 * leaves duplicates. A reply the validator rejects adds nothing and shows no toast.
 */
package app.base

import android.content.Context
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.MainListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.ApiResponseValidator
import util.ToastUtils

class CountryListCallback(private val countries: ArrayList<Country>, private val context: Context) : Callback<MainListModel> {
    override fun onResponse(call: Call<MainListModel>, response: Response<MainListModel>) {
        if (ApiResponseValidator.isValid(call, "call", response)) {
            response.body()!!.all.countries.forEach() {
                // Only title, id, count and code come from the reply; the other three fields are
                // empty strings.
                c -> countries.add(Country(
                    c.title,
                    "",
                    c.id,
                    c.count,
                    "",
                    c.code,
                    ""))
            }
        }
    }

    override fun onFailure(call: Call<MainListModel>, t: Throwable) {
        ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context)
    }
}
