/*
 * Appends id, title and name entries from the groupTitles part of a MainListModel reply to a
 * caller-owned list once the request completes. A rejected reply adds nothing and shows no toast;
 * only a transport failure shows the system error. Nothing is cleared first, so repeated use
 * duplicates entries.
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

class GroupTitleCallback(private val titles: ArrayList<IdTitle>, private val context: Context) : Callback<MainListModel> {
    override fun onResponse(call: Call<MainListModel>, response: Response<MainListModel>) {
        if (ApiResponseValidator.isValid(call, "call", response)) {
            response.body()!!.all.groupTitles.forEach() {
                t -> titles.add(IdTitle(t.id, t.title, t.name))
            }
        }
    }

    override fun onFailure(call: Call<MainListModel>, t: Throwable) {
        ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context)
    }
}
