/*
 * Fills the blog screen's horizontal recents list from a filtered blog response, building one
 * RecentItem per returned blog with an optional image URL. When the response reports zero pages,
 * the list is hidden instead.
 */
package actions

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.models.FilterBlogModel
import app.listeners2.RecentItem
import app.listeners2.RecentsAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.Constants

class RecentBlogsCallback(val blogActivity: BlogActivity) : Callback<FilterBlogModel> {

    override fun onResponse(call: Call<FilterBlogModel>, response: Response<FilterBlogModel>?) {
        // Both the response and its body are forced non-null, so an empty body here throws.
        if (response!!.body()!!.blog.total_pages == 0) {
            this.blogActivity.findViewById<View>(R.id.recentsRecycler)!!.visibility = View.GONE
            return
        }

        val blogModels = ArrayList<RecentItem>()
        for (model in response.body()!!.blog.items) {
            // A null or empty image name yields an empty path rather than a URL.
            val imgPath = if (model.image.name?.isNotEmpty() == true) {
                Constants.buildImageUrl("300", "200", "90", model.image.name!!, model.image.folder)
            } else {
                ""
            }
            blogModels.add(RecentItem(model.id.toString(), imgPath, model.title, model.category.title))
        }
        // If pages were reported but no items came back, the recycler keeps its current visibility
        // and adapter.
        if (blogModels.size > 0) {
            val recentsAdapter = RecentsAdapter(this.blogActivity)
            // The adapter is stored on the activity first, because the apply block below reads it
            // back from there.
            this.blogActivity.mRecentAdapter = recentsAdapter
            recentsAdapter.screenSource = "blog"
            this.blogActivity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recentsRecycler).apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(this@RecentBlogsCallback.blogActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@RecentBlogsCallback.blogActivity.mRecentAdapter
            }
            this.blogActivity.mRecentAdapter.dataSet = blogModels
        }
    }

    override fun onFailure(call: Call<FilterBlogModel>, t: Throwable) {
        // Failures are ignored
    }
}
