/*
 * Marks the blog as rated by the user when the rating call returns status 1; other statuses and
 * network failures leave the flag unchanged.
 */
package actions

import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.models.Message
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RateCallback(val blogActivity: BlogActivity) : Callback<Message> {
    override fun onResponse(call: Call<Message>, response: Response<Message>) {
        if (response.body()!!.status == 1) {
            this.blogActivity.blog.rate.user.is_rated = true
        }
    }

    override fun onFailure(call: Call<Message>, t: Throwable) {
        // Failures are ignored
    }
}
