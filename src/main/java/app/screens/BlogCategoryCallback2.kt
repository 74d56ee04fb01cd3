package app.screens

import android.content.Intent
import b6.FilterItem
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.main.NoInternetActivity
import com.nortetra.androidfor9a.models.BlogCategoryFilter
import com.nortetra.androidfor9a.models.BlogCategoryResponse
import pg.ApiCall
import pg.ApiCallback
import pg.ApiResponse
import rf.ApiResponseValidator
import java.util.ArrayList

/**
 * Fills the blog category filter from the category API; a network failure opens the no-internet
 * screen rather than showing a toast.
 */
class BlogCategoryCallback2(private val activity: BlogSearchActivity) : ApiCallback<BlogCategoryResponse> {

    override fun onResponse(call: ApiCall<BlogCategoryResponse>, response: ApiResponse<BlogCategoryResponse>) {
        if (ApiResponseValidator.validate(call, "call", response)) {
            val categories: List<BlogCategoryFilter> = response.body!!.result
            val items = ArrayList<FilterItem>()
            for (category in categories) {
                items.add(FilterItem(category.title, category.id, "blog"))
                // Marks as selected the category whose id matches the static blogId; an empty
                // blogId selects nothing.
                if (BlogSearchActivity.blogId.length > 0 && BlogSearchActivity.blogId == category.id.toString()) {
                    activity.filterAdapter.selectedItem = FilterItem(category.title, category.id, "blog")
                }
            }
            // Appends to the existing items, so calling this twice leaves duplicate categories.
            activity.filterAdapter.items.addAll(items)
            activity.filterAdapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(call: ApiCall<BlogCategoryResponse>, t: Throwable) {
        val blogIntent = Intent(activity, NoInternetActivity::class.java)
        activity.startActivity(blogIntent)
    }
}
