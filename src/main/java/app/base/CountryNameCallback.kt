/*
 * Appends Country entries from the countryNames part of a MainListModel reply to a caller-owned
 * list when the request completes. Existing entries are kept, so repeated use duplicates them. A
 * rejected reply adds nothing silently; only a transport failure shows the system error toast.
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

class CountryNameCallback(private val countries: ArrayList<Country>, private val context: Context) : Callback<MainListModel> {
    override fun onResponse(call: Call<MainListModel>, response: Response<MainListModel>) {
        if (ApiResponseValidator.isValid(call, "call", response)) {
            response.body()!!.all.countryNames.forEach() {
                // Here the entry's name, not a title, fills the first field; the other unset
                // fields stay empty strings.
                c -> countries.add(Country(
                    c.name,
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
