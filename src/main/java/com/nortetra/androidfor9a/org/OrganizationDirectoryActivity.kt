/*
 * Shows a paged, filterable list of organizations and keeps the filter state in the companion's
 * static strings, so every instance and every later visit in the same process sees the same
 * filters. onCreate wires the views, starts a GraphQL load of category options and countries, and
 * requests page 1 from the Retrofit organizationList endpoint. A scroll listener appends later
 * pages while isLoading and currentPage/totalPages allow it. Tapping a chip in the selected-filter
 * strip removes that filter text and reloads from page 1, and onResume turns a pending searchTerm
 * into a chip before reloading.
 */
package com.nortetra.androidfor9a.org

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.BaseActivity
import app.blog2.MultiSelectItem
import app.errors.AppException
import app.graphql.GetMainListQuery
import app.graphql.GetOpportunityCountriesQuery
import com.apollographql.apollo.api.Response as ApiResult
import app.organization.ActivityCountryCallback
import app.organization.DialogShowListener
import app.organization.RefreshHandler
import organization.FilterApplyClickListener
import app.screens.ActionClickListener
import app.adapters.OrganizationListAdapter
import app.list.MultiSelectAdapter
import app.util2.ServiceLocator
import app.ui.clicks.ClickHandler
import app.ui.clicks.DismissClickListener
import app.comments.ViewClickListener
import actions.ClickRouter
import app.career.DispatchClickListener

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.customs.sortfilter.ui.FilterRecyclerView
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.OrganizationModel
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.regex.Pattern

import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import app.network.ApiCall
import com.apollographql.apollo.ApolloClient
import app.ui.selection.FilterAdapter
import app.model2.FilterItem

class OrganizationDirectoryActivity : ActionActivity(), View.OnClickListener {
    /**
     * Set in onCreate only on the connected path, so code that reads it assumes the network check
     * passed.
     */
    lateinit var adapter: OrganizationListAdapter
    lateinit var mFilterAdapter: FilterAdapter
    lateinit var noResultView: RelativeLayout
    lateinit var orgCount: TextView
    lateinit var graphQlClient: ApolloClient
    lateinit var mainLoadingView: FrameLayout
    lateinit var loadingView: SpinKitView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var orgRecycler: RecyclerView
    /**
     * Set true right after the scroll listener starts an append and reset on success or failure,
     * so the listener does not ask for the same page twice while a request is in flight.
     */
    var isLoading: Boolean = false
    /**
     * Filled by loadCategories with one entry per category returned by the GraphQL list query.
     */
    var categoryOptions: ArrayList<MultiSelectItem> = ArrayList()
    var filterOptions: ArrayList<MultiSelectItem> = ArrayList()


    companion object FilterHelper {
        @JvmField
        var typeFilter: String = ""
        @JvmField
        var locationFilter: String = ""
        @JvmField
        var searchTerm: String = ""
        @JvmField
        val countries: ArrayList<Country> = ArrayList()

        // Scans countries in list order and returns the first match's code, or an empty string
        // when no country has the id or the scan throws.
        fun getCountryCode(id: Int): String {
            try {
                for (country in countries) {
                    if (country.id == id) {
                        return country.code
                    }
                }
                return ""
            } catch (e: Exception) {
                return ""
            }
        }

    }

    /**
     * Together with currentPage, these track paging: currentPage is the next page to request, so
     * after page 1 loads it is 2.
     */
    var totalPages = 1
    @JvmField
    var currentPage = 1

    /**
     * Asks the GraphQL client for the "OrganizationCategory" list and appends each entry to
     * categoryOptions, never clearing it first, so a second call would add duplicates.
     */
    fun loadCategories() {
        val call =
            AppAnalytics.ServiceHelper.buildApiClient()
                .query(GetMainListQuery("OrganizationCategory"))

        ApiCall(call).enqueue(object : ApiCall.BaseCallback<GetMainListQuery.Data>() {
            override fun onError(e: AppException) {
                // Errors are only printed, leaving categoryOptions as it was.
                print(e.message)
            }

            override fun onSuccess(response: ApiResult<GetMainListQuery.Data>) {
                val lists = response.data!!.lists
                if (lists != null) {
                    for (cat in lists) {
                        categoryOptions.add(
                            MultiSelectItem(
                                cat.id.toString().toInt(),
                                cat.titleLocale.toString()
                            )
                        )
                    }

                }
            }

        })
    }

