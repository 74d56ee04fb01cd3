/*
 * Lists blog posts for a search term and a blog category and lets the user narrow them with a
 * horizontal row of filter chips. The filter state lives in the companion object, so it is shared
 * by every instance and outlives the activity until onDestroy clears it. onCreate either swaps in
 * an offline layout or sets up both lists, adds a chip for any pending search term and requests
 * the first page. It also requests the category list. Each load goes through loadBlogs, which
 * hands results to BlogSearchResultCallback; BlogScrollListener2 requests the later pages.
 */
package com.nortetra.androidfor9a.blog

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.BaseActivity
import app.blog2.BlogRepository
import app.comments.BlogAdapter2
import app.filter.FilterClickListener
import app.util2.ItemClickListener
import app.util2.ServiceLocator
import app.ui.selection.FilterAdapter
import app.model2.FilterItem
import app.screens.BlogCategoryCallback2
import app.screens.BlogScrollListener2
import app.screens.BlogSearchResultCallback
import app.screens.ClickHandler
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.services.PushNotification
import com.google.android.gms.ads.AdView

class BlogSearchActivity : ActionActivity(), ItemClickListener, FilterClickListener, View.OnClickListener {

    lateinit var blogAdapter: BlogAdapter2

    // The adapter through a call, as the search callback reads it; the JVM name keeps it apart from the property getter.
    @JvmName("blogAdapterOf")
    fun getBlogAdapter(): BlogAdapter2 = blogAdapter
    var page: Int = 1
    lateinit var mFilterAdapter: FilterAdapter

    companion object {
        /**
         * Id of the chosen blog chip as a string; an empty string means no category filter.
         * selectedType reads and writes this same field.
         */
        var blogId = ""
        var feature = ""
        /**
         * Pending search text, also reachable as searchText; when it is not empty at onCreate, it
         * becomes a selected "search" chip.
         */
        var searchTerm = ""
        var selectedType: String
            get() = blogId
            set(value) { blogId = value }
        var searchText: String
            get() = searchTerm
            set(value) { searchTerm = value }
    }

    /**
     * The blog id and its pinned flag travel as the "blog_id" and "save" extras.
     */
    fun openBlogDetail(model: BlogModel) {
        val intent = Intent(this, BlogActivity::class.java)
        intent.putExtra("blog_id", model.id)
        intent.putExtra("save", model.isPinned)
        startActivity(intent)
    }

    /**
     * Looks the view up again on every call; nothing is stored between calls.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun loadData(offset: String, term: String, feature: String, type: String, pageNumber: String, clear: Boolean) =
        loadBlogs(offset, term, feature, type, pageNumber, clear)

    /**
     * Sets BaseActivity.loadingInProgress before the request, so scrolling starts no new load
     * until the callback clears it. The request always uses the page field, whatever page number
     * is passed in.
     */
    fun loadBlogs(offset: String, term: String, feature: String, type: String, pageNumber: String, clear: Boolean) {
        BaseActivity.loadingInProgress = true
        // A fresh search starts again from page 1 and sets the shared page limit back to 1. It
        // also shows the full-screen loader, which is shown only in this case.
        if (clear) {
            page = 1
            BaseActivity.retryCount = 1
            findViewById<FrameLayout>(R.id.loading_view).visibility = View.VISIBLE
        }
        // A new repository and callback are built for each request; the callback gets this
        // activity and the feature value.
        val service: BlogRepository = BlogRepository(this,
                BlogSearchResultCallback(this, feature))

        service.searchBlogs(term, feature, type, page.toString())
    }

