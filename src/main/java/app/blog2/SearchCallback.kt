/*
 * Retrofit callback for the blog search that BlogRepository.searchBlogs starts. A response that
 * passes ApiResponseValidator has its body passed to the listener's onFilterSelected. Any other
 * response sends the system error text to onSearchText.
 */
package app.blog2

import android.widget.Toast
import net.ApiResponseValidator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.FilterBlogModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCallback(val holder: BlogRepository) : Callback<FilterBlogModel> {
    /**
     * A transport failure only shows a short toast, and the listener is not told.
     */
    override fun onFailure(call: Call<FilterBlogModel>, t: Throwable) {
        Toast.makeText(
            holder.context,
            holder.context.getString(R.string.system_error),
            Toast.LENGTH_SHORT
        ).show()

    }

    override fun onResponse(
        call: Call<FilterBlogModel>,
        response: Response<FilterBlogModel>
    ) {
        // The body is read only after the validator accepts the response.
        if (ApiResponseValidator.isSuccessful(call, "call", response)) {
            holder.callback.onFilterSelected(response.body()!!)
        } else {
            holder.callback.onSearchText((holder.context.getString(R.string.system_error)))
        }
    }

}
