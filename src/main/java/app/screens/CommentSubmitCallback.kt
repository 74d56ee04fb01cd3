/*
 * Handles the reply to posting a comment. A status of 1 hides the empty view, reloads the comment
 * list and clears the input box; any other status changes nothing and keeps the typed text.
 */
package app.screens

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.CommentActivity
import com.nortetra.androidfor9a.models.Message
import app.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * page receives the blog id from MultiClickListener and is passed straight to loadComments.
 */
class CommentSubmitCallback(private val activity: CommentActivity, private val page: String) : Callback<Message> {

    override fun onFailure(call: Call<Message>, t: Throwable) {
        // Only a toast is shown, and the typed comment stays in the box so it can be sent again.
        BaseActivity.showToast(activity, activity.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<Message>, response: Response<Message>) {
        // A refused post (401, 404) has no body: it shows the error a failed call shows.
        if (response.body() == null) {
            BaseActivity.showToast(activity, activity.getString(R.string.system_error))
            return
        }
        val model: Message = response.body()!!
        if (model.status == 1) {
            if (activity.findViewById<RelativeLayout>(R.id.empty_view).visibility == View.VISIBLE) {
                activity.findViewById<RelativeLayout>(R.id.empty_view).visibility = View.GONE
            }
            activity.loadComments(page)
            activity.findViewById<EditText>(R.id.type_comment).setText("")
        }
    }
}
