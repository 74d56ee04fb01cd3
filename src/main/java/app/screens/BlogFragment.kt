/*
 * Shows a vertical list of blog posts with a horizontal featured strip, a horizontal category
 * filter and pull-to-refresh, and opens a post's detail screen on tap. onViewCreated wires the
 * views and adapters and then sends two searches through loadBlogs: one for regular posts and one
 * with the featured flag "1". Each result goes to a BlogSearchCallback, and resetLoadingUi undoes
 * the loading state that loadBlogs sets. The search term and category filter live in the companion
 * object, so every instance shares them and onDestroy clears them. Picking a category or opening a
 * post records a home-screen component through DbHelper before the list reloads or the app
 * navigates.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AppAnalytics
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.DbHelper
import app.blog2.BlogRepository
import app.comments.BlogAdapter
import app.comments.BlogItemAdapter
import app.filter.FilterClickListener
import app.util2.ItemClickListener
import app.util2.ServiceLocator
import app.ui.selection.FilterAdapter
import app.home.HomeSection
import app.home.ListType
import app.model2.FilterItem
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.models.IdTitle

/**
 * Acts as its own listener for list rows, filter chips and plain clicks, and onClick expects the
 * clicked view to be a direct child of the filter RecyclerView.
 */
class BlogFragment : BaseFragment(), ItemClickListener, FilterClickListener, View.OnClickListener {
    lateinit var blogAdapter: BlogAdapter
    lateinit var mFilterAdapter: FilterAdapter
    lateinit var loadingView: FrameLayout
    lateinit var scrollLoadingView: FrameLayout
    /**
     * This is the page sent to the search, and loadBlogs resets it to 1 whenever clear is true.
     */
    @JvmField var currentPage = 1

