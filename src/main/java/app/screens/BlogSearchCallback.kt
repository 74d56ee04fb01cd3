/*
 * Applies the result of a blog request to BlogFragment, either filling the featured list or paging
 * into the main blog list. For the main list, it records the total page count in a shared
 * BaseActivity field, advances the fragment's page counter and clears the shared loading flag,
 * which lets BlogScrollListener ask for the next page. Once the page counter passes the total, or
 * a page comes back empty, the adapter's loading footer is dropped. A search with no items at all
 * shows the no-result views, and their buttons reset the search through code 0 of the click
 * listeners.
 */
package app.screens

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.base.BaseActivity
import com.apollographql.apollo.api.Response
import app.util2.BlogSearchListener
import app.graphql.OpportunitiesQuery
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.FilterBlogModel
import java.util.ArrayList

/**
 * The query decides the target list: "1" means the featured list, any other value the paged main
 * list.
 */
class BlogSearchCallback(
    val fragment: BlogFragment,
    val query: String
):BlogSearchListener {

    /**
     * Exceptions from the UI reset are swallowed, so the shared loading flag may stay set while
     * the keyboard is still hidden.
     */
    override fun onSearchText(s: String) {
        try{
            fragment.resetLoadingUi()
            BaseActivity.loadingInProgress = false
        }catch (e:Exception){

        }
        fragment.activityHelper.hideKeyboard()
    }
    override fun onFilterSelected(model: FilterBlogModel) {
        // Any exception in handling, such as requireContext on a detached fragment, is caught and
        // dropped, leaving the UI as far as it got.
        try {
            val sections = model.blog.items
            if(sections.isEmpty()
                    .not()){

                fragment.scrollLoadingView.setVisibility(View.GONE)
                fragment.loadingView.visibility = View.GONE

                // With a search term the title reads as the search-result label followed by that
                // term; otherwise the new-blogs label is used.
                if(BlogFragment.searchTerm.isNotEmpty()) {
                    fragment.featuredTitle.text = fragment.requireContext().getString(R.string.search_result)+" "+ BlogFragment.searchTerm
                }
                else
                    fragment.featuredTitle.text = fragment.requireContext().getString(R.string.new_blogs)

                // The featured list is replaced outright and no paging state is touched.
                if(query == "1"){
                    fragment.featuredAdapter.setBlogs(sections)
                    fragment.featuredRecycler.setVisibility(View.VISIBLE)
                }else {

                    // Page 1 replaces the main list and turns the footer on; later pages are
                    // appended to the existing list.
                    if(fragment.currentPage == 1){
                        val featuredAdapter = fragment.blogAdapter
                        if (sections.size > 0) {
                            featuredAdapter.blogs = sections
                            featuredAdapter.hasFooter = if(sections.size > 0) true else false
                        } else {
                            featuredAdapter.hasFooter = if(sections.also { featuredAdapter.blogs = ArrayList() }.size > 0) true else false
                        }
                        featuredAdapter.notifyDataSetChanged()
                    }else{
                        val featuredAdapter = fragment.blogAdapter
                        if (sections.size > 0) {
                            featuredAdapter.blogs.addAll(sections)
                            featuredAdapter.notifyDataSetChanged()
                        } else {
                            featuredAdapter.blogs.addAll(ArrayList())
                            featuredAdapter.notifyDataSetChanged()
                        }
                    }

                    val loading = BaseActivity.loadingInProgress
                    // BlogScrollListener keeps loading only while currentPage is at most
                    // retryCount, which now holds the total page count.
                    BaseActivity.retryCount = model.blog.total_pages
                    ++fragment.currentPage
                    fragment.resetLoadingUi()
                    // Clearing the flag re-enables scroll-triggered loads, which set it again
                    // before each request.
                    BaseActivity.loadingInProgress = false
                    // Example: with total_pages 3, loading page 3 raises currentPage to 4, so 4 >
                    // 3 drops the footer and scrolling stops requesting pages.
                    if(fragment.currentPage > BaseActivity.retryCount){
                        if (fragment.blogAdapter.hasFooter) {
                            fragment.blogAdapter.hasFooter = false
                            // The adapter has no footer row to remove (mended: a removal notice for a row that is not
                            // there breaks the list), so the rows are just redrawn.
                            fragment.blogAdapter.notifyDataSetChanged()
                        }
                    }

                }

            }
            else{
                // No-result views appear only when both the page items and total_item are zero;
                // this branch leaves currentPage and the shared loading flag unchanged.
                if(model.blog.items.size == 0 && model.blog.total_item == 0) {
                    fragment.loadingView.visibility = View.GONE
                    fragment.requireView().findViewById<RelativeLayout>(R.id.no_result_layout_view).visibility = View.VISIBLE
                    fragment.requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility = View.VISIBLE
                    // The back button and the overlay both run code 0, which clears the search and
                    // reloads the blogs.
                    fragment.requireView().findViewById<Button>(R.id.back_to_main)
                        .setOnClickListener(ActionClickListener(0, fragment))
                    fragment.requireView().findViewById<FrameLayout>(R.id.no_result_layout)
                        .setOnClickListener(DispatchClickListener(0, fragment))

                }
                // nothing more to show: remove the loading footer
                val adapter = fragment.blogAdapter
                // Any empty page also ends paging visually by dropping the footer.
                if (adapter.hasFooter) {
                    adapter.hasFooter = false
                    // The adapter has no footer row to remove (mended: a removal notice for a row that is not
                    // there breaks the list), so the rows are just redrawn.
                    adapter.notifyDataSetChanged()
                }
                fragment.blogAdapter.hasFooter = false

            }
        } catch (e: Exception) {

        }
    }

    /**
     * This listener ignores query results delivered through this method.
     */
    override fun onResultsLoaded(response: Response<OpportunitiesQuery.Data>?) {

    }
}
