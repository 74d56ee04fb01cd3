/*
 * Shows a paged, filterable list of speciality entries, with a row of removable filter chips above
 * it and a horizontal featured strip as the list header. Filter state lives in companion fields,
 * so it outlasts any one instance: the comma-joined id strings, the search term, the id/name lists
 * and the chip adapter. onCreate builds chips from notification extras and makes the first load.
 * onResume adds chips from the id/name lists, and onClick removes a tapped chip together with its
 * id. Every reload goes through loadBlogs, which passes the current filters to BlogRepository and
 * then updates the adapter, page counter and loading views in its listener.
 */
package com.nortetra.androidfor9a.speciality

import app.ui.selection.FilterAdapter
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.BaseActivity
import app.blog.BlogAdapter
import app.bridge.NativeBridge
import app.career.FormAndRetryClickListener
import app.career.NavClickListener
import app.ui.clicks.ShowMoreClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.customs.sortfilter.ui.FilterRecyclerView
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.FilterBlogModel
import com.nortetra.androidfor9a.services.PushNotification
import app.comments.BlogItemAdapter
import app.comments.SearchResetClickListener
import app.util2.BlogSearchListener
import app.filter.FilterClickListener
import app.util2.ServiceLocator
import app.model2.FilterItem
import app.graphql.OpportunitiesQuery
import com.apollographql.apollo.api.Response
import app.blog2.BlogRepository
import app.blog2.MultiSelectItem
import app.speciality.LoadSpecialityFourTask
import app.speciality.LoadSpecialityOneTask
import app.speciality.LoadSpecialityThreeTask
import app.speciality.LoadSpecialityTwoTask
import speciality.SpecialityItemClickListener
import speciality.SpecialityResponseCallback
import speciality.SpecialityScrollListener
import app.speciality.SpecialitySearchCallbacks
import startup.BackToMainClickListener
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Acts as the chip adapter's click listener, set in onCreate, so every tap on a filter chip
 * arrives in onClick.
 */
class SpecialitySearchActivity : ActionActivity(), FilterClickListener, View.OnClickListener {
    /**
     * Main list adapter; onCreate also makes the featured strip its header view.
     */
    lateinit var adapter: BlogAdapter
    lateinit var featuredSpecialityAdapter : BlogItemAdapter
    lateinit var typeItem : FilterItem
    lateinit var queryItem : FilterItem
    lateinit var marketItem : FilterItem
    lateinit var costItem : FilterItem
    lateinit var skillsItem : FilterItem
    /**
     * Inflated in onCreate with no parent. loadBlogs writes the total result count into its
     * mainTitle text.
     */
    internal lateinit var featuredLayout: View
    lateinit var featuredRecycler: RecyclerView
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Full loading overlay, shown only by reset loads. It stays unassigned when onCreate takes the
     * offline branch, which is why onResume checks isInitialized before using the list.
     */
    lateinit var loadingView: FrameLayout
    lateinit var scrollLoadingView: FrameLayout
    /**
     * Number of the next page to request. A reset load sets it to 1, and each non-empty result
     * adds one, so after pages 1 and 2 have loaded it holds 3.
     */
    @JvmField
    var page = 1
    // onCreate has just loaded page 1: the onResume that follows it does not load it again.
    private var loadedInCreate = false

