/*
 * Shows a paged list of job listings fetched over GraphQL, with a horizontal row of filter chips
 * above it. onViewCreated binds the views, fills the filter adapter with five filter categories
 * and fixed option lists, starts requests for countries and job fields, and asks for page 1. After
 * that, onResume, reload, pull-to-refresh and JobsScrollListener all go through loadJobs. loadJobs
 * reads the filter values from companion-object state shared by every instance, sends them with
 * the current page, and maps each returned opportunity into an Organization2 card. It then hands
 * the cards and paginator info to a runnable on the UI thread.
 */
package app.jobs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.base.AppAnalytics
import app.base.AppAnalytics.ServiceHelper
import app.blog2.MultiSelectItem
import app.blog2.Organization2
import app.errors.AppException
import app.graphql.GetOpportunityCountriesQuery
import app.graphql.JobFieldsQuery
import app.graphql.JobListQuery
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Input
import app.network.ApiCall
import com.apollographql.apollo.ApolloClient
import app.model2.FilterItem
import app.ui.listing.JobFilterAdapter
import app.ui.listing.JobsAdapter
import app.ui.Constants
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Country

class JobsFragment : BaseFragment(), JobsReloadListener {
    lateinit var recyclerView: RecyclerView
    lateinit var graphQlClient: ApolloClient
    /**
     * JobsScrollListener checks this before loading more and sets it to true after starting a
     * scroll load. While it is true, scrolling starts no further requests.
     */
    @JvmField
    var isScrollLoading = false

    lateinit var adapter: JobsAdapter
    lateinit var jobFilterAdapter: JobFilterAdapter
    /**
     * Read-only alias of jobFilterAdapter. Like the lateinit field behind it, it throws
     * UninitializedPropertyAccessException if read before onViewCreated.
     */
    val filterAdapter: JobFilterAdapter get() = jobFilterAdapter
    lateinit var jobFilterList: ArrayList<FilterItem>
    lateinit var refreshLayout: SwipeRefreshLayout

    lateinit var loadingView: FrameLayout
    lateinit var jobsCount: TextView
    lateinit var scrollLoadingView: FrameLayout
    lateinit var noResultLayout: RelativeLayout
    val noResultView: RelativeLayout get() = noResultLayout
    lateinit var toolbar: View

    /**
     * Cache for getCachedView, keyed by view id. It is emptied in onDestroyView so that views from
     * a destroyed layout are not handed out again.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * The 1-based page sent to JobListQuery. Every non-scroll load resets it to 1, and
     * JobsScrollListener only loads more while it is at most totalPages.
     */
    @JvmField
    var page = 1
    @JvmField
    var firstPage = 1
    /**
     * Starts at 1, so with page 1 the scroll check page <= totalPages passes before any paginator
     * info has arrived.
     */
    @JvmField
    var totalPages = 1
    // Set when onViewCreated has just asked for page 1, so the resume that follows does not ask again.
    private var firstPageRequested = false

