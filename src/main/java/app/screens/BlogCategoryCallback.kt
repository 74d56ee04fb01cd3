package app.screens

import app.filter.FilterItem
import com.nortetra.androidfor9a.models.BlogCategoryResponse
import pg.b_2
import pg.d_2
import pg.p_2
import rf.ApiResponseValidator

/**
 * Fills the blog filter list from the category response; a failed request leaves the list
 * untouched.
 */
class BlogCategoryCallback(val owner: BlogFragment) : d_2<BlogCategoryResponse> {

    override fun f(call: b_2<BlogCategoryResponse>, response: p_2<BlogCategoryResponse>) {
        if (ApiResponseValidator.validate(call, "call", response)) {
            val blog = response.b!!
            val categoryFilters = blog.result
            val filters = ArrayList<FilterItem>()
            for (category in categoryFilters) {
                filters.add(FilterItem(category.title, category.id, "blog"))
            }
            // Appends rather than replaces, so a second response adds the same categories again.
            owner.filterAdapter.items.addAll(filters)
            owner.filterAdapter.e()
        }

    }

    override fun d(call: b_2<BlogCategoryResponse>, t: Throwable) {
    }
}