    /**
     * Shared filter state kept across instances. onDestroy clears the strings and chips but not
     * the id/name lists or recentQueries.
     */
    companion object {
        @JvmField
        var filterItems = arrayListOf<FilterItem>()
        @JvmField var categoryResults = arrayListOf<MultiSelectItem>()
        @JvmField
        val costResults = arrayListOf<MultiSelectItem>()
        @JvmField
        val skillsResults = arrayListOf<MultiSelectItem>()
        @JvmField
        val marketResults = arrayListOf<MultiSelectItem>()
        /**
         * Assigned in onCreate before any chip is added. Reading it through FilterAdapterHolder
         * before then throws UninitializedPropertyAccessException.
         */
        lateinit var mFilterAdapter: FilterAdapter
        @JvmField
        var selectedIds = arrayListOf<Int>()
        /**
         * Comma-joined type ids such as "3,7"; onClick strips a tapped id from it.
         */
        @JvmField
        var typeFilter = ""
        @JvmField
        var marketFilter = ""
        /**
         * Kept parallel with marketName: index i of one pairs with index i of the other when
         * onResume builds chips, so marketName must be at least as long.
         */
        @JvmField
        var marketId = arrayListOf<Int>()
        @JvmField
        var marketName = arrayListOf<String>()
        @JvmField
        var skillsFilter = ""
        @JvmField
        var skillsId = arrayListOf<Int>()
        @JvmField
        var skillsName = arrayListOf<String>()
        @JvmField
        var costFilter = ""
        @JvmField
        var costId = arrayListOf<Int>()
        @JvmField
        var costName = arrayListOf<String>()
        /**
         * Search terms already shown as chips. onClick removes a term when its chip is tapped.
         */
        @JvmField
        var recentQueries = arrayListOf<String>()
        @JvmField
        var searchTerm = ""

        /**
         * Used by every result path in loadBlogs, and by its failure path, to clear both loading
         * views, the refresh spinner and the shared loading flag.
         */
        fun hideLoading(activity: SpecialitySearchActivity) {
            activity.loadingView.visibility = View.GONE
            activity.refreshLayout.isRefreshing = false
            BaseActivity.loadingInProgress = false
            activity.scrollLoadingView.visibility = View.GONE
            activity.loadingView.visibility = View.GONE
        }

        // Each lookup runs on a worker thread and the caller waits for its result.
        fun fetchTypeName(id: Int): String {
            // The task receives this holder and writes the name into its element. The join orders
            // that write before the read below.
            val model = Ref.ObjectRef<String>()
            model.element = ""
            try {
                val thread = Thread(LoadSpecialityFourTask(id, model))
                thread.start()
                thread.join()
            } catch (e: Exception) {
                // A failed start or an interrupted join falls back to an empty name, which the
                // notification loops in onCreate treat as no chip.
                model.element = ""
            }
            // The lookup gives null for an id the local lists do not hold.
            if (model.element == null) model.element = ""
            return model.element
        }

        /**
         * Same blocking pattern as fetchTypeName, with the cost lookup task.
         */
        fun fetchCostName(id: Int): String {
            val model = Ref.ObjectRef<String>()
            model.element = ""
            try {
                val thread = Thread(LoadSpecialityThreeTask(id, model))
                thread.start()
                thread.join()
            } catch (e: Exception) {
                model.element = ""
            }
            if (model.element == null) model.element = ""
            return model.element
        }

        /**
         * Same blocking pattern, with the market lookup task.
         */
        fun fetchMarketName(id: Int): String {
            val model = Ref.ObjectRef<String>()
            model.element = ""
            try {
                val thread = Thread(LoadSpecialityOneTask(id, model))
                thread.start()
                thread.join()
            } catch (e: Exception) {
                model.element = ""
            }
            if (model.element == null) model.element = ""
            return model.element
        }

        /**
         * Same blocking pattern, with the skills lookup task.
         */
        fun fetchSkillsName(id: Int): String {
            val model = Ref.ObjectRef<String>()
            model.element = ""
            try {
                val thread = Thread(LoadSpecialityTwoTask(id, model))
                thread.start()
                thread.join()
            } catch (e: Exception) {
                model.element = ""
            }
            if (model.element == null) model.element = ""
            return model.element
        }
    }

    object FilterAdapterHolder {
        @JvmStatic
        fun getFilterAdapter(): FilterAdapter {
            return mFilterAdapter
        }
    }