    /**
     * The filter state lives in the companion, so it is shared by all JobsFragment instances and
     * outlives any one view. loadJobs reads these values afresh on every request.
     */
    companion object {

        @JvmField
        var keyword = ""
        @JvmField
        var remoteFilter = false
        @JvmField
        val jobFieldIds = arrayListOf<Int>()
        @JvmField
        val jobTypeNames = arrayListOf<String>()
        @JvmField
        val selectedLocations = arrayListOf<String>()
        @JvmField
        var filterCountry = ""
        @JvmField
        var countries = ArrayList<Country>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.jobs_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, which has already requested page 1. This consumes the
        // flag once, so that first resume sends no second request.
        if (firstPageRequested) {
            firstPageRequested = false
            return
        }
        // When adapter.opened is set, the flag is cleared and the list is left as it is. Otherwise
        // the list is fetched again from page 1.
        if (!adapter.opened) {
            page = 1
            loadJobs(false)
        } else {
            adapter.opened = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new client is built each time the view is created and used for all queries of this
        // view.
        graphQlClient = ServiceHelper.buildApiClient()

        toolbar = view.findViewById(R.id.toolbar_jobs)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        jobsCount = view.findViewById(R.id.jobs_count)
        loadingView = view.findViewById(R.id.loading_view)
        scrollLoadingView = view.findViewById(R.id.scroll_loading_view)
        noResultLayout = view.findViewById(R.id.no_result_layout_view)
        recyclerView = view.findViewById(R.id.recycle_view)
        toolbar.visibility = View.GONE

        adapter = JobsAdapter(requireContext())
        jobFilterList = ArrayList()

        jobFilterAdapter = JobFilterAdapter(requireContext())
        recyclerView.adapter = adapter

        (getCachedView(R.id.categories_filter) as RecyclerView).layoutDirection = View.LAYOUT_DIRECTION_RTL
        (getCachedView(R.id.categories_filter) as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Five filter chips, each with a position from 0 to 4 and a key string for its category.
        jobFilterList.add(FilterItem(getString(R.string.job_field), 0, "JobField"))
        jobFilterList.add(FilterItem(getString(R.string.job_type), 1, "JobType"))
        jobFilterList.add(FilterItem(getString(R.string.remote), 2, "Remote"))
        jobFilterList.add(FilterItem(getString(R.string.experience), 3, "Experience"))
        jobFilterList.add(FilterItem(getString(R.string.job_country), 4, "JobCountry"))
        (getCachedView(R.id.categories_filter) as RecyclerView).adapter = jobFilterAdapter
        // The items are set after the adapter is attached, so notifyDataSetChanged is needed to
        // draw them.
        jobFilterAdapter.items = jobFilterList
        jobFilterAdapter.notifyDataSetChanged()

        // An AppException thrown while building or enqueuing either lookup query is caught, so the
        // rest of the setup still runs.
        try {
            var q = GetOpportunityCountriesQuery("")
            ApiCall(graphQlClient.query(q)).enqueue(
                FilteredCountriesCallback(
                    this
                )
            )
        } catch (e: AppException) {
        }
        try {
            var q = JobFieldsQuery()
            ApiCall(graphQlClient.query(q)).enqueue(
                FilteredRegionsCallback(
                    this
                )
            )
        } catch (e: AppException) {
        }
        // Job type options, with ids 0 to 4, for the filter adapter's dateOptions.
        val jobTypes = arrayListOf(
            MultiSelectItem(0, getString(R.string.full_time)),
            MultiSelectItem(1, getString(R.string.part_time)),
            MultiSelectItem(2, getString(R.string.freelance)),
            MultiSelectItem(3, getString(R.string.temporary)),
            MultiSelectItem(4, getString(R.string.internship))
        )
        jobFilterAdapter.dateOptions = jobTypes
        // Experience ranges, with ids 0 to 4, given to the filter adapter as countOptions.
        val remoteItems = arrayListOf(
            MultiSelectItem(0, getString(R.string.fresh_graduate)),
            MultiSelectItem(1, "1-2"),
            MultiSelectItem(2, "2-3"),
            MultiSelectItem(3, "3-5"),
            MultiSelectItem(4, "+5")
        )
        jobFilterAdapter.countOptions = remoteItems
        // The request is sent before firstPageRequested is set. The flag only matters at the next
        // onResume, which comes after onViewCreated returns.
        loadJobs(false)
        firstPageRequested = true

        jobFilterAdapter.listener = this
        // Pull-to-refresh and end-of-list scrolling are wired last, after the adapters and the
        // first request are in place.
        refreshLayout.setOnRefreshListener(RefreshListener(this))
        recyclerView.addOnScrollListener(
            JobsScrollListener(
                this
            )
        )
    }

    // Looks a view up in the fragment's view once and keeps it for later calls
    fun getCachedView(id: Int): View? {
        // getOrPut treats a stored null as missing. A lookup that found nothing, for example while
        // view is still null, is retried on the next call instead of being cached.
        return viewCache.getOrPut(id) { view?.findViewById(id) }
    }

    /**
     * Called through JobsReloadListener. It shows the full loading view and starts again from page
     * 1.
     */
    override fun reload() {
        loadingView.visibility = View.VISIBLE
        page = 1
        loadJobs(false)
    }

    /**
     * With fromScroll false, page is reset to 1 and the full loading view is shown. With true, the
     * current page is kept and the caller shows scrollLoadingView instead.
     */
    fun loadJobs(fromScroll: Boolean) {
        try {
            // Each shared filter value is wrapped as a defined Input, so all six are sent with
            // every request whether or not they are empty.
            var opportunityCategories = Input.fromNullable<List<Int>>(jobFieldIds)
            var JobTypeList = Input.fromNullable<List<String>>(jobTypeNames)
            var JobLocations = Input.fromNullable<List<String>>(selectedLocations)
            var Remote = Input.fromNullable(remoteFilter)
            var jobcountry = Input.fromNullable(filterCountry)
            var tags = Input.fromNullable(keyword)
            if (!fromScroll) {
                page = 1
                loadingView.visibility = View.VISIBLE
            }
            // The query is enqueued, so the callback runs later. The caller returns before any
            // result arrives.
            ApiCall(
                graphQlClient.query(
                    JobListQuery(
                        page,
                        opportunityCategories,
                        JobTypeList,
                        JobLocations,
                        Remote,
                        jobcountry,
                        tags
                    )
                )
            ).enqueue(object : ApiCall.BaseCallback<JobListQuery.Data>() {
                override fun onError(e: AppException) {
                    print(e)
                }

                // Nothing is shown when opportunities is null. If data itself is null, the !!
                // throws inside the callback.
                override fun onSuccess(response: Response<JobListQuery.Data>) {
                    if ((response.data!!.opportunities) != null) {
                        val listData = response.data!!.opportunities!!.data
                        var paginatorInfo = response.data!!.opportunities!!.paginatorInfo
                        val organizationCard = arrayListOf<Organization2>()
                        // A null or empty data list goes to NoResultsUpdater. Otherwise every item
                        // becomes one card, in server order.
                        if (response.data!!.opportunities != null && response.data!!.opportunities!!.data.isNotEmpty()) {
                            for (item in listData) {
                                // Missing country, category or organization values become empty
                                // strings, so Organization2 always receives non-null text.
                                val city = item.country?.place?.let { it.name.toString() } ?: ""
                                val city_id = item.country?.place?.id ?: ""
                                val job_title =
                                    item.category?.let { it.name.toString() } ?: ""
                                val job_title_id =
                                    item.category?.let { it.id.toString() } ?: ""
                                val org_id = item.organization?.id ?: ""
                                val name = item.organization?.let { it.name.toString() } ?: ""
                                var image = ""
                                // The image URL is built only when the organization has an image.
                                // Otherwise image stays empty.
                                if (item?.organization?.image != null) {
                                    image = Constants.buildImageUrl(
                                        "100",
                                        "100",
                                        "100",
                                        item?.organization?.image?.name.toString(),
                                        "organization"
                                    )
                                }
                                // A null isPinned is treated as not pinned.
                                val isPinned = item.isPinned ?: false
                                val id = (item.id).toString()
                                val url = (item.url).toString()
                                val title = (item.title).toString()
                                val organization = Organization2(
                                    id,
                                    isPinned,
                                    url,
                                    title,
                                    city_id,
                                    city,
                                    job_title_id,
                                    job_title,
                                    org_id,
                                    image,
                                    name
                                )
                                organizationCard.add(organization)
                            }
                            // The callback may run off the main thread, so the view updates are
                            // posted to it. If the fragment has no activity by then, activity is
                            // null and the update is dropped.
                            activity?.runOnUiThread(
                                JobResultsUpdater(
                                    this@JobsFragment,
                                    paginatorInfo,
                                    fromScroll,
                                    organizationCard
                                )
                            )
                        } else {
                            activity?.runOnUiThread(
                                NoResultsUpdater(
                                    response,
                                    listData,
                                    paginatorInfo, this@JobsFragment
                                )
                            )
                        }
                    }

                }

            })
        } catch (e: Exception) {
            // Any exception while building or enqueuing the request ends up here. requireActivity
            // throws if the fragment is no longer attached.
            requireActivity().runOnUiThread(
                UpdateRunnable(
                    0,
                    this
                )
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache with the view ensures the next onViewCreated looks every view up
        // afresh.
        clearSelections()
    }

    override fun clearSelections() {
        viewCache.clear()
    }
}
