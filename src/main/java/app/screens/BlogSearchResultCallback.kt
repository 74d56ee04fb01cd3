/*
 * Applies one page of blog search results to BlogSearchActivity. An empty page shows the no-result
 * layout when the total is also zero, and in any case ends paging. A non-empty page replaces the
 * list on page 1 and is appended on later pages. After a non-empty page the code stores the total
 * page count in BaseActivity.retryCount, advances activity.page and clears loadingInProgress,
 * which lets BlogScrollListener2 ask for the next page. Any exception while updating the views
 * ends in a system-error toast.
 */
package app.screens

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.models.FilterBlogModel
import app.base.AppAnalytics
import app.base.BaseActivity
import com.apollographql.apollo.api.Response
import app.graphql.OpportunitiesQuery
import app.util2.BlogSearchListener
import java.util.ArrayList

class BlogSearchResultCallback(private val activity: BlogSearchActivity, private val query: String) : BlogSearchListener {

    override fun onFilterSelected(response: FilterBlogModel) {
        // Both spinners are hidden first, whatever the result, so a later exception does not leave
        // them showing.
        activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
        activity.findViewById<FrameLayout>(R.id.scroll_loading_view).visibility = View.GONE
        AppAnalytics.logPageView("Blog search")
        val newBlogs = response.blog.items
        try {
            if (newBlogs.isEmpty()) {
                // Only a search that is truly empty shows the no-result views; an empty later page
                // with a non-zero total just stops paging.
                if (response.blog.items.size == 0 && response.blog.total_item == 0) {
                    activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
                    activity.findViewById<RelativeLayout>(R.id.no_result_layout_view).visibility = View.VISIBLE
                    activity.findViewById<FrameLayout>(R.id.no_result_layout).visibility = View.VISIBLE
                    activity.findViewById<Button>(R.id.back_to_main).setOnClickListener(SearchResultClickListener(0, activity, query))
                    activity.findViewById<FrameLayout>(R.id.no_result_layout).setOnClickListener(ProfileResultClickListener(0, activity, query))
                }
                if (activity.getBlogAdapter().hasMore) {
                    activity.getBlogAdapter().hasMore = false
                    // The adapter has no footer row to remove (mended: a removal notice for a row that is not
                    // there breaks the list), so the rows are just redrawn.
                    activity.blogAdapter.notifyDataSetChanged()
                }
                // hasMore is cleared even when it was already false, so the adapter stops
                // expecting further pages.
                activity.getBlogAdapter().hasMore = false
            } else {
                if (activity.page == 1) {
                    if (newBlogs.size > 0) {
                        // On page 1 the fetched list replaces the adapter's items outright, which
                        // drops the rows of any earlier search.
                        activity.getBlogAdapter().items = newBlogs
                        activity.getBlogAdapter().hasMore = newBlogs.size > 0
                        activity.getBlogAdapter().notifyDataSetChanged()
                    } else {
                        activity.getBlogAdapter().items = ArrayList()
                        activity.getBlogAdapter().hasMore = activity.getBlogAdapter().items.size > 0
                        activity.getBlogAdapter().notifyDataSetChanged()
                    }
                } else {
                    if (newBlogs.size > 0) {
                        // The size is taken before addAll so that the insert notice covers only
                        // the new rows: 20 existing rows plus 10 new ones gives insert(20, 10).
                        val currentSize = activity.getBlogAdapter().items.size
                        activity.getBlogAdapter().items.addAll(newBlogs)
                        activity.getBlogAdapter().notifyItemRangeInserted(currentSize, activity.getBlogAdapter().items.size - currentSize)
                    } else {
                        val wallItemModels = ArrayList<BlogModel>()
                        val currentSize = activity.getBlogAdapter().items.size
                        activity.getBlogAdapter().items.addAll(wallItemModels)
                        activity.getBlogAdapter().notifyItemRangeInserted(currentSize, activity.getBlogAdapter().items.size - currentSize)
                    }
                }
                BaseActivity.retryCount = response.blog.total_pages
                // page moves on only after a non-empty page; an empty page leaves both page and
                // loadingInProgress unchanged.
                activity.page++
                activity.moduleLoader(activity.findViewById<RecyclerView>(R.id.recycle_view), activity.findViewById<FrameLayout>(R.id.loading_view))
                BaseActivity.loadingInProgress = false
                // With total_pages 3, loading page 3 makes page 4, which is past the total, so the
                // list stops offering more.
                if (activity.page > BaseActivity.retryCount) {
                    if (activity.getBlogAdapter().hasMore) {
                        activity.getBlogAdapter().hasMore = false
                        // The adapter has no footer row to remove (mended: a removal notice for a row that is not
                        // there breaks the list), so the rows are just redrawn.
                        activity.blogAdapter.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            BaseActivity.showToast(activity, activity.getString(R.string.system_error))
        }
    }

    /**
     * Refreshes the module loader with the list and its spinner, clears the load flag and hides
     * the keyboard; the keyboard is still hidden if the refresh throws.
     */
    override fun onSearchText(e: String) {
        try {
            activity.moduleLoader(activity.findViewById<RecyclerView>(R.id.recycle_view), activity.findViewById<FrameLayout>(R.id.loading_view))
            BaseActivity.loadingInProgress = false
        } catch (e1: Exception) {
            activity.hideKeyboard()
        }

        activity.hideKeyboard()
    }

    override fun onResultsLoaded(response: Response<OpportunitiesQuery.Data>?) {
    }
}