    /**
     * Returns to TimelineActivity. When it is not marked active, a new one is started and this
     * screen is finished.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (TimelineActivity.isActive) {
            super.onBackPressed()
        } else {
            val intent = Intent(this, TimelineActivity::class.java)
            startActivity(intent)
            finish()
        }
    }


    override fun onClick(v: View) {
        // The clicked view must be a direct child of the chips RecyclerView. Its adapter position
        // indexes mItems, the same list removeItem shrinks below.
        val positionCat = (v.parent as RecyclerView).getChildAdapterPosition(v)
        val item = FilterAdapterHolder.getFilterAdapter().mItems[positionCat] as FilterItem
        refreshLayout.isRefreshing = false
        when(item.type) {
            "market" -> {
                // Example with marketFilter "3,7": tapping 3 finds "3," and removes it, leaving
                // "7". Tapping 7 finds no "7,", so the pattern branch removes "7", leaving "3,".
                // The Regex is concatenated by its string form, so the literal searched for is the
                // id followed by a comma.
                if (marketFilter.contains("${item.id},")) {
                    marketFilter = marketFilter.replace(
                        "${item.id}" + Regex(","),
                        ""
                    )
                } else if (marketFilter.contains("${item.id}")) {
                    marketFilter = Pattern.compile("${item.id}").matcher(marketFilter)
                        .replaceAll("")
                }
                // The chip goes only after the filter string is updated, and the reload is a
                // reset, so results restart at page 1 with the id removed.
                FilterAdapterHolder.getFilterAdapter().removeItem(positionCat)
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
            "search" -> {
                // Dropping the term from recentQueries lets onResume show a chip for the same term
                // again later.
                FilterAdapterHolder.getFilterAdapter().removeItem(positionCat)
                recentQueries.remove(searchTerm)
                searchTerm = ""
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
            "skills" -> {
                // Same id removal as the market branch, applied to skillsFilter.
                if (skillsFilter.contains("${item.id},")) {
                    skillsFilter = skillsFilter.replace(
                        "${item.id}" + Regex(","),
                        ""
                    )
                } else if (skillsFilter.contains("${item.id}")) {
                    skillsFilter = Pattern.compile("${item.id}").matcher(skillsFilter)
                        .replaceAll("")
                }
                FilterAdapterHolder.getFilterAdapter().removeItem(positionCat)
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
            "cost" -> {
                // Same id removal, applied to costFilter.
                if (costFilter.contains("${item.id},")) {
                    costFilter = costFilter.replace(
                        "${item.id}" + Regex(","),
                        ""
                    )
                } else if (costFilter.contains("${item.id}")) {
                    costFilter = Pattern.compile("${item.id}").matcher(costFilter)
                        .replaceAll("")
                }
                FilterAdapterHolder.getFilterAdapter().removeItem(positionCat)
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
            "type" -> {
                // Same id removal, applied to typeFilter.
                if (typeFilter.contains("${item.id},")) {
                    typeFilter = typeFilter.replace(
                        "${item.id}" + Regex(","),
                        ""
                    )
                } else if (typeFilter.contains("${item.id}")) {
                    typeFilter = Pattern.compile("${item.id}").matcher(typeFilter)
                        .replaceAll("")
                }
                FilterAdapterHolder.getFilterAdapter().removeItem(positionCat)
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
        }
    }

    /**
     * Sets up the chip row and then, only when a network is connected, the list, featured strip,
     * listeners and first load. Offline, it swaps in a retry layout and stops there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.speciality_fragment)
        updateLayoutDirection()

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        configureActionBar()
        // Must be assigned before the holder is read on the next line, because the holder returns
        // this companion field.
        mFilterAdapter = FilterAdapter(this, "filter")

        FilterAdapterHolder.getFilterAdapter().clickListener = this
        val layout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (findViewById<FilterRecyclerView>(R.id.categories_filter)).layoutManager =
            layout
        (findViewById<FilterRecyclerView>(R.id.categories_filter)).adapter =
            FilterAdapterHolder.getFilterAdapter()
        findViewById<RecyclerView>(R.id.recycle_view).scrollToPosition(1)
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // When there is no active network, the content view is replaced. refreshLayout,
        // loadingView and the other views are then never assigned in this instance.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            setContentView(R.layout.empty_view)
            val btnRetry = findViewById<Button>(R.id.reload_button)
            btnRetry.setOnClickListener(FormAndRetryClickListener(4, this))
        } else {

            val id = intent.getStringExtra("notification_id")
            if (id != null) {
                // The shared notificationHandled flag makes the read mark run once, even if the
                // screen is opened again with the same extras.
                if (PushNotification.notificationHandled == 0) {
                    AppAnalytics.markNotificationRead(id)
                    PushNotification.notificationHandled = 1
                }
            }

            refreshLayout = findViewById(R.id.refresh_layout)
            loadingView = findViewById(R.id.loading_view)
            scrollLoadingView = findViewById(R.id.scroll_loading_view)
            adapter = BlogAdapter(this)



            // Removing each list from itself empties it, so the results from a previous instance
            // do not carry over.
            categoryResults.removeAll(categoryResults)
            marketResults.removeAll(marketResults)
            costResults.removeAll(costResults)
            skillsResults.removeAll(skillsResults)

            (ServiceLocator.getInstance().getApi() as ApiRetrofit).for9aList().enqueue(NativeBridge())

            // Notification extras carry id lists as strings. Each id is turned into a named chip
            // and a search event.
            if (intent.getStringExtra("notification") != null) {
                val category = intent.getStringArrayListExtra("categoryNotification")
                val cost = intent.getStringArrayListExtra("costNotification")
                val skills = intent.getStringArrayListExtra("skillsNotification")
                val market = intent.getStringArrayListExtra("marketNotification")

                // A search term left in the shared state also gets a chip here.
                if (searchTerm.isNotEmpty() && searchTerm.length > 0) {
                    queryItem = FilterItem(
                        searchTerm,
                        0,
                        "search"
                    )
                    FilterAdapterHolder.getFilterAdapter().addItem(queryItem)
                    // Recorded so that onResume does not add the same chip again.
                    recentQueries.add(searchTerm)
                }
                var title = ""
                // Each entry must parse as an Int, or toInt throws NumberFormatException and
                // onCreate fails.
                if (category != null) {
                    if (category.isNotEmpty()) {
                        title = ""
                        for (i in 0..category.size - 1) {
                            if ((fetchTypeName(category.get(i).toInt())) != null) {
                                title = (fetchTypeName(category.get(i).toInt()))
                            }
                            // Id 0 and empty names are skipped, so a failed lookup adds no chip
                            // and logs no search event. The title is not reset between items,
                            // but each lookup sets it, to "" for an id the lists do not hold.
                            if ((category.get(i).toInt()) != 0 && (title.isNotEmpty()) && (title.length > 0)) {
                                typeItem = FilterItem(title, category.get(i).toInt(), "type")
                                FilterAdapterHolder.getFilterAdapter().addItem(typeItem)
                                AppAnalytics.logSearch(
                                    "Speciality Search", "", "", "", title, "spec"
                                )
                            }

                        }

                    }
                }
                // Cost ids follow the same rule as type ids: a non-zero id with a non-empty name
                // becomes a chip.
                if (cost != null) {
                    if (cost.isNotEmpty()) {
                        title = ""
                        for (i in 0..cost.size - 1) {
                            if ((fetchCostName(cost.get(i).toInt())) != null) {
                                title = (fetchCostName(cost.get(i).toInt()))
                            }

                            if ((cost.get(i).toInt()) != 0 && (title.isNotEmpty()) && (title.length > 0)) {
                                costItem = FilterItem(title, cost.get(i).toInt(), "cost")
                                FilterAdapterHolder.getFilterAdapter().addItem(costItem)
                                AppAnalytics.logSearch(
                                    "Speciality Search", "", "", "", title, "spec"
                                )
                            }

                        }

                    }
                }
                // Skills ids follow the same chip and logging rule.
                if (skills != null) {
                    if (skills.isNotEmpty()) {
                        title = ""
                        for (i in 0..skills.size - 1) {
                            if ((fetchSkillsName(skills.get(i).toInt())) != null) {
                                title = (fetchSkillsName(skills.get(i).toInt()))
                            }

                            if ((skills.get(i).toInt()) != 0 && (title.isNotEmpty()) && (title.length > 0)) {
                                skillsItem = FilterItem(title, skills.get(i).toInt(), "skills")
                                FilterAdapterHolder.getFilterAdapter().addItem(skillsItem)
                                AppAnalytics.logSearch(
                                    "Speciality Search", "", "", "", title, "spec"
                                )
                            }

                        }

                    }
                }
                // Market ids become chips of type market, by the same rule.
                if (market != null) {
                    if (market.isNotEmpty()) {
                        title = ""
                        for (i in 0..market.size - 1) {
                            if ((fetchMarketName(market.get(i).toInt())) != null) {
                                title = (fetchMarketName(market.get(i).toInt()))
                            }
                            if ((market.get(i).toInt()) != 0 && (title.isNotEmpty()) && (title.length > 0)) {
                                skillsItem = FilterItem(title, market.get(i).toInt(), "market")
                                FilterAdapterHolder.getFilterAdapter().addItem(skillsItem)
                                AppAnalytics.logSearch(
                                    "Speciality Search", "", "", "", title, "spec"
                                )
                            }

                        }

                    }
                }
            }


            // Appends the adapter's current items, including the notification chips. This method
            // does not clear filterItems first.
            filterItems.addAll(FilterAdapterHolder.getFilterAdapter().mItems)

            this.findViewById<TextView>(R.id.category).setOnClickListener(
                ShowMoreClickListener(
                    4,
                    this
                )
            )
            this.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
            this.findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(this)
            // First load, from page 1. The flag set next makes the onResume that follows skip a
            // second identical load.
            loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            loadedInCreate = true
            (findViewById<RecyclerView>(R.id.recycle_view)).addOnScrollListener(
                SpecialityScrollListener(
                    this
                )
            )
            // The header is built after the first load is started. loadBlogs writes into
            // featuredLayout only in its listener.
            featuredLayout = layoutInflater.inflate(R.layout.featured_blog_layout, null)
            featuredLayout.findViewById<TextView>(R.id.newfeatureBlogText)
                .text = getString(R.string.future_speciality)
            featuredRecycler = featuredLayout.findViewById(R.id.featured_recycler_view)
            adapter.headerView = featuredLayout
            // The featured strip is laid out right to left whatever the screen direction.
            featuredRecycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
            featuredRecycler.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
            featuredSpecialityAdapter = BlogItemAdapter(this)
            featuredSpecialityAdapter.headerVisible = true
            featuredSpecialityAdapter.onItemClickListener =
                SpecialityItemClickListener(
                    this
                )
            featuredSpecialityAdapter

            featuredSpecialityAdapter

            featuredRecycler.adapter = featuredSpecialityAdapter
            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if an
            // OnFlingListener is already set, so it is cleared first.
            featuredRecycler.onFlingListener = null
            featuredRecycler.setHasFixedSize(true)
            featuredRecycler.isNestedScrollingEnabled = false
            LinearSnapHelper().attachToRecyclerView(featuredRecycler)

            (ServiceLocator.getInstance().getApi() as ApiRetrofit)
                .speciality("speciality?count=10&type=315&page=1")
                .enqueue(
                    SpecialityResponseCallback(
                        this
                    )
                )

            // Pull to refresh is handled by SpecialitySearchCallbacks, which receives this
            // activity.
            refreshLayout.setOnRefreshListener(
                SpecialitySearchCallbacks(
                    this
                )
            )

            this.findViewById<TextView>(R.id.filter_by).setOnClickListener(
                NavClickListener(5, this)
            )

        }
    }

    /**
     * Resets the filter strings, search term, selected ids and chips. The id/name lists stay, so
     * the next onResume can rebuild their chips.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedIds.clear()
        FilterAdapterHolder.getFilterAdapter().mItems.clear()
        typeFilter = ""
        marketFilter = ""
        costFilter = ""
        skillsFilter = ""
        searchTerm = ""
    }

    /**
     * The toolbar home button follows the same rule as back: return to an active timeline, or
     * start a new one and finish.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (TimelineActivity.isActive) {
                    super.onBackPressed()
                } else {
                    val intent = Intent(this, TimelineActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Chips are added only when there is a search term or at least one market, skills or cost
        // id. Type ids have no list here.
        if (searchTerm.isNotEmpty() && searchTerm.length > 0 || marketId.isNotEmpty() || skillsId.isNotEmpty() || costId.isNotEmpty()) {
            if (searchTerm.isNotEmpty() && searchTerm.length > 0) {
                queryItem = FilterItem (searchTerm, 0, "search")
                // A chip is added when recentQueries is empty or lacks the term. Only the empty
                // case records the term.
                if (recentQueries.isEmpty()) {
                    recentQueries.add(searchTerm)
                    FilterAdapterHolder.getFilterAdapter().addItem(queryItem)
                } else {
                    if (!recentQueries.contains(searchTerm)) {
                        FilterAdapterHolder.getFilterAdapter().addItem(queryItem)
                    }
                }
            }


            if (marketId.isNotEmpty()){
                for(i in 0 until marketId.size){
                    val title = marketName[i]
                    val id = marketId[i]
                    marketItem = FilterItem(title,id,"market")
                    // hasChip skips ids already shown, so repeated resumes do not duplicate chips.
                    if (hasChip("market", id)) continue
                    FilterAdapterHolder.getFilterAdapter().addItem(marketItem)
                }
            }

            if (skillsId.isNotEmpty()){
                for(i in 0 until skillsId.size){
                    val title = skillsName[i]
                    val id = skillsId[i]
                    skillsItem = FilterItem(title,id,"skills")
                    if (hasChip("skills", id)) continue
                    FilterAdapterHolder.getFilterAdapter().addItem(skillsItem)
                }
            }

            if (costId.isNotEmpty()){
                for(i in 0 until costId.size){
                    val title = costName[i]
                    val id = costId[i]
                    costItem = FilterItem(title,id,"cost")
                    if (hasChip("cost", id)) continue
                    FilterAdapterHolder.getFilterAdapter().addItem(costItem)
                }
            }

            // Offline instances never assign loadingView, so the list scroll and reload are
            // skipped for them.
            if (::loadingView.isInitialized) {
                findViewById<RecyclerView>(R.id.recycle_view).scrollToPosition(1)
                // Skips the reload when onCreate has just loaded page 1.
                if (!loadedInCreate)
                    loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
        }
        // Cleared on every resume, so each later resume reloads with the current filters.
        loadedInCreate = false
        hideKeyboard()
    }

    /**
     * Sends the filters to BlogRepository and handles its callbacks. The request uses this.page,
     * which a reset load sets to 1.
     */
    fun loadBlogs(isReset: Boolean, term: String,
                  type: String, cost: String, skills: String, market: String, page: String) {
        // Marks a load in flight; every result path, including the failure path, clears it again
        // through hideLoading.
        BaseActivity.loadingInProgress = true
        if (isReset) {
            this.page = 1
            // retryCount starts at 1 for a reset load. The result listener then replaces it with
            // total_pages.
            BaseActivity.retryCount = 1
            loadingView.visibility = View.VISIBLE
        }
        BlogRepository(this, object : BlogSearchListener {
            override fun onResultsLoaded(response: Response<OpportunitiesQuery.Data>?) {}
            override fun onFilterSelected(filterBlogModel: FilterBlogModel) {
                try {
                    scrollLoadingView.visibility = View.GONE
                    val items = filterBlogModel.blog.items
                    // An empty page only hides loading. The no-result layout below is shown only
                    // when total_item is also 0.
                    if (items.isEmpty()) hideLoading(this@SpecialitySearchActivity)
                    if (items.isNotEmpty()) {
                        val noSearchResultView = findViewById<FrameLayout>(R.id.no_result_layout)
                        if (noSearchResultView.visibility==View.VISIBLE) {
                            val noResultLayoutView = findViewById<RelativeLayout>(R.id.no_result_layout_view)
                            noResultLayoutView.visibility = View.GONE
                        }
                        // Page 1 replaces the list contents; later pages are appended to the end.
                        if (this@SpecialitySearchActivity.page == 1) {
                            if (items.size > 0) {
                                adapter.setItems(items)
                            } else {
                                adapter.setItems(arrayListOf())
                            }
                        } else {
                            if (items.size > 0) {
                                adapter.addItems(items)
                            } else {
                                adapter.addItems(arrayListOf())
                            }
                        }

                        featuredLayout.findViewById<TextView>(R.id.mainTitle).text =
                            getString(
                                R.string.speciality_count, filterBlogModel.blog.total_item
                            )

                        // BaseActivity.retryCount is reused here to hold the server's total_pages.
                        // The check below compares the next page number against it.
                        BaseActivity.retryCount = filterBlogModel.blog.total_pages
                        // Example: with total_pages 3, loading page 3 moves page to 4, which is
                        // greater than 3, so hasData is cleared and scroll loading stops.
                        this@SpecialitySearchActivity.page++
                        BaseActivity.loadingInProgress = false
                        hideLoading(this@SpecialitySearchActivity)
                        if (this@SpecialitySearchActivity.page > BaseActivity.retryCount) {
                            scrollLoadingView.visibility = View.GONE
                            if (adapter.hasData) {
                                adapter.hasData = false
                            }
                        }
                    } else if (items.size == 0 && filterBlogModel.blog.total_item == 0) {
                        // Shown only when the server reports no items at all. It blanks the count
                        // title and wires the back and reset actions.
                        val noResultLayoutView = findViewById<RelativeLayout>(R.id.no_result_layout_view)
                        noResultLayoutView.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.mainTitle).text =
                            " "
                        val btnBackToMain = findViewById<Button>(R.id.back_to_main)
                        // Both listeners receive this method's page argument as a string, with the
                        // same first argument, 3.
                        btnBackToMain.setOnClickListener(
                            BackToMainClickListener(
                                3, this@SpecialitySearchActivity,
                                page)
                        )
                        findViewById<FrameLayout>(R.id.no_result_layout).setOnClickListener(
                            SearchResetClickListener(
                                3,
                                this@SpecialitySearchActivity,
                                page
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception while handling results still hides loading, so the spinner and
                    // loading flag are not left on.
                    hideLoading(this@SpecialitySearchActivity)
                }
            }

            // This path also hides loading and marks the adapter as having no more data, and it
            // closes the keyboard.
            override fun onSearchText(message: String) {
                hideLoading(this@SpecialitySearchActivity)
                BaseActivity.loadingInProgress = false
                adapter.hasData = false
                hideKeyboard()
            }
        }).loadSpecialties(term, type, cost, skills, market, this.page.toString())
    }

    /**
     * True when a chip of the same type and id is already in the adapter. onResume uses it to
     * avoid duplicates.
     */
    private fun hasChip(type: String, id: Int): Boolean =
        FilterAdapterHolder.getFilterAdapter().mItems.any { it is FilterItem && it.type == type && it.id == id }

    /**
     * Kept for the life of the activity and never cleared. A view found once is returned on every
     * later call.
     */
    private val viewCache = HashMap<Int, View>()

    // Looks a view up once and keeps it for later calls.
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // A null result is not stored, so a later call for the same id searches again.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Alias for findCachedViewById, sharing the same cache.
     */
    fun findCachedView(id: Int): View? = findCachedViewById(id)
}
