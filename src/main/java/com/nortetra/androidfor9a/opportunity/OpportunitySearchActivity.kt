/*
 * Shows a two-column grid of opportunities that match a free-text query and a set of filter
 * selections, with a horizontal row of chips above it, one chip per active filter. The selections
 * live in companion-object lists and flags, so other screens can set them before this one opens.
 * onCreate, onResume, onActivityResult (results from FilterBy and SortBy) and chip taps in onClick
 * each change that shared state, reset pageNumber to 1 and call loadOpportunities.
 * loadOpportunities sends an OpportunitiesQuery whose response reaches an OpportunityCallback
 * through BlogRepository. Scrolling to the last card asks for pageNumber again as a non-refresh
 * load.
 */
package com.nortetra.androidfor9a.opportunity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.api.Input
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.DbHelper
import app.base.BaseActivity
import app.blog2.ApiResponseHandler
import app.blog2.BlogRepository
import app.blog2.MultiSelectItem
import opportunity.OpportunityCallback
import com.apollographql.apollo.ApolloClient
import app.ui.selection.FilterAdapter
import app.graphql.OpportunitiesQuery
import app.home.HomeSection
import app.home.ListType
import app.filter.FilterClickListener
import app.util2.ItemClickListener
import app.home2.OpportunityAdapter
import com.nortetra.androidfor9a.opportunity.filter.SortBy
import com.nortetra.androidfor9a.search.SearchActivity
import app.model2.FilterItem
import app.network.ApiCall
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.customs.sortfilter.ui.FilterRecyclerView
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.opportunity.filter.FilterBy

/**
 * Registers itself as the card click listener on the grid adapter and as the chip listener on the
 * filter adapter. onClick handles taps on filter chips, not on cards.
 */
