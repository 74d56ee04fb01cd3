/*
 * Turns a blog category response into filter items tagged "blog" and appends them to the
 * fragment's filter adapter, then redraws it.
 */
package app.screens

import app.model2.FilterItem
import com.nortetra.androidfor9a.models.BlogCategoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.ApiResponseValidator

class BlogCategoryCallback(val owner: BlogFragment) : Callback<BlogCategoryResponse> {

    override fun onResponse(call: Call<BlogCategoryResponse>, response: Response<BlogCategoryResponse>) {
        // The body is read with !! only when validate returns true.
        if (ApiResponseValidator.validate(call, "call", response)) {
            val blog = response.body()!!
            val categoryFilters = blog.result
            val filters = ArrayList<FilterItem>()
            for (category in categoryFilters) {
                filters.add(FilterItem(category.title, category.id, "blog"))
            }
            // Items are appended, not replaced, so a repeated request adds the categories again.
            owner.mFilterAdapter.items.addAll(filters)
            owner.mFilterAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Failures are ignored and the filter list keeps whatever it held.
     */
    override fun onFailure(call: Call<BlogCategoryResponse>, t: Throwable) {
    }
}
