/*
 * Turns a successful filtered-blog response into a list of Blog rows and hands them to the
 * fragment's adapter as one "blog" section, then hides both loading views. Data moves from
 * Retrofit's callback through ApiResponseValidator.validate into Blog objects, and ends in
 * insertItem on the adapter returned by getAdapter.
 */
package app.home

import android.view.View
import app.blog2.Blog
import app.blog2.Section
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.ApiResponseValidator
import com.nortetra.androidfor9a.models.FilterBlogModel

/**
 * Callback for the blog request of [ForYouFragment]: adds the returned posts
 * as a "blog" section at [page] and hides the loading views.
 */
class BlogCallback(
    private val fragment: ForYouFragment,
    private val page: Int,
    private val query: String,
    private val filterValue: String,
    private val filterName: String
) : Callback<FilterBlogModel?> {

    override fun onResponse(
        call: Call<FilterBlogModel?>,
        response: Response<FilterBlogModel?>
    ) {
        // Only a response that passes validate is read; any other response changes nothing, and
        // the loading views keep their current visibility.
        if (ApiResponseValidator.validate(call, "call", response)) {
            // The !! throws a NullPointerException if the body is null.
            val blogModel = response.body()!!
            val items = blogModel.blog.items
            if (!items.isEmpty()) {
                val blogs = ArrayList<Blog>()
                for (b in items) {
                    blogs.add(
                        Blog(
                            b.id.toString(), b.isPinned,
                            b.url, b.title, b.description, "", "",
                            b.category.id.toString(), b.category.title,
                            "", b.image.name, b.image.folder, false
                        )
                    )
                }
                // The section's next page is page + 1. For example, a section inserted at page 2
                // records 3.
                fragment.getAdapter()
                    .insertItem(
                        page,
                        Section(
                            query, "blog",
                            page + 1, filterValue, filterName, blogs
                        )
                    )
            }
            fragment.loadingView.visibility = View.GONE
            fragment.getScrollLoadingView().visibility = View.GONE
        }
    }

    override fun onFailure(call: Call<FilterBlogModel?>, t: Throwable) {}
}
