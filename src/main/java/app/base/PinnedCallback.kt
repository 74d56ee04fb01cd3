/*
 * Handles the reply to a pin request for a Blog. Any HTTP reply, whatever its status, marks the
 * post featured, logs the add-to-favourite event with id, title and category name, and shows the
 * pinned toast. A transport failure only shows the system error toast and leaves featured
 * unchanged.
 */
package app.base

import android.content.Context
import app.blog2.Blog
import com.nortetra.androidfor9a.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.ToastUtils

class PinnedCallback(private val context: Context, private val state: Blog) : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        state.featured = true

        AppAnalytics.ServiceHelper.logAddToFavourite(
            state.id.toString(),
            state.title,
            state.categoryName
        )
        ToastUtils.show(context, R.string.pinned_alert, "context.getString(R.string.pinned_alert)", context)
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context)
    }
}
