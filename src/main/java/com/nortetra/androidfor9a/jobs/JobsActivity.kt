/*
 * Shows a paged list of job listings, fetched over GraphQL and filtered by selections held in
 * static fields here and in JobsFragment. onCreate binds the views, fills the horizontal filter
 * bar and its option lists, starts the countries and job-fields queries, and loads page one.
 * Scrolling to the last row, pull-to-refresh, onResume and reload() all go through loadJobs.
 * loadJobs merges both sets of filters into one JobListQuery for currentPage and maps each
 * returned opportunity to an Organization2. Results are passed on through runnables posted with
 * runOnUiThread, which are handed this activity.
 */
package com.nortetra.androidfor9a.jobs

import android.content.Intent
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.base.ActionActivity
import app.base.AppAnalytics
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.Country
import app.model2.FilterItem
import app.graphql.GetOpportunityCountriesQuery
import app.graphql.JobFieldsQuery
import app.graphql.JobListQuery
import app.blog2.MultiSelectItem
import app.blog2.Organization2
import app.jobs.ActionRunnable
import app.jobs.JobsCountriesCallback
import app.jobs.JobsRegionsCallback
import app.jobs.JobListUpdateRunnable
import app.jobs.JobsFragment
import app.jobs.JobsReloadListener
import app.jobs.ResponseRunnable
import app.ui.listing.JobFilterAdapter
import app.ui.listing.JobsAdapter
import app.ui.Constants
import app.network.ApiCall

/**
 * Serves as the JobsReloadListener for the offline screen's reload button, and is also set as the
 * filter adapter's listener in onCreate.
 */
class JobsActivity : ActionActivity(), JobsReloadListener {
    /**
     * Shows the full-screen loader and asks for page one again; loadJobs(false) also resets the
     * page and shows the loader itself.
     */
    override fun reload() {
        // After an offline start the list was never set up, so the screen is made again.
        if (findViewById<RecyclerView>(R.id.recycle_view) == null) return recreate()
        loadingView.visibility = View.VISIBLE
        currentPage = 1
        loadJobs(false)
    }

    companion object {
        /**
         * Sent as the keyword argument exactly as held; no JobsFragment value is mixed into it.
         */
        @JvmField
        var searchKeyword: String = ""
        /**
         * ORed with JobsFragment.remoteFilter, so the query gets true if either flag is true.
         */
        @JvmField
        var remoteOnly: Boolean = false
        @JvmField
        val selectedFieldIds = arrayListOf<Int>()
        @JvmField
        val selectedTypes = arrayListOf<String>()
        @JvmField
        val selectedCountries = arrayListOf<String>()
        /**
         * Sent as the location argument unless JobsFragment.filterCountry is non-empty, in which
         * case that value replaces it.
         */
        @JvmField
        var location: String = ""
        @JvmField
        var countries = arrayListOf<Country>()
    }
    /**
     * Holds the job rows; its item count decides when the scroll listener asks for the next page,
     * and its opened flag makes onResume skip one reload.
     */
    lateinit var adapter: JobsAdapter

    lateinit var jobFilterAdapter: JobFilterAdapter
    val filterAdapter: JobFilterAdapter get() = jobFilterAdapter

    fun getJobAdapter(): JobsAdapter = adapter

    /**
     * The five filter chips, filled in onCreate with positions 0 to 4 and a key string each, then
     * handed to jobFilterAdapter as its items.
     */
    internal lateinit var jobFilterList: ArrayList<FilterItem>
    /**
     * Set true right after a next-page request is enqueued; while it is true the scroll listener
     * starts no further request.
     */
    @JvmField var loadingMore = false
    /**
     * Page number sent in JobListQuery. Each fresh load resets it to 1; a next-page load sends it
     * unchanged, and one is started only while it is at most totalPages.
     */
    @JvmField var currentPage = 1
    @JvmField var startPage = 1
    /**
     * Upper bound for next-page requests; it starts at 1, so until it is raised a next-page load
     * is started only while currentPage is 1.
     */
    @JvmField var totalPages = 1
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var loadingView: FrameLayout
    lateinit var jobsCount: TextView
    lateinit var scrollLoadingView: FrameLayout
    lateinit var noResultLayout: RelativeLayout
    /**
     * Built once in onCreate and reused for the countries, job-fields and job-list queries.
     */
    private lateinit var graphQlClient: ApolloClient