class OpportunitySearchActivity : ActionActivity(),
    ItemClickListener, View.OnClickListener, FilterClickListener {

    /**
     * Built in setupRecyclerView. The scroll listener and onItemClicked both read its dataSet, so
     * it must exist before either can fire.
     */
    lateinit var adapter : OpportunityAdapter
    /**
     * Made visible before refresh loads in onCreate, onResume and each onClick branch.
     */
    lateinit var loadingView: FrameLayout
    /**
     * Built once in onCreate and passed into every loadOpportunities call. That method's parameter
     * of the same name shadows this field.
     */
    lateinit var graphQlClient: ApolloClient
    /**
     * Set true right after the scroll listener sends a next-page request. While it is true, scroll
     * events send no further requests.
     */
    var isLoadingMore = false
    /**
     * Chip for the opportunity type chosen through the category extras in onCreate, or rebuilt
     * from categoryTitle in onResume.
     */
    var typeFilterItem: FilterItem? = null
    var isFirstLoad = true

    /**
     * Process-wide filter state. finish() and onDestroy() clear most of it, but languageIds,
     * fundingIds, nationalityNames, searchHistory and the upcoming and noEdu flags are not cleared
     * there, so they carry over into the next search screen.
     * The next onCreate empties searchHistory, as its search chips go with the old adapter.
     */
    companion object {
        /**
         * Set by screens that open this one. addSelectedFilters turns a set flag into a chip, and
         * loadOpportunities sends it with the query.
         */
        fun setRemoteFilter(filter: Boolean) {
            isRemoteFilter = filter
        }

        fun setOpenFilter(filter: Boolean) {
            isOpenFilter = filter
        }

        fun setFeaturedFilter(filter: Boolean) {
            isFeaturedFilter = filter
        }

        /**
         * filterAdapter is lateinit, so this throws UninitializedPropertyAccessException if it is
         * called before any instance has run onCreate.
         */
        fun getFilterAdapter(): FilterAdapter {
            return filterAdapter
        }

        /**
         * These getters return the shared lists themselves. Callers that add or remove entries
         * change what the next query sends.
         */
        fun getEduLevelIds(): ArrayList<Int> {
            return eduLevelIds
        }

        fun getCountryNames(): ArrayList<String> {
            return countryNames
        }

        fun getOpportunityTypeIds(): ArrayList<Int> {
            return opportunityTypeIds
        }

        fun getSpecialityIds(): ArrayList<Int> {
            return specialityIds
        }

        @JvmField
        var isRemoteFilter = false
        @JvmField
        var isOpenFilter = false
        @JvmField
        var isFeaturedFilter = false
        @JvmField
        var isUpcomingFilter = false
        @JvmField
        var isNoEduFilter = false
        /**
         * Replaced on every onCreate, so it always holds the chips of the most recently created
         * instance.
         */
        private lateinit var filterAdapter: FilterAdapter
        @JvmField
        var selectedOpportunityIds = ArrayList<Int>()
        /**
         * onResume adds a chip for each entry that the chip row lacks. The list is emptied on back
         * press, in finish and in onDestroy.
         */
        @JvmField
        val selectedFilterItems = ArrayList<FilterItem>()
        @JvmField
        val opportunityList = ArrayList<MultiSelectItem>()
        /**
         * Reset to 1 before every refresh. The scroll listener passes the current value unchanged
         * as the page to fetch next.
         */
        @JvmField
        var pageNumber = 1
        /**
         * True between onStart and onStop. onBackPressed also sets it false before finishing.
         */
        @JvmField
        var isInForeground = false

        /**
         * When true, onResume does nothing beyond the superclass call: no chips are re-added and
         * no reload is sent.
         */
        @JvmField
        var skipResumeRefresh = false

        /**
         * Sent as the query argument of every load. When it is non-empty, onCreate and onResume
         * give it a "search" chip. The search chip, finish and onDestroy set it back to empty.
         */
        @JvmField
        var searchQuery = ""
        /**
         * onResume builds a "type" chip from this title and the first type id when both are
         * present. onCreate's local of the same name shadows it.
         */
        @JvmField
        var categoryTitle = ""
        /**
         * Speciality ids sent with every query. FilterBy results append to it, and a "speciality"
         * chip tap removes its id.
         */
        @JvmField
        val specialityIds = ArrayList<Int>()
        @JvmField
        val languageIds = ArrayList<Int>()
        @JvmField
        val fundingIds = ArrayList<Int>()
        @JvmField
        val eduLevelIds = ArrayList<Int>()
        /**
         * Removed from by the "nationality" chip, which maps the chip id back to a code through
         * CountryCodeLookup.
         */
        @JvmField
        val nationalityNames = ArrayList<String>()
        /**
         * Queries that already have a search chip. It is checked before adding a search chip so
         * the same query does not get a second one.
         */
        @JvmField
        val searchHistory = ArrayList<String>()
        @JvmField
        val opportunityTypeIds = ArrayList<Int>()
        /**
         * Holds the values of FilterBy's countryCode extra, and these are what the query sends as
         * its country filter.
         */
        @JvmField
        val countryNames = ArrayList<String>()
        // The selections under the names the splash screen and the filter router use.
        val selectedCountries: ArrayList<String> get() = countryNames
        val selectedFields: ArrayList<Int> get() = specialityIds
        val selectedTypes: ArrayList<Int> get() = opportunityTypeIds
        val selectedLevels: ArrayList<Int> get() = eduLevelIds
        val selectedFilters: ArrayList<FilterItem> get() = selectedFilterItems
        val selectedLanguages: ArrayList<Int> get() = languageIds
        val selectedFunding: ArrayList<Int> get() = fundingIds
        /**
         * Assigned after the try block in onCreate, so it is set even when setup inside that block
         * fails.
         */
        var activeInstance: Activity? = null
        /**
         * Assigned first thing in onCreate, before the layout or any view exists.
         */
        lateinit var opportunitySearchActivity: OpportunitySearchActivity

        /**
         * Each of these holds the most recently built chip of its kind. Building a new chip
         * replaces the object; earlier chips stay in the adapter.
         */
        @JvmField
        var searchFilterItem = FilterItem()
        @JvmField
        var specialityFilterItem = FilterItem()
        @JvmField
        var openFilterItem = FilterItem()
        @JvmField
        var remoteFilterItem = FilterItem()
        @JvmField
        var featuredFilterItem = FilterItem()
        @JvmField
        var noEduFilterItem = FilterItem()
        @JvmField
        var countryFilterItem = FilterItem()

    }

    /** Java callers reach the shared filter chip adapter through FilterHolder.getFilterAdapter(). */
    object FilterHolder {
        @JvmStatic
        val filterAdapter: FilterAdapter
            get() = OpportunitySearchActivity.getFilterAdapter()
    }

    /**
     * Wires up the layout, ads, chips and grid, then reads the launch extras into shared state
     * before the first page-1 load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opportunitySearchActivity = this
        setContentView(R.layout.oppourtinity_search_activity)
        updateLayoutDirection()
        loadingView = findViewById(R.id.loading_view_opp)
        graphQlClient = app.base.AppAnalytics.ServiceHelper.buildApiClient()
        val adView = findViewById<com.google.android.gms.ads.AdView>(R.id.banner_ad_opp)
        AppAnalytics.loadAd(adView)
        setupViews()
        AppAnalytics.logPageView("Opportunity Search")
        // Opening from a notification marks that notification read through AppAnalytics.
        val notificationId = intent.getStringExtra("notification_id")
        if (notificationId != null) {
            AppAnalytics.markNotificationRead(notificationId)
        }
        // The adapter must be assigned before any getFilterAdapter call. Otherwise the first
        // launch throws, and later launches would add chips to the previous instance's adapter.
        filterAdapter = FilterAdapter(this, "filter")
        searchHistory.clear()
        getFilterAdapter().filterClickListener = this
        val filterLinearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<FilterRecyclerView>(R.id.categories_filter).layoutManager =
            filterLinearLayoutManager
        findViewById<FilterRecyclerView>(R.id.categories_filter).adapter = getFilterAdapter()
        // Restores chips for the boolean flags before the intent extras add query and category
        // chips.
        addSelectedFilters()

        // Any exception in this block shows the system_error toast and skips the rest of the
        // block; the click listeners after it are still set. For example, a category_id of "abc"
        // throws NumberFormatException at toInt.
        try {
            loadingView.visibility = View.VISIBLE
            // Creates the grid adapter and scroll listener before the first load is sent.
            setupRecyclerView()
            val categoryId = intent.getStringExtra("category_id")

            // With a notification extra, the searchQuery already held in the companion gets a chip
            // and is recorded in searchHistory.
            if (intent.getStringExtra("notification") != null) {
                val opportunityTypeNotification =
                    intent.getStringArrayListExtra("typeNotification")
                val specialityNotification =
                    intent.getStringArrayListExtra("specialityNotification")
                val countryNotification = intent.getStringArrayListExtra("countryNotification")
                if (searchQuery.isNotEmpty()) {
                    searchFilterItem = FilterItem(searchQuery, 0, "search")
                    getFilterAdapter().addFilter(searchFilterItem)
                    searchHistory.add(searchQuery)
                }
            }

            // Both extras are required. A category_id of "7" adds 7 to opportunityTypeIds and
            // makes a "type" chip titled with category_title.
            if (categoryId != null && intent.getStringExtra("category_title") != null) {
                val categoryTitle = intent.getStringExtra("category_title")!!
                opportunityTypeIds.add(categoryId.toInt())
                typeFilterItem = FilterItem(categoryTitle, categoryId.toInt(), "type")
                getFilterAdapter().addFilter(typeFilterItem!!)
                AppAnalytics.logSearch("Opportunity Search", "", "", "", categoryTitle, "opp")
            }

            // The extra replaces any earlier query. History was just cleared, so it is non-empty
            // only if the notification branch added a query: a repeat of that query gets no second
            // chip, while a different query gets a chip but is not recorded.
            if (intent.getStringExtra("search_query") != null) {
                searchQuery = intent.getStringExtra("search_query")!!
                searchFilterItem = FilterItem(searchQuery, 0, "search")
                if (searchHistory.isEmpty()) {
                    searchHistory.add(searchQuery)
                    getFilterAdapter().addFilter(searchFilterItem)
                } else {
                    if (!searchHistory.contains(searchQuery))
                        getFilterAdapter().addFilter(searchFilterItem)
                }
            }

            // First load is a refresh of page 1 with every current selection.
            pageNumber = 1
            loadOpportunities(
                true, graphQlClient, searchQuery, specialityIds,
                countryNames, eduLevelIds, opportunityTypeIds, languageIds,
                fundingIds, nationalityNames, pageNumber, isRemoteFilter,
                isUpcomingFilter, isNoEduFilter
            )

            // FilterBy and SortBy share request code 1. onActivityResult tells their results apart
            // by result code (456 and 123).
            findViewById<TextView>(R.id.filter_by).setOnClickListener {
                startActivityForResult(Intent(this, FilterBy::class.java), 1)
            }

            findViewById<TextView>(R.id.category).setOnClickListener {
                startActivityForResult(Intent(this, SortBy::class.java), 1)
            }

        } catch (e: Exception) {
            Toast.makeText(
                this, getString(R.string.system_error),
                Toast.LENGTH_LONG
            ).show()
        }
        activeInstance = this
        // Opens SearchActivity on tab 0.
        findViewById<ImageView>(R.id.main_search_view_opp).setOnClickListener {
            startActivity(
                Intent(this, SearchActivity::class.java).putExtra("TabNumber", 0)
            )
        }

        findViewById<ImageView>(R.id.back_icon).setOnClickListener {

            onBackPressed()
        }
    }

    /**
     * Adds a chip for each of the five flags that is set and has no chip of its type yet. Calling
     * it again from onCreate, onResume or after SortBy therefore adds no duplicate. Chips are
     * matched by the type string passed to hasFilter, not by id. The chip ids here (remote is 2)
     * differ from SortBy's result ids (remote is 3).
     */
    fun addSelectedFilters() {
        val openFilter = FilterItem(getString(R.string.always_open), 1, "open")
        val remoteFilter = FilterItem(getString(R.string.online_opp), 2, "remote")
        val upComingFilter = FilterItem(getString(R.string.closed_deadline_opp), 3, "upComing")
        val featureFilter = FilterItem(getString(R.string.feature_opp), 4, "featured")
        val noEduFilter = FilterItem(getString(R.string.no_edu_opp), 5, "noEdu")

        if (isOpenFilter && !getFilterAdapter().hasFilter("open")) {
            getFilterAdapter().addFilter(openFilter)
        }
        if (isRemoteFilter && !getFilterAdapter().hasFilter("remote")) {
            getFilterAdapter().addFilter(remoteFilter)
        }
        if (isNoEduFilter && !getFilterAdapter().hasFilter("noEdu")) {
            getFilterAdapter().addFilter(noEduFilter)
        }
        if (isFeaturedFilter && !getFilterAdapter().hasFilter("featured")) {
            getFilterAdapter().addFilter(featureFilter)
        }
        if (isUpcomingFilter && !getFilterAdapter().hasFilter("upComing")) {
            getFilterAdapter().addFilter(upComingFilter)
        }
    }

    /**
     * Request code 1: result 456 applies new filters, 123 (SortBy) sets one flag. Any other result
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                // FilterBy's result must carry data, or data!! throws.
                if (resultCode == 456) {
                    // spID and specialityName are parallel lists: index i of each describes one
                    // speciality, so the name list must be at least as long as the id list.
                    val specialityList: ArrayList<Int>? = data!!.getIntegerArrayListExtra("spID")
                    val specialityListName: ArrayList<String>? =
                        data.getStringArrayListExtra("specialityName")
                    if (specialityList != null && specialityList.isNotEmpty()) {
                        for (i in specialityList.indices) {
                            // Every returned id is appended to specialityIds and gets its own
                            // chip. An id already selected is appended again.
                            specialityFilterItem =
                                FilterItem(
                                    specialityListName!![i],
                                    specialityList[i], "speciality"
                                )
                            specialityIds.add(specialityList[i])
                            getFilterAdapter().addFilter(specialityFilterItem)
                        }
                    }
                    // Three parallel lists. Codes go into countryNames and are what the query
                    // sends; names label the chips; the integer ids become the chip ids.
                    val countryList: ArrayList<String>? = data.getStringArrayListExtra("countryCode")
                    val countryNameList: ArrayList<String>? =
                        data.getStringArrayListExtra("countryName")
                    val countryIdList: ArrayList<Int>? = data.getIntegerArrayListExtra("countryID")
                    if (countryList != null && countryList.isNotEmpty()) {
                        for (i in countryList.indices) {
                            countryFilterItem =
                                FilterItem(
                                    countryNameList!![i], countryIdList!![i],
                                    "country"
                                )
                            getCountryNames().add(countryList[i])
                            getFilterAdapter().addFilter(countryFilterItem)
                        }
                    }
                    // Resets to page 1 and empties the lists taken from the result intent. The
                    // values were already copied into the shared lists and chips above.
                    pageNumber = 1
                    specialityList!!.clear()
                    countryList!!.clear()
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds,
                        nationalityNames, pageNumber, isRemoteFilter, isUpcomingFilter,
                        isNoEduFilter
                    )
                }
                // SortBy's ids 1 to 5 are the five flags (its titles name them); the flag gets its chip.
                if (resultCode == 123) {
                    // A missing id defaults to 0, which matches no branch. Chips are still
                    // re-checked and page 1 is still reloaded with unchanged filters.
                    when (data!!.getIntExtra("id", 0)) {
                        1 -> isOpenFilter = true
                        2 -> isFeaturedFilter = true
                        3 -> isRemoteFilter = true
                        4 -> isUpcomingFilter = true
                        5 -> isNoEduFilter = true
                    }
                    // Adds the chip for whichever flag was just set.
                    addSelectedFilters()
                    pageNumber = 1
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }
            }
            else -> {
                // Results for any other request code go to the superclass.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * When TimelineActivity is not running, it is started first, so leaving this screen always
     * returns to the timeline. Either way finish() runs, and its override resets most shared
     * selections.
     */
    override fun onBackPressed() {
        if (TimelineActivity.isRunning) {
            isInForeground = false
            finish()
        } else {
            isInForeground = false
            startActivity(Intent(this, TimelineActivity::class.java))
            finish()
        }
        selectedFilterItems.clear()
    }

    // Looks a view up once and keeps it for later calls.
    private val viewCache = HashMap<Int, View>()
    /**
     * Alias of findCachedViewById.
     */
    fun findCachedView(id: Int): View? = findCachedViewById(id)

    /**
     * A lookup that finds nothing is not cached, so later calls with that id search the layout
     * again. A found view stays cached for the activity's lifetime, even if the layout is replaced
     * later.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Each call builds a fresh adapter and adds another scroll listener to the same RecyclerView.
     */
    fun setupRecyclerView() {
        adapter = OpportunityAdapter(this)

        adapter.itemClickListener = this
        findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
        // Two columns: each card takes one span, so two cards fill a row.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // the loading row spans the full width
                return if (adapter.getItemViewType(
                        position
                    ) == adapter.getLoadingViewType()
                ) {
                    2
                } else {
                    1
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycle_view).setLayoutManager(layoutManager)

        findViewById<RecyclerView>(R.id.recycle_view).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                // Publishes to BaseActivity whether the grid is smooth-scrolling and which
                // position is first visible. The cast works because GridLayoutManager extends
                // LinearLayoutManager.
                BaseActivity.loadingInProgress =
                    findViewById<RecyclerView>(R.id.recycle_view).layoutManager!!.isSmoothScrolling
                BaseActivity.pendingCount =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Fires when the last visible position is the dataSet's final index, for example
                // 19 in a 20-item list. With an empty dataSet both sides are -1 (NO_POSITION), so
                // a scroll callback then also sends a request.
                if (!(isLoadingMore)) {
                    if ((findViewById<RecyclerView>(R.id.recycle_view).layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == adapter.dataSet.size - 1) {
                        loadOpportunities(
                            false,
                            graphQlClient,
                            searchQuery,
                            getSpecialityIds() ,
                            getCountryNames(),
                            getEduLevelIds(),
                            getOpportunityTypeIds(),
                            languageIds,
                            fundingIds,
                            nationalityNames,
                            pageNumber,
                            isRemoteFilter,
                            isUpcomingFilter,
                            isNoEduFilter)
                        // Set after the request is enqueued, so until it is cleared no other
                        // scroll event sends a request.
                        isLoadingMore = true
                    }
                }
            }
        })
    }

    /**
     * A tapped child view is mapped to its row through findContainingViewHolder. The row's adapter
     * position then indexes dataSet.
     */
    override fun onItemClicked(view: View) {
        val holder = findViewById<RecyclerView>(R.id.recycle_view)
            .findContainingViewHolder(view) as OpportunityAdapter.OpportunityViewHolder
        val position = holder.adapterPosition
        val blog = adapter.dataSet[position]
        val link: String
        when (view.id) {
            // Taps on any of these four card areas open the details screen.
            // DbHelper.insertComponent also records a grid section for the card's category, with
            // titles in two languages built from categoryName.
            R.id.main_item_layout, R.id.image_view_cover,
            R.id.main_card_view,
            R.id.tv_opportunity_name -> {
                val opportunityId = adapter.dataSet[position].id.toInt()
                val intent = Intent(
                    this,
                    OpportunityActivityNew::class.java
                )
                val save = adapter.dataSet[position].featured
                val speicliatyName = adapter.dataSet[position].categoryId
                val speicliatyNameEn = adapter.dataSet[position].categoryName
                DbHelper.insertComponent(
                    HomeSection.Opportunity.name, ListType.Grid.name,
                    "category:$speicliatyName"
                    , " أحدث الفرص في مجال $speicliatyNameEn ",
                    " Recent opportunity in $speicliatyNameEn "
                )
                // The id goes as an Int parsed from the item's id, and the featured value goes
                // under the key "save".
                intent.putExtra("opportunity_id", opportunityId)
                intent.putExtra("save", save)
                startActivity(intent)
            }
            // Shares the opportunity's url as plain text through the system chooser.
            R.id.share_item -> {
                link = blog.url
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, link)
                startActivity(
                    Intent.createChooser(
                        sendIntent,
                        getString(R.string.share_by)
                    )
                )
            }
        }
    }

    /**
     * Builds a callback bound to isRefresh and page, wraps it in a BlogRepository and enqueues the
     * query asynchronously; results reach the callback through ApiResponseHandler. isRefresh true
     * means a fresh first page, false means the next page from the scroll listener.
     */
    fun loadOpportunities(
        isRefresh: Boolean,
        graphQlClient: ApolloClient,
        query: String,
        specialityFilter: ArrayList<Int>,
        countryFilter: ArrayList<String>,
        educationLevelFilter: ArrayList<Int>,
        opportunityTypeFilter: ArrayList<Int>,
        languageFilter: ArrayList<Int>,
        fundingFilter: ArrayList<Int>,
        nationalityFilter: ArrayList<String>,
        page: Int, onlineFilter: Boolean,
        upcomingFilter: Boolean,
        noEduFilter: Boolean
    ) {
        val blogCallback = OpportunityCallback(
            isRefresh, page, this, graphQlClient
        )
        val blogRepository = BlogRepository(this, blogCallback)

        // The open and featured flags are read from the companion at call time. The other three
        // flags come from the parameters, so a caller can override them, as onClick does with a
        // literal false.
        val openFilter = isOpenFilter
        val featuredFilter = isFeaturedFilter
        try {
            // Every list is wrapped and sent even when empty, together with the page and all five
            // flags.
            val call = graphQlClient.query(
                OpportunitiesQuery(
                    page,
                    Input.fromNullable(specialityFilter),
                    Input.fromNullable(query),
                    Input.fromNullable(countryFilter),
                    Input.fromNullable(educationLevelFilter),
                    Input.fromNullable(opportunityTypeFilter),
                    Input.fromNullable(languageFilter),
                    Input.fromNullable(fundingFilter),
                    Input.fromNullable(nationalityFilter),
                    Input.fromNullable(openFilter),
                    Input.fromNullable(featuredFilter),
                    Input.fromNullable(onlineFilter),
                    Input.fromNullable(upcomingFilter),
                    Input.fromNullable(noEduFilter)
                )
            )
            val apiCall = call

            apiCall.enqueue(ApiResponseHandler(blogRepository))
        } catch (e: Exception) {
            // An exception while building or enqueueing prints a message to standard output. No
            // request goes out and the callback is never invoked.
            print("حدث خطأ ما يرجى المحاولة مرة أخرى")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the new one.
        setIntent(intent)
        val uri = intent.data
        if (uri != null) {
            val id = uri.lastPathSegment
        }
    }

    override fun onResume() {
        super.onResume()
        // Without skipResumeRefresh, every resume re-adds chips and may send up to three page-1
        // loads: one for any active filter, one for a category title, and one for a non-empty
        // query. A query "law" alone, for example, triggers the first and the third.
        if (!skipResumeRefresh) {
            addSelectedFilters()
            // Any non-empty list, non-empty query or set flag counts as an active filter. With
            // none, this block sends no load.
            val hasActiveFilters = searchQuery.isNotEmpty() ||
                getSpecialityIds().isNotEmpty() ||
                languageIds.isNotEmpty() ||
                fundingIds.isNotEmpty() ||
                getEduLevelIds().isNotEmpty() ||
                nationalityNames.isNotEmpty() ||
                getCountryNames().isNotEmpty() ||
                getOpportunityTypeIds().isNotEmpty() ||
                isOpenFilter ||
                isRemoteFilter ||
                isNoEduFilter ||
                isFeaturedFilter ||
                isUpcomingFilter
            if (hasActiveFilters) {
                loadingView.visibility = View.VISIBLE
                pageNumber = 1
                loadOpportunities(
                    true, graphQlClient, searchQuery,
                    getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                    getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                    pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                )
            }
            // Rebuilds the type chip from categoryTitle and the first type id, then logs the
            // search and reloads page 1.
            if (getOpportunityTypeIds().isNotEmpty() && categoryTitle.isNotEmpty()) {
                typeFilterItem = FilterItem(
                    categoryTitle,
                    getOpportunityTypeIds()[0], "type"
                )
                getFilterAdapter().addFilter(typeFilterItem!!)
                AppAnalytics.logSearch("Opportunity Search", "", "", "", categoryTitle, "opp")
                loadingView.visibility = View.VISIBLE
                pageNumber = 1
                loadOpportunities(
                    true, graphQlClient, searchQuery,
                    getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                    getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                    pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                )
            }
            setupViews()
            // Gives the current query a chip unless searchHistory already lists it, then reloads
            // page 1.
            if (searchQuery.isNotEmpty()) {
                searchFilterItem = FilterItem(searchQuery, 0, "search")
                if (searchHistory.isEmpty()) {
                    searchHistory.add(searchQuery)
                    getFilterAdapter().addFilter(searchFilterItem)
                } else {
                    if (!searchHistory.contains(searchQuery))
                        getFilterAdapter().addFilter(searchFilterItem)
                    // A later query enters the history too, so the next resume finds its chip.
                    if (!searchHistory.contains(searchQuery)) searchHistory.add(searchQuery)
                }
                pageNumber = 1
                loadOpportunities(
                    true, graphQlClient, searchQuery,
                    getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                    getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                    pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                )
            }
            // Restores chips for shared selections that the chip row lacks. contains compares
            // entries with FilterItem's equals.
            for (i in selectedFilterItems.indices) {
                if (!getFilterAdapter().mItems.contains(selectedFilterItems[i]))
                    getFilterAdapter().addFilter(selectedFilterItems[i])
            }
        }
    }
    /**
     * isInForeground is true only while the screen is started.
     */
    override fun onStart() {
        super.onStart()
        isInForeground = true
    }


    override fun onStop() {
        super.onStop()
        isInForeground = false
    }

    /**
     * Clears the query, the speciality, education, country and type lists, the chips and
     * selectedFilterItems after the superclass finish.
     */
    override fun finish() {
        super.finish()
        selectedOpportunityIds.clear()
        searchQuery = ""
        getSpecialityIds().clear()
        getEduLevelIds().clear()
        getCountryNames().clear()
        getOpportunityTypeIds().clear()
        getFilterAdapter().clearFilters()
        selectedFilterItems.clear()
    }

    /**
     * Repeats finish's clears, so an instance destroyed without finish also resets them. Because
     * the state is shared, this also clears the lists and chips of any newer instance already
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedOpportunityIds.clear()
        searchQuery = ""
        getSpecialityIds().clear()
        getEduLevelIds().clear()
        getCountryNames().clear()
        getOpportunityTypeIds().clear()
        getFilterAdapter().clearFilters()
        selectedFilterItems.clear()
    }

    /**
     * A tap on a chip removes that filter. The chip's position in categories_filter indexes
     * mItems, and the chip's type picks the state to clear before page 1 is reloaded. A type with
     * no branch does nothing.
     */
    override fun onClick(filterItemView: View) {
        try {
            val itemPosition = findViewById<RecyclerView>(R.id.categories_filter).getChildAdapterPosition(filterItemView)
            val filterItem = getFilterAdapter().mItems[itemPosition]

            when (filterItem.getType()) {

                "open" -> {
                    // Each branch follows the same order: show loading, reset the page to 1,
                    // remove the chip at its position, clear the matching state, then reload.
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    getFilterAdapter().removeFilter(itemPosition)
                    isOpenFilter = false
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "remote" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    getFilterAdapter().removeFilter(itemPosition)
                    isRemoteFilter = false
                    // The three flags that loadOpportunities takes as parameters get a literal
                    // false here, alongside the cleared field.
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, false, isUpcomingFilter, isNoEduFilter
                    )
                }

                "noEdu" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    getFilterAdapter().removeFilter(itemPosition)
                    isNoEduFilter = false
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, false
                    )
                }

                "upComing" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    getFilterAdapter().removeFilter(itemPosition)
                    isUpcomingFilter = false
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, false, isNoEduFilter
                    )
                }

                "featured" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    getFilterAdapter().removeFilter(itemPosition)
                    isFeaturedFilter = false
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "search" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    getFilterAdapter().removeFilter(itemPosition)
                    // The query leaves searchHistory before it is blanked, so a later search for
                    // the same text gets a chip again.
                    searchHistory.remove(searchQuery)
                    searchQuery = ""
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "speciality" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    // Removes the chip's id from the shared list, so the reload no longer sends
                    // it.
                    getSpecialityIds().remove(filterItem.getId())
                    getFilterAdapter().removeFilter(itemPosition)
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "eduLevel" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    getEduLevelIds().remove(filterItem.getId())
                    getFilterAdapter().removeFilter(itemPosition)
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "countries" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    // Chip ids here are numeric. codeFor maps one back to the code stored in the
                    // list, and that code is removed.
                    val code = FilterBy.CountryCodeLookup.codeFor(filterItem.getId().toString().toInt())
                    getCountryNames().remove(code)
                    getFilterAdapter().removeFilter(itemPosition)
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "nationality" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    val code = FilterBy.CountryCodeLookup.codeFor(filterItem.getId().toString().toInt())
                    nationalityNames.remove(code)
                    getFilterAdapter().removeFilter(itemPosition)
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "language" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    languageIds.remove(filterItem.getId())
                    getFilterAdapter().removeFilter(itemPosition)
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "funding" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    fundingIds.remove(filterItem.getId())
                    getFilterAdapter().removeFilter(itemPosition)
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }

                "type" -> {
                    loadingView.visibility = View.VISIBLE
                    pageNumber = 1
                    getOpportunityTypeIds().remove(filterItem.getId())
                    getFilterAdapter().removeFilter(itemPosition)
                    loadOpportunities(
                        true, graphQlClient, searchQuery,
                        getSpecialityIds(), getCountryNames(), getEduLevelIds(),
                        getOpportunityTypeIds(), languageIds, fundingIds, nationalityNames,
                        pageNumber, isRemoteFilter, isUpcomingFilter, isNoEduFilter
                    )
                }
            }
        } catch (e: Exception) {
            // A tap on a view with no adapter position gives -1, so mItems[-1] throws and lands
            // here. Any exception in a branch likewise resets the chip adapter's filters.
            getFilterAdapter().resetFilters()
        }
    }

}