    lateinit var featuredRecycler: RecyclerView
    /**
     * It is inflated without a parent and handed to blogAdapter as emptyView, and onItemClicked
     * treats row 0 of the main list as this view.
     */
    private lateinit var featuredLayout: View
    lateinit var featuredBlogAdapter: BlogItemAdapter
    lateinit var featuredTitle: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_blog, container, false)

    // Reset the shared search state
    override fun onDestroy() {
        super.onDestroy()
        // The companion fields outlive this instance, so the next BlogFragment would otherwise
        // start with the old term and category.
        categoryFilter = ""
        searchTerm = ""
    }

    override fun onResume() {
        super.onResume()
        // BaseActivity.loadingInProgress is a shared flag that loadBlogs sets and resetLoadingUi
        // clears, and when no load is running this hides a spinner left over from before.
        if (!BaseActivity.loadingInProgress) {
            loadingView.visibility = View.GONE
        }
        // Reload when a search term is pending
        if (searchTerm.isNotEmpty()) {
            loadingView.visibility = View.VISIBLE
            // The reload passes clear=true, so the list restarts from page 1.
            loadBlogs("0", searchTerm, "", categoryFilter, currentPage.toString(), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        scrollLoadingView = view.findViewById(R.id.scroll_loading_view)
        // loadingView must be bound before the first loadBlogs call below, which sets its
        // visibility, because reading the lateinit earlier throws
        // UninitializedPropertyAccessException.
        loadingView = view.findViewById(R.id.loading_view)
        featuredLayout = layoutInflater.inflate(R.layout.featured_blog_layout, null)
        featuredRecycler = featuredLayout.findViewById(R.id.featured_recycler_view)
        featuredTitle = featuredLayout.findViewById(R.id.mainTitle)

        requireView().findViewById<View>(R.id.toolbar).visibility = View.GONE

        blogAdapter = BlogAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter = blogAdapter
        requireView().findViewById<RecyclerView>(R.id.recycle_view).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        blogAdapter.emptyView = featuredLayout
        blogAdapter.clickListener = this
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(
            SearchRefreshListener(this)
        )

        // The first request asks for regular posts, with isFeatured empty and the shared term and
        // category applied.
        loadBlogs("0", searchTerm, "", categoryFilter, currentPage.toString(), true)

        requireView().findViewById<RecyclerView>(R.id.recycle_view).addOnScrollListener(BlogScrollListener(this))

        // Any exception while setting up the filter list or queuing the category request shows a
        // generic error toast instead of crashing the screen.
        try { // Filter Section
            requireView().findViewById<RecyclerView>(R.id.categories_filter).setLayoutManager(
                LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            mFilterAdapter = FilterAdapter(requireContext(), "filter")
            mFilterAdapter.clickListener = this
            requireView().findViewById<RecyclerView>(R.id.categories_filter).adapter = mFilterAdapter
            // Categories arrive asynchronously, and BlogCategoryCallback gets this fragment so it
            // can fill mFilterAdapter.
            ServiceLocator.getInstance().getApi().blogCategory().enqueue(BlogCategoryCallback(this))
        } catch (e: Exception) {
            BaseActivity.showToast(requireContext(), getString(R.string.system_error))
        }

        // featured blogs
        featuredRecycler.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        featuredBlogAdapter = BlogItemAdapter(requireContext())
        featuredBlogAdapter.clickListener = BlogItemClickListener(this)
        featuredRecycler.adapter = featuredBlogAdapter
        featuredRecycler.setHasFixedSize(true)
        featuredRecycler.isNestedScrollingEnabled = false
        // The snap helper makes the horizontal strip settle on one card after a fling.
        LinearSnapHelper().attachToRecyclerView(featuredRecycler)

        // The second request asks for featured posts, and it runs after featuredBlogAdapter
        // exists; BlogSearchCallback is built with the same "1" flag.
        loadBlogs("0", searchTerm, "1", categoryFilter, currentPage.toString(), true)
    }

    override fun onClick(v: View) {
        // The position comes from the clicked view's parent RecyclerView, so v must be a direct
        // child of categories_filter.
        val itemPosition = (v.parent as RecyclerView).getChildAdapterPosition(v)
        val filterItem = (mFilterAdapter.mItems[itemPosition] as FilterItem)
        val title = IdTitle()
        title.title = filterItem.title
        title.id = filterItem.id

        // Stops any pull-to-refresh spinner before the new search starts.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        mFilterAdapter.toggleSelection(itemPosition)

        // A null previousPosition after toggling means no category is selected. The list reloads,
        // with categoryFilter cleared first.
        if (mFilterAdapter.previousPosition == null) {
            categoryFilter = ""
            loadBlogs("0", searchTerm, "", categoryFilter, currentPage.toString(), true)
            return
        }

        // For example, a chip whose id is 7 sets categoryFilter to "7" and records the component
        // query "type=7".
        categoryFilter = title.id.toString()
        AppAnalytics.logSearchEvent("Blog search", "", "", "", title.title, "blog")
        val mainTitleAr = " أحدث المقالات في مجال " + title.title + " "
        val mainTitleEn = " Recent Blogs in " + title.title + " "
        DbHelper.insertComponent(
            app.home.HomeSection.Learn.name,
            app.home.ListType.HorizontalList.name,
            "type=" + title.id,
            mainTitleAr, mainTitleEn
        )

        loadBlogs("0", searchTerm, "", categoryFilter, currentPage.toString(), true)
        // Jumps to position 1, the first post after row 0.
        requireView().findViewById<RecyclerView>(R.id.recycle_view).scrollToPosition(1)
    }

    override fun onItemClicked(view: View) {
        // The !! means view must sit inside a row of recycle_view, or this line throws
        // NullPointerException.
        val position: Int =
            requireView().findViewById<RecyclerView>(R.id.recycle_view).findContainingViewHolder(view)!!.adapterPosition
        val blogHolder: BlogAdapter.BlogViewHolder =
            requireView().findViewById<RecyclerView>(
                R.id.recycle_view
            ).findContainingViewHolder(view) as BlogAdapter.BlogViewHolder
        // Row 0 keeps a blank BlogModel instead of reading dataSet, and position 3, for example,
        // reads dataSet[2].
        var blog = BlogModel()
        if (position != 0) blog =
            blogAdapter.dataSet[position - 1] // without featured view

        // Taps on the card, the title and the cover all open the same detail screen, and taps on
        // any other view in the row do nothing.
        if (view == blogHolder.cardLayout) {
            openBlogDetails(blog, blog.category.title, blog.category.id.toString())
        } else if (view == blogHolder.titleView) {
            openBlogDetails(blog, blog.category.title, blog.category.id.toString())
        } else if (view == blogHolder.coverImage) {
            openBlogDetails(blog, blog.category.title, blog.category.id.toString())
        }
    }

    // Looks a view up in this fragment's view.
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Records a Learn horizontal-list component keyed by "type=" plus the category id, with two
     * titles built around the category name. It then starts BlogActivity with the post id and the
     * post's pinned state as the "save" extra.
     */
    fun openBlogDetails(blog: BlogModel, categoryName: String, categoryID: String) {
        val mainTitleAr = " أحدث المقالات في مجال " + categoryName + " "
        val mainTitleEn = " Recent Blogs in " + categoryName + " "

        DbHelper.insertComponent(
            HomeSection.Learn.name,
            ListType.HorizontalList.name,
            "type=" + categoryID,
            mainTitleAr, mainTitleEn
        )

        val myIntent = Intent(requireActivity(), BlogActivity::class.java)
        myIntent.putExtra(
            "blog_id",
            blog.id
        )
        myIntent.putExtra(
            "save",
            blog.isPinned
        )
        startActivity(myIntent)
    }

    fun loadBlogs(mode: String, term: String, isFeatured: String, type: String, page: String, clear: Boolean) {
        // The flag is set before the request, and resetLoadingUi clears it; onResume reads it.
        BaseActivity.loadingInProgress = true
        if (clear) {
            currentPage = 1
            BaseActivity.retryCount = 1
            loadingView.visibility = View.VISIBLE
        }
        // Each request builds a new BlogRepository and a new BlogSearchCallback, and the callback
        // holds this fragment and the featured flag.
        BlogRepository(requireContext().applicationContext, BlogSearchCallback(this, isFeatured)).searchBlogs(
            term,
            isFeatured,
            type,
            currentPage.toString()
        )
    }

    /**
     * Instance shortcuts to the companion versions, for callers that hold only the fragment.
     */
    fun resetLoadingUi() = resetLoadingUi(this)

    fun openFeaturedBlog(blogId: Int, saved: Boolean) = openFeaturedBlog(this, blogId, saved)

    val featuredAdapter: BlogItemAdapter get() = featuredBlogAdapter

    companion object {
        /**
         * Static across all BlogFragment instances, and an empty string means no term or no
         * category filter.
         */
        @JvmField
        var searchTerm: String = ""
        @JvmField
        var categoryFilter: String = ""
        fun openFeaturedBlog(fragment: BlogFragment, blogId: Int, saved: Boolean) {
            // Featured posts are recorded under the fixed query "featured=1" instead of a category
            // id.
            DbHelper.insertComponent(
                app.home.HomeSection.Learn.name,
                app.home.ListType.HorizontalList.name,
                "featured=1",
                " مقالات مميزة ",
                " Featured Blogs "
            )
            val myIntent = Intent(fragment.requireActivity(), BlogActivity::class.java)
            myIntent.putExtra("blog_id", blogId)
            myIntent.putExtra("save", saved)
            fragment.startActivity(myIntent)
        }

        fun resetLoadingUi(fragment: BlogFragment) {
            // Undoes the loading state: it restores full opacity and input on the list, stops the
            // refresh spinner, clears the shared flag and hides the overlay. requireView throws if
            // the fragment has no view.
            fragment.requireView().findViewById<RecyclerView>(R.id.recycle_view).alpha = 1f
            fragment.requireView().findViewById<RecyclerView>(R.id.recycle_view).isEnabled = true
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
            BaseActivity.loadingInProgress = false
            fragment.loadingView.visibility = View.GONE
        }
    }
}
