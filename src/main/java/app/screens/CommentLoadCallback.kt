/*
 * Appends one page of comments to CommentActivity's list. On success it stores the total page
 * count in BaseActivity.retryCount and clears loadingInProgress. On a failure or an empty body it
 * hides the spinner, clears the flag and shows a system-error toast.
 */
package app.screens

import android.view.View
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.CommentActivity
import com.nortetra.androidfor9a.models.CommentMain
import com.nortetra.androidfor9a.models.CommentModel
import com.github.ybq.android.spinkit.SpinKitView
import app.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class CommentLoadCallback(private val activity: CommentActivity) : Callback<CommentMain> {

    override fun onFailure(call: Call<CommentMain>, t: Throwable) {
        activity.findViewById<SpinKitView>(R.id.scroll_loading_view).visibility = View.GONE
        BaseActivity.loadingInProgress = false
        BaseActivity.showToast(activity, activity.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<CommentMain>, response: Response<CommentMain>) {
        // A reply without a body is handled like a failed call, so the spinner and the load flag
        // are still reset.
        if (response.body() == null) return onFailure(call, Throwable())
        val model: CommentMain = response.body()!!
        val comments: ArrayList<CommentModel> = model.mResult.items
        val currentSize = activity.getAdapter().items.size
        activity.getAdapter().items.addAll(comments)
        // The insert notice starts at the old size: 10 comments plus 5 new ones gives insert(10,
        // 5).
        activity.getAdapter().notifyItemRangeInserted(currentSize, activity.getAdapter().items.size - currentSize)
        activity.findViewById<SpinKitView>(R.id.scroll_loading_view).visibility = View.GONE
        BaseActivity.retryCount = response.body()!!.mResult.total_pages
        BaseActivity.loadingInProgress = false
    }
}