    /**
     * Back goes to the timeline when none is open, so leaving this screen never ends on an empty
     * task.
     */
    override fun onBackPressed() {
        if (TimelineActivity.isActive == true) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, TimelineActivity::class.java))
            finish()
        }
    }

    override fun onClick(v: View) {
        // Maps the tapped chip view back to its position in the filter adapter.
        val position = findViewById<RecyclerView>(R.id.categories_filter).getChildAdapterPosition(v)
        val item = mFilterAdapter.items[position]
        val filter = item as FilterItem
        if (filter.type.equals("blog")){
            val idTitle = IdTitle()
            idTitle.title = filter.title
            idTitle.id = filter.id
            // Tapping the chip that matches the current blogId only clears the highlight; blogId
            // and the list stay as they are.
            if (!blogId.isNullOrEmpty() && blogId.equals(idTitle.id.toString())) {
                mFilterAdapter.selectedItem = null
                mFilterAdapter.notifyDataSetChanged()
            } else {
                mFilterAdapter.selectItem(position)
                blogId = idTitle.id.toString()
                // selectItem may leave no selection, and then nothing is loaded. For example,
                // tapping chip id 7 while blogId is "" sets blogId to "7" and reloads from page 1.
                if (mFilterAdapter.selectedItem == null) return
                loadBlogs("0", "", feature, blogId, page.toString(), true)
                AppAnalytics.logEvent("Blog search", "", "", "", idTitle.title, "blog")

            }
        } else if (filter.type.equals("search")) {
            //remove search item
            searchTerm = ""
            mFilterAdapter.removeItem(position)
            mFilterAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blog_search_activity)
        updateLayoutDirection()
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        configureActionBar()
        val adView1: AdView = findViewById<AdView>(R.id.banner_ad_blog)
        AppAnalytics.loadAd(adView1)
        val context = this.applicationContext
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no active connection the whole layout is replaced by empty_view, and none of the
        // lists below are set up.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<Button>(R.id.reload_button)
            reloadButton.setOnClickListener(ClickHandler(0, this))
        } else {
            val intent = intent
            var notificationId = intent.getStringExtra("notification_id")
            // notificationHandled goes from 0 to 1 here, so a notification id is marked read only
            // once while the flag stays at 1.
            if (notificationId != null && PushNotification.notificationHandled == 0) {
                AppAnalytics.markNotificationRead(notificationId)
                PushNotification.notificationHandled = 1
            }
            this.blogAdapter = BlogAdapter2(this)
            val recyclerView = findViewById<RecyclerView>(R.id.recycle_view)
            recyclerView.setAdapter(this.blogAdapter)
            val llm = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recycle_view).layoutManager = llm
            findViewById<RecyclerView>(R.id.recycle_view).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.recycle_view).setNestedScrollingEnabled(false)
            this.blogAdapter.itemClickListener = this
            val llm1 = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.categories_filter)
                    .setLayoutManager(llm1)
            this.mFilterAdapter = FilterAdapter(this, "filter")
            this.mFilterAdapter.filterClickListener = this
            findViewById<RecyclerView>(R.id.categories_filter)
                    .setAdapter(this.mFilterAdapter)
            // The search chip is created already selected; the value 1 is passed into FilterItem
            // as given.
            if (searchTerm.isNotEmpty()) {
                val term = FilterItem(searchTerm, 1, "search")
                mFilterAdapter.selectedItem = term
                mFilterAdapter.items.add(term)
                mFilterAdapter.notifyDataSetChanged()
                loadBlogs("0", searchTerm, feature, blogId, page.toString(), true)
            } else {
                loadBlogs("0", "", feature, blogId, page.toString(), true)
            }

            findViewById<RecyclerView>(R.id.recycle_view)
                    .addOnScrollListener(BlogScrollListener2(this))
            // Category chips come from a separate request whose callback fills the filter adapter.
            val service = ServiceLocator.getInstance().service as ApiRetrofit
            service.blogCategory().enqueue(BlogCategoryCallback2(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only blogId and searchTerm are cleared; feature keeps its value for the next instance.
        blogId = ""
        searchTerm = ""
    }

    override fun onItemClicked(view: View) {
        val viewHolder = findViewById<RecyclerView>(R.id.recycle_view)
                .findContainingViewHolder(view) as BlogAdapter2.BlogViewHolder
        val position = viewHolder.adapterPosition;
        val item = blogAdapter.dataSet[position]
        val model = item as BlogModel
        when (view) {
            viewHolder.titleView -> openBlogDetail(model)
            viewHolder.imageView -> openBlogDetail(model)
            viewHolder.mainLayout -> openBlogDetail(model)
            viewHolder.shareButton -> this.shareText(model.url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (TimelineActivity.isActive == true) {
                super.onBackPressed()
            } else {
                startActivity(Intent(this, TimelineActivity::class.java))
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onStart, so a launch calls onScreenShown from both
        // callbacks.
        onScreenShown()
    }

    override fun onStart() {
        super.onStart()
        onScreenShown()
    }
}
