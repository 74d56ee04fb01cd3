/*
 * Handles the specialty request started by BlogRepository.loadSpecialties. On success and on a
 * rejected response it behaves like the search callback. On a transport failure it toasts the
 * throwable's own message instead of the localized error.
 */
package app.blog2

import android.widget.Toast
import net.ApiResponseValidator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.FilterBlogModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpecialtyCallback(val holder:BlogRepository) : Callback<FilterBlogModel> {
    override fun onFailure(call: Call<FilterBlogModel>, t: Throwable) {
        Toast.makeText(holder.context, t.message, Toast.LENGTH_SHORT).show()

    }

    override fun onResponse(
        call: Call<FilterBlogModel>,
        response: Response<FilterBlogModel>
    ) {
        if (ApiResponseValidator.isSuccessful(call, "call", response)) {
           // The body is delivered through the same onFilterSelected path as blog search results.
           holder.callback.onFilterSelected(response.body()!!)
        } else {
            holder.callback.onSearchText((holder.context.getString(R.string.system_error)))
        }
    }

}
