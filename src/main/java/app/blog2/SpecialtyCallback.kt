package app.blog2

import android.widget.Toast
import app.util.ApiResponseValidator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.FilterBlogModel
import pg.b_2
import pg.d_2
import pg.p_2

class SpecialtyCallback(val holder:BlogRepository) : d_2<FilterBlogModel> {
    override fun d(call: b_2<FilterBlogModel>, t: Throwable) {
        // Shows the raw throwable message, which may be null, and never notifies the listener.
        Toast.makeText(holder.context, t.message, Toast.LENGTH_SHORT).show()

    }

    override fun f(
        call: b_2<FilterBlogModel>,
        response: p_2<FilterBlogModel>
    ) {
        if (ApiResponseValidator.isSuccessful(call, "call", response)) {
           // Relies on the validator to guarantee a non-null body.
           holder.callback.onResult(response.b!!)
        } else {
            holder.callback.onError((holder.context.getString(R.string.system_error)))
        }
    }

}