    /**
     * Kept as an alias so callers using either name get the same load.
     */
    fun loadData(isAppend: Boolean) = loadOrganizations(isAppend)

    /**
     * Requests one page of 10 organizations with the current static filters. With isAppend false
     * the page resets to 1 and the full-screen loader shows; with true the next page is added to
     * the list.
     */
    fun loadOrganizations(isAppend: Boolean) {
        try {
            if (!isAppend) {
                this.currentPage = 1
                this.mainLoadingView.visibility = View.VISIBLE
            }
            (ServiceLocator.getInstance().getService() as ApiRetrofit).organizationList(
                "10",
                "${this.currentPage}",
                typeFilter,
                locationFilter,
                searchTerm,
            ).enqueue(object : Callback<OrganizationModel> {
                // A failed call restores the list's alpha and enabled state, hides both loaders
                // and clears isLoading so scrolling can trigger another try.
                override fun onFailure(call: Call<OrganizationModel>, t: Throwable) {
                    this@OrganizationDirectoryActivity.mainLoadingView.visibility = View.GONE
                    this@OrganizationDirectoryActivity.orgRecycler.alpha = 1f
                    this@OrganizationDirectoryActivity.orgRecycler.isEnabled = true
                    this@OrganizationDirectoryActivity.isLoading = false
                    this@OrganizationDirectoryActivity.loadingView.visibility = View.GONE
                    this@OrganizationDirectoryActivity.isLoading = false
                    BaseActivity.ViewHelpers.showToast(
                        this@OrganizationDirectoryActivity,
                        getString(R.string.system_error)
                    )
                }

                override fun onResponse(
                    call: Call<OrganizationModel>,
                    response: Response<OrganizationModel>
                ) {

                    if (response.isSuccessful) {
                        this@OrganizationDirectoryActivity.mainLoadingView.visibility = View.GONE
                        this@OrganizationDirectoryActivity.loadingView.visibility = View.GONE
                        // A total of zero shows the empty view with a back_to_main action instead
                        // of touching the adapter, so the old rows stay in it.
                        if (response.body()!!.organizationItem.total_item == 0) {
                            this@OrganizationDirectoryActivity.noResultView.visibility = View.VISIBLE
                            this@OrganizationDirectoryActivity.orgCount.text = ""
                            this@OrganizationDirectoryActivity.findViewById<TextView>(R.id.back_to_main)
                                .setOnClickListener(
                                    DispatchClickListener(
                                        0x4,
                                        this@OrganizationDirectoryActivity
                                    )
                                )
                        } else {
                            this@OrganizationDirectoryActivity.noResultView.visibility = View.GONE
                            if (isAppend) {
                                this@OrganizationDirectoryActivity.adapter
                                    .addItems(response.body()!!.organizationItem.items)
                            } else {
                                this@OrganizationDirectoryActivity.adapter
                                    .setData(response.body()!!.organizationItem.items)
                            }
                            // Advancing only after a successful page keeps currentPage pointing at
                            // the next page. Example: 25 matches give total_pages 3, and after
                            // page 3 currentPage becomes 4, which stops the scroll listener.
                            this@OrganizationDirectoryActivity.currentPage++
                            this@OrganizationDirectoryActivity.totalPages =
                                response.body()!!.organizationItem.total_pages
                            this@OrganizationDirectoryActivity.isLoading = false

                            // The count line is the formatted total followed by a space and the
                            // "org" string.
                            this@OrganizationDirectoryActivity.orgCount.text =
                                this@OrganizationDirectoryActivity.getString(
                                    R.string.you_have_matching_ops,
                                    response.body()!!.organizationItem.total_item
                                ) + " " + this@OrganizationDirectoryActivity.getString(R.string.org)
                            this@OrganizationDirectoryActivity.orgRecycler.alpha = 1f
                            this@OrganizationDirectoryActivity.orgRecycler.isEnabled = true
                            this@OrganizationDirectoryActivity.isLoading = false
                            this@OrganizationDirectoryActivity.loadingView.visibility = View.GONE
                        }

                    }
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while building or enqueuing the call land here; errors inside
            // the callbacks are not caught by this block.
            Toast.makeText(this, this@OrganizationDirectoryActivity.getString(R.string.system_error), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Builds a bottom sheet with a multi-select list of items. The apply button hands the adapter,
     * the isCountry flag and the sheet to FilterApplyClickListener, which acts on the selection.
     */
    fun showFilterDialog(items: ArrayList<MultiSelectItem>, isCountry: Boolean) {
        try {
            val builder = BottomSheetDialog(this, R.style.DialogStyle2)
            val promptsView: View =
                LayoutInflater.from(this).inflate(R.layout.multi_select_dialog, null)
            builder.setContentView(promptsView)
            val button = builder.findViewById<Button>(R.id.button)
            val closeIcon = builder.findViewById<ImageView>(R.id.close_icon)
            val backIcon = builder.findViewById<ImageView>(R.id.back_icon)
            val title = builder.findViewById<TextView>(R.id.toolbar_title)
            val clearAll = builder.findViewById<TextView>(R.id.clear_all)
            val list = builder.findViewById<RecyclerView>(R.id.options)
            val listAdapter = MultiSelectAdapter(this)
            // The layout's views are looked up on the sheet after setContentView, and the !! calls
            // throw if the layout lacks one; the catch below then shows a toast.
            clearAll!!.visibility = View.GONE
            val layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            list!!.layoutManager = layoutManager
            list.adapter = listAdapter
            if (listAdapter.dataSet.isEmpty()) {
                listAdapter.setItems(items)
            }
            // The type title is set first and only replaced for the place sheet.
            title!!.text = this.getString(R.string.org_type)
            // isCountry is true for the type sheet (ClickRouter) and false for the place sheet.
            if (!isCountry) title.text = this.getString(R.string.org_place)
            builder.setOnShowListener(DialogShowListener())

            closeIcon!!.setOnClickListener(ClickHandler(0x3, builder))

            backIcon!!.setOnClickListener(DismissClickListener(builder, 1))


            button!!.setOnClickListener(FilterApplyClickListener(isCountry, listAdapter, this, builder))
            // Tapping the title closes the sheet without applying anything.
            title.setOnClickListener { builder.dismiss() }
            builder.show()
        } catch (e: Exception) {
            Toast.makeText(this, this@OrganizationDirectoryActivity.getString(R.string.system_error), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * When no TimelineActivity is running, back opens it and finishes this screen, so the user
     * lands on the timeline instead of leaving the app.
     */
    override fun onBackPressed() {
        if (TimelineActivity.isActive) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, TimelineActivity::class.java))
            finish()
        }
    }

    /**
     * Handles taps on chips in the selected-filter strip. The chip's position indexes into
     * mFilterAdapter.mItems, and its type decides which static filter loses its text. Every branch
     * then removes the chip, hides the strip when it is empty and reloads from page 1.
     */
    override fun onClick(view: View) {
        try {

            // The tapped view must be a direct child of a RecyclerView; otherwise the cast throws
            // and the catch clears every chip.
            val position = (view.parent as RecyclerView).getChildAdapterPosition(view)
            val label = this.mFilterAdapter.mItems[position] as FilterItem
            when (label.type) {
                "type" -> {
                    // For id 5 and typeFilter "5,7,", the "5," entry is removed, giving "7,". A
                    // last entry with no trailing comma is handled by the next branch.
                    if (typeFilter.contains(
                            "" + label.id + ","
                        )
                    ) {
                        // Adding the Regex to the string uses its pattern text, so this is a
                        // plain-text replace of the id followed by a comma.
                        typeFilter = typeFilter.replace(
                            "" + label.id + Regex(","),
                            ""
                        )
                    } else if (typeFilter.contains(
                            "" + label.id
                        )
                    ) {
                        typeFilter =
                            Pattern.compile("" + label.id).matcher(typeFilter).replaceAll("")
                    }
                    this.mFilterAdapter.removeItem(position)
                    if (this.mFilterAdapter.itemCount == 0) {
                        this.findViewById<FilterRecyclerView>(R.id.selected_filter).visibility =
                            View.GONE
                    }
                    this.loadOrganizations(false)
                }
                "location" -> {
                    // Location chips carry the country id, but locationFilter stores codes, so the
                    // id is mapped first. An unknown id gives an empty code.
                    val code = getCountryCode(label.id)
                    if (locationFilter.contains(
                            "" + code + ","
                        )
                    ) {
                        locationFilter = locationFilter.replace(
                            "" + code + Regex(","),
                            ""
                        )
                    } else if (locationFilter.contains(
                            "" + code
                        )
                    ) {
                        // The code is used as a regex pattern here, so any regex metacharacters in
                        // it would be treated as syntax.
                        locationFilter =
                            Pattern.compile(code).matcher(locationFilter).replaceAll("")
                    }
                    this.mFilterAdapter.removeItem(position)
                    if (this.mFilterAdapter.itemCount == 0) {
                        this.findViewById<FilterRecyclerView>(R.id.selected_filter).visibility =
                            View.GONE
                    }
                    this.loadOrganizations(false)
                }
                "term" -> {

                    // A search term is a single value, so its chip clears it entirely.
                    searchTerm = ""
                    this.mFilterAdapter.removeItem(position)
                    if (this.mFilterAdapter.itemCount == 0) {
                        this.findViewById<FilterRecyclerView>(R.id.selected_filter).visibility =
                            View.GONE
                    }
                    this.loadOrganizations(false)
                }


            }
        } catch (e: Exception) {
            // Any failure while handling a chip empties the whole chip strip, but the static
            // filters keep their text.
            this.mFilterAdapter.clearAll()
        }


    }

    /**
     * The toolbar's home button follows the same timeline-or-back rule as onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (TimelineActivity.isActive) {
                super.onBackPressed()
            } else {
                startActivity(Intent(this, TimelineActivity::class.java))
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are looked up before the network check, so they refer to the list layout even if
        // the empty view later replaces it.
        setContentView(R.layout.organization_list)
        this.noResultView =
            this.findViewById<RelativeLayout>(R.id.no_result_layout_view)
        this.mainLoadingView =
            this.findViewById<FrameLayout>(R.id.main_loading_view)
        this.loadingView = this.findViewById<SpinKitView>(R.id.loading_view)
        this.refreshLayout =
            this.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        this.orgCount = this.findViewById<TextView>(R.id.org_count)
        this.orgRecycler = this.findViewById<RecyclerView>(R.id.org_recycle_view)
        this.graphQlClient = AppAnalytics.ServiceHelper.buildApiClient()
        setupScreen()

        // Set the toolbar
        val toolbar: Toolbar =
            this.findViewById<View>(R.id.toolbar_org) as Toolbar
        this.setSupportActionBar(toolbar)
        this.configureActionBar()
        val hasNetwork =
            AppAnalytics.ServiceHelper.isNetworkConnected(applicationContext)
        if (!hasNetwork) {
            // With no connection the content is swapped for a reload screen, and none of the list,
            // filter or paging setup below runs.
            this.setContentView(R.layout.empty_view)
            val reloadButton = this.findViewById<Button>(R.id.reload_button)
            reloadButton.setOnClickListener(ViewClickListener(this, 0x4))
        } else {
            // An incoming notification id is marked read before the list loads.
            val id = this.getIntent().getStringExtra("notification_id")
            if (id != null) {
                AppAnalytics.markNotificationRead(id)
            }
            // A one-column grid is a LinearLayoutManager subclass, which the scroll listener's
            // cast relies on.
            val layoutManager = GridLayoutManager(this, 1)
            this.orgRecycler.setLayoutManager(layoutManager)
            this.adapter = OrganizationListAdapter(this)
            this.orgRecycler.setAdapter(this.adapter)
            loadCategories()
            this.mFilterAdapter = FilterAdapter(this, "filter")
            this.mFilterAdapter.clickListener = this
            val fLayoutManager =
                LinearLayoutManager(
                    this, LinearLayoutManager.HORIZONTAL,
                    false
                )
            this.findViewById<FilterRecyclerView>(R.id.selected_filter).setLayoutManager(
                fLayoutManager
            )
            this.findViewById<FilterRecyclerView>(R.id.selected_filter)
                .setAdapter(mFilterAdapter)
            // The chip strip starts hidden when no filters are shown, and onResume or onClick
            // change its visibility later.
            if (mFilterAdapter.itemCount == 0) {
                this.findViewById<FilterRecyclerView>(R.id.selected_filter).visibility =
                    View.GONE
            }
            // The country list is loaded asynchronously and handed to ActivityCountryCallback.
            // Only an AppException thrown at enqueue time is swallowed.
            try {
                ApiCall(
                    this.graphQlClient.query(
                        GetOpportunityCountriesQuery(
                            "Org"
                        )
                    )
                ).enqueue(
                    ActivityCountryCallback(this)
                )
            } catch (e: AppException) {   // ignore
            }
            this.loadOrganizations(false)
            this.findViewById<TextView>(R.id.category_filter)
                .setOnClickListener(ClickRouter(this, 0x3))
            this.findViewById<TextView>(R.id.location_filter)
                .setOnClickListener(ActionClickListener(0x2, this))
            this.refreshLayout.setOnRefreshListener(RefreshHandler(this))
            // Pages load when the last visible row is the adapter's last item, no load is running,
            // and pages remain.
            this.orgRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    if (!this@OrganizationDirectoryActivity.isLoading) {
                        val layoutManagerWithEnd =
                            this@OrganizationDirectoryActivity.orgRecycler.layoutManager as LinearLayoutManager
                        if (layoutManagerWithEnd.findLastVisibleItemPosition() == this@OrganizationDirectoryActivity.adapter.dataSet.size - 1) {
                            if (this@OrganizationDirectoryActivity.currentPage <= this@OrganizationDirectoryActivity.totalPages) {
                                // The small bottom spinner shows only for real appends, past page
                                // 1 with rows already in the list, so the first load keeps the
                                // full-screen loader alone.
                                if (!(this@OrganizationDirectoryActivity.currentPage <= 1 ||
                                            !this@OrganizationDirectoryActivity.adapter.dataSet.isNotEmpty())
                                ) {
                                    this@OrganizationDirectoryActivity.loadingView.visibility =
                                        View.VISIBLE
                                }
                                this@OrganizationDirectoryActivity.loadOrganizations(true)
                                // isLoading is set after the call is enqueued; because the
                                // callback posts back on the main thread, it cannot clear the flag
                                // before this line runs.
                                this@OrganizationDirectoryActivity.isLoading = true
                            }
                        }
                    }
                }
            })
        }
    }


    /**
     * A non-empty searchTerm set elsewhere becomes a "term" chip with id 0x79 and triggers a
     * reload from page 1.
     */
    public override fun onResume() {
        super.onResume()
        if (searchTerm.isNotEmpty()) {
            this.mFilterAdapter.addItem(
                FilterItem(searchTerm, 0x79, "term")
            )
            this@OrganizationDirectoryActivity.findViewById<FilterRecyclerView>(R.id.selected_filter).visibility =
                View.VISIBLE
            loadOrganizations(false)
            // It is cleared only after loadOrganizations has built its request, so that request
            // still carries the term.
            searchTerm = ""
        }

    }
}
