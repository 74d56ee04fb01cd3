/*
 * Fills the blog search screen's category filter from a Retrofit reply. Each category becomes a
 * FilterItem tagged "blog", and the one whose id matches BlogSearchActivity.blogId is marked as
 * selected. A failed call sends the user to NoInternetActivity instead.
 */
package app.screens

import android.content.Intent
import app.model2.FilterItem
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.main.NoInternetActivity
import com.nortetra.androidfor9a.models.BlogCategoryFilter
import com.nortetra.androidfor9a.models.BlogCategoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.ApiResponseValidator
import java.util.ArrayList

class BlogCategoryCallback2(private val activity: BlogSearchActivity) : Callback<BlogCategoryResponse> {

    override fun onResponse(call: Call<BlogCategoryResponse>, response: Response<BlogCategoryResponse>) {
        if (ApiResponseValidator.validate(call, "call", response)) {
            val categories: List<BlogCategoryFilter> = response.body()!!.result
            val items = ArrayList<FilterItem>()
            for (category in categories) {
                items.add(FilterItem(category.title, category.id, "blog"))
                // Ids are compared as text, so blogId "7" selects the category with id 7, and an
                // empty blogId selects none.
                if (BlogSearchActivity.blogId.length > 0 && BlogSearchActivity.blogId == category.id.toString()) {
                    activity.mFilterAdapter.selectedItem = FilterItem(category.title, category.id, "blog")
                }
            }
            // The items are appended to what the adapter already holds, and then the whole list is
            // redrawn.
            activity.mFilterAdapter.items.addAll(items)
            activity.mFilterAdapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(call: Call<BlogCategoryResponse>, t: Throwable) {
        val blogIntent = Intent(activity, NoInternetActivity::class.java)
        activity.startActivity(blogIntent)
    }
}
