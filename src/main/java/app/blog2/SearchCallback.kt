package app.blog2

import android.widget.Toast
import app.util.ApiResponseValidator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.FilterBlogModel
import pg.b_2
import pg.d_2
import pg.p_2

class SearchCallback(val holder: BlogRepository) : d_2<FilterBlogModel> {
    /**
     * Network failure only shows a toast; the listener is never told, so callers waiting on it get
     * nothing.
     */
    override fun d(call: b_2<FilterBlogModel>, t: Throwable) {
        Toast.makeText(
            holder.context,
            holder.context.getString(R.string.system_error),
            Toast.LENGTH_SHORT
        ).show()

    }

    override fun f(
        call: b_2<FilterBlogModel>,
        response: p_2<FilterBlogModel>
    ) {
        if (ApiResponseValidator.isSuccessful(call, "call", response)) {
            // Validation passing is taken to mean the body is present; a null body would throw
            // here.
            holder.callback.onResult(response.b!!)
        } else {
            holder.callback.onError((holder.context.getString(R.string.system_error)))
        }
    }

}
