/*
 * Handles the reply to an unpin request. Any HTTP reply, whatever its status, sets the post's
 * featured flag to false and shows the removal toast. A transport failure only shows the system
 * error toast, and no analytics event is logged.
 */
package app.base

import android.content.Context
import app.blog2.Blog
import com.nortetra.androidfor9a.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.ToastUtils

class UnpinCallback(private val context: Context, private val state: Blog) : Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        state.featured =false
        ToastUtils.show(context, R.string.removed_pinned_alert, "context.getString(R.string.removed_pinned_alert)", context)

    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context)
    }
}
