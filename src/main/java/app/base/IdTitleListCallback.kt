/*
 * Copies the titles part of a validated MainListModel reply into a caller-owned list as IdTitle
 * entries, appending after any existing ones. If the validator rejects the reply, the list is left
 * unchanged without a message. The system error toast appears only when the request itself fails.
 */
package app.base

import android.content.Context
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.models.MainListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.ApiResponseValidator
import util.ToastUtils

class IdTitleListCallback(private val titles: ArrayList<IdTitle>, private val context: Context) : Callback<MainListModel> {
    override fun onResponse(call: Call<MainListModel>, response: Response<MainListModel>) {
        if (ApiResponseValidator.isValid(call, "call", response)) {
            response.body()!!.all.titles.forEach() {
                t -> titles.add(IdTitle(t.id, t.title, t.name))
            }
        }
    }

    override fun onFailure(call: Call<MainListModel>, t: Throwable) {
        ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context)
    }
}