    /** Plain view lookup under the name the Java runnables call. */
    @JvmName("_\$_findCachedViewById")
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * The views are bound from jobs_fragment before the network check, so after the offline branch
     * swaps in empty_view these lateinit fields hold views of the discarded layout rather than
     * being uninitialised; reload() then uses recreate() to build the real list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jobs_fragment)
        graphQlClient = AppAnalytics.ServiceHelper.buildApiClient()
        refreshLayout = findViewById(R.id.refresh_layout)
        jobsCount = findViewById(R.id.jobs_count)
        loadingView = findViewById(R.id.loading_view)
        scrollLoadingView = findViewById(R.id.scroll_loading_view)
        noResultLayout = findViewById(R.id.no_result_layout_view)
        adapter = JobsAdapter(this)
        jobFilterList = ArrayList<FilterItem>()
        jobFilterAdapter = JobFilterAdapter(this)
        initBaseLayout()
        val toolbar = findViewById<View>(R.id.toolbar_jobs) as Toolbar
        setSupportActionBar(toolbar)
        setupActionBar()

        // Offline: only the reload button is wired here; no query, filter bar or scroll listener
        // is set up in this branch.
        if (!AppAnalytics.ServiceHelper.isNetworkConnected(applicationContext)) {
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<Button>(R.id.reload_button)!!
            reloadButton.setOnClickListener {
                reload()
            }
        } else {
            // A launch from a notification carries its id; it is marked as read only on the online
            // path.
            val id = intent.getStringExtra("notification_id")
            if (id != null) {
                AppAnalytics.ServiceHelper.markNotificationRead(id)
            }

            val recyclerView = findViewById<RecyclerView>(R.id.recycle_view)
            recyclerView.adapter = adapter
            // The filter bar is a horizontal list laid out right to left, so its first chip sits
            // at the right edge.
            findViewById<RecyclerView>(R.id.categories_filter).layoutDirection =
                View.LAYOUT_DIRECTION_RTL
            findViewById<RecyclerView>(R.id.categories_filter).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            jobFilterList.add(FilterItem(getString(R.string.job_field), 0, "JobField"))
            jobFilterList.add(FilterItem(getString(R.string.job_type), 1, "JobType"))
            jobFilterList.add(FilterItem(getString(R.string.remote), 2, "Remote"))
            jobFilterList.add(FilterItem(getString(R.string.experience), 3, "Experience"))
            jobFilterList.add(FilterItem(getString(R.string.job_country), 4, "JobCountry"))

            findViewById<RecyclerView>(R.id.categories_filter).adapter = jobFilterAdapter
            jobFilterAdapter.items = jobFilterList
            jobFilterAdapter.notifyDataSetChanged()
            // The countries and job-field lists are requested alongside the jobs, each with a
            // callback given this activity; an ApolloException thrown while building or enqueueing
            // is swallowed.
            try {
                val call = graphQlClient.query(GetOpportunityCountriesQuery(Input.fromNullable("").toString())).toBuilder().build()
                ApiCall(call).enqueue(JobsCountriesCallback(this@JobsActivity))
            } catch (ex: ApolloException) {
            }

            try {
                val call = graphQlClient.query(JobFieldsQuery()).toBuilder().build()
                ApiCall(call).enqueue(JobsRegionsCallback(this@JobsActivity))
            } catch (ex: ApolloException) {
            }
            val typeItems: ArrayList<MultiSelectItem> = ArrayList<MultiSelectItem>()
            typeItems.add(MultiSelectItem(0, getString(R.string.full_time)))
            typeItems.add(MultiSelectItem(1, getString(R.string.part_time)))
            typeItems.add(MultiSelectItem(2, getString(R.string.freelance)))
            typeItems.add(MultiSelectItem(3, getString(R.string.temporary)))
            typeItems.add(MultiSelectItem(4, getString(R.string.internship)))
            // The job-type choices go to dateOptions and the experience ranges to countOptions;
            // each item's first argument is its index, 0 to 4.
            jobFilterAdapter.dateOptions = typeItems
            val countItems: ArrayList<MultiSelectItem> = ArrayList<MultiSelectItem>()
            countItems.add(MultiSelectItem(0, getString(R.string.fresh_graduate)))
            countItems.add(MultiSelectItem(1, "1-2"))
            countItems.add(MultiSelectItem(2, "2-3"))
            countItems.add(MultiSelectItem(3, "3-5"))
            countItems.add(MultiSelectItem(4, "+5"))
            jobFilterAdapter.countOptions = countItems
            // First load of page one; onResume, which runs after onCreate, requests page one again
            // unless adapter.opened is set.
            loadJobs(false)
            jobFilterAdapter.listener = this
            // Pull-to-refresh hides its own spinner at once and relies on the full-screen
            // loadingView that loadJobs(false) shows instead.
            refreshLayout.setOnRefreshListener {
                refreshLayout.isRefreshing = false
                loadJobs(false)
            }

            // Loads the next page once the last item of the list is visible.
            val recycleView = findViewById<RecyclerView>(R.id.recycle_view)
            // Example: with 20 rows the check passes once position 19 is visible and currentPage
            // is at most totalPages; the small bottom loader is shown and loadingMore then blocks
            // requests from later scroll events.
            recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!loadingMore) {
                        val rv = findViewById<RecyclerView>(R.id.recycle_view)
                        val layoutManager = rv!!.layoutManager as LinearLayoutManager
                        if (layoutManager.findLastVisibleItemPosition() == adapter.items.size - 1) {
                            if (currentPage <= totalPages) {
                                scrollLoadingView.visibility = View.VISIBLE
                                loadJobs(true)
                                loadingMore = true
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * When TimelineActivity.isActive is false, Back starts TimelineActivity and finishes this
     * screen instead of just popping it.
     */
    override fun onBackPressed() {
        if (TimelineActivity.isActive) super.onBackPressed() else {
            startActivity(Intent(this, TimelineActivity::class.java))
            finish()
        }
    }

    /**
     * The toolbar's up arrow follows the same rule as Back and consumes the event; other items go
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (TimelineActivity.isActive) super.onBackPressed() else {
                    startActivity(Intent(this, TimelineActivity::class.java))
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * adapter.opened is a one-shot flag: when set, this resume keeps the current list and clears
     * the flag; otherwise the list is reloaded from page 1.
     */
    override fun onResume() {
        super.onResume()
        if(!adapter.opened) {
            currentPage = 1
            loadJobs(false)
        }
        else adapter.opened = false
    }
    /**
     * loadMore false starts over at page 1 with the full-screen loader; true keeps currentPage.
     * The query is built and enqueued here, but the response arrives on Apollo's callback thread,
     * off the main thread, so every result is posted with runOnUiThread.
     */
    fun loadJobs(loadMore:Boolean){
        try {
            var countries : ArrayList<String> = JobsFragment.selectedLocations
            countries.addAll(selectedCountries)
            var fields = Input.fromNullable<List<Int>>(selectedFieldIds)
            var types = Input.fromNullable<List<String>>(selectedTypes)
            var qcountries = Input.fromNullable<List<String>>(selectedCountries)
            var remote = Input.fromNullable(remoteOnly)
            var locationInput = Input.fromNullable(location)
            var keyw = Input.fromNullable(searchKeyword)
            // The filter chips (JobFilterAdapter) write JobsFragment's selections; they are sent
            // along with this screen's own.
            fields = Input.fromNullable<List<Int>>(selectedFieldIds + JobsFragment.jobFieldIds)
            types = Input.fromNullable<List<String>>(selectedTypes + JobsFragment.jobTypeNames)
            qcountries = Input.fromNullable<List<String>>(selectedCountries + JobsFragment.selectedLocations)
            remote = Input.fromNullable(remoteOnly || JobsFragment.remoteFilter)
            // An empty filterCountry leaves the location from this screen; any other value
            // replaces it.
            if (JobsFragment.filterCountry.isNotEmpty()) locationInput = Input.fromNullable(JobsFragment.filterCountry)
            if (!loadMore) {
                currentPage = 1
                loadingView.visibility = View.VISIBLE
            }

            var call = graphQlClient.query(JobListQuery(
                currentPage,
                fields,
                types,
                qcountries,
                remote,
                locationInput,
                keyw
            )).toBuilder().build()

            call.enqueue(object : ApolloCall.Callback<JobListQuery.Data>() {
                // A failed request only prints the error; nothing is posted to the UI, so loaders
                // shown before the call are not hidden here.
                override fun onFailure(e: ApolloException) {
                    print(e)
                }

                override fun onResponse(response: Response<JobListQuery.Data>) {
                    // A null opportunities field posts nothing at all.
                    val opportunities = response.data!!.opportunities
                    if(opportunities !== null){
                        val result = opportunities.data
                        val paginatorInfo = opportunities.paginatorInfo
                        val organizations = ArrayList<Organization2>()
                        if (result.isNotEmpty()) {
                            for (opp in result) {
                                // A missing country, category or organization leaves the matching
                                // Organization2 fields as empty strings.
                                var country =""
                                var countryCode =""
                                if(opp.country?.place != null) {
                                    country = opp.country.place.name.toString()
                                    countryCode = opp.country.place.id.toString()
                                }

                                var category = ""
                                var categoryId = ""
                                if(opp.category !=null) {
                                    category = opp.category.name.toString()
                                    categoryId = opp.category.id.toString()
                                }

                                var imageUrl = ""
                                var organizationId = ""
                                var organizationName = ""
                                if (opp.organization !=null){
                                    organizationId = opp.organization.id.toString()
                                    organizationName = opp.organization.name.toString()
                                    // The logo URL is built from the organization's image name
                                    // with the "organization" type; imageUrl stays empty when
                                    // there is no organization.
                                    imageUrl = Constants.buildImageUrl(
                                        "100",
                                        "100",
                                        "100",
                                        opp.organization.image!!.name.toString(),
                                        "organization"
                                    )
                                }

                                val org = Organization2(
                                    opp.id.toString(),
                                    opp.isPinned ?: false,
                                    opp.url.toString(),
                                    opp.title.toString(),
                                    country,
                                    countryCode,
                                    categoryId,
                                    category,
                                    organizationId,
                                    imageUrl,organizationName
                                )

                                organizations.add(org)

                            }

                            // All rows of the page go over in one runnable, together with loadMore
                            // and the paginator info.
                            val listUpdateRunnable = JobListUpdateRunnable(this@JobsActivity,loadMore,organizations,paginatorInfo)
                            runOnUiThread(listUpdateRunnable)

                        } else {
                            // An empty page goes to ResponseRunnable instead, with the empty
                            // result and the paginator info.
                            runOnUiThread(ResponseRunnable(0,result,paginatorInfo,this@JobsActivity))
                        }


                    }
                }
            })

        } catch (ex: java.lang.Exception) {
            // Only exceptions thrown while building and enqueueing the query land here; onResponse
            // runs later on the callback thread, outside this try block.
            runOnUiThread(ActionRunnable(0, this))
        }
    }

}
