/*
 * Shows one organization's details, its followers and two paged lists, one of jobs and one of
 * other opportunities. When offline, onCreate shows only a reload view. When online, it marks any
 * passed notification as read. It requests the organization through Retrofit and its followers
 * through GraphQL, and wires both opportunity lists. Responses go to callback classes that receive
 * this activity, which is why the shared fields are public. A "show more" tap bumps that list's
 * page counter first and then calls fetchList, which reads the counter to choose the page.
 */
package com.nortetra.androidfor9a.org

import app.base.AppAnalytics.ServiceHelper
import com.apollographql.apollo.ApolloClient
import app.adapters.FollowersAdapter
import app.adapters.OpportunityAdapter
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiCall
import app.base.ActionActivity
import app.base.AppAnalytics
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.Organization
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import app.blog2.Token
import app.graphql.GetFollowersOrgQuery
import app.graphql.GetOppOfOrgQuery
import app.util2.ServiceLocator
import app.organization.EventsResponseCallback
import app.organization.ItemOffsetDecoration
import app.organization.OrganizationDetailCallback
import app.organization.OrganizationsResponseCallback
import app.search.filter.SearchType

class OrganizationActivity : ActionActivity() {
    @JvmField
    var organization = Organization()
    /**
     * Assigned only in the online branch of onCreate, with jobMode set to true. It must not be
     * touched when the offline layout is showing.
     */
    lateinit var jobAdapter: OpportunityAdapter
    lateinit var oppAdapter: OpportunityAdapter
    /**
     * The next opportunity page to request, 1-based. A show-more tap increments it before
     * fetchList runs.
     */
    @JvmField
    var oppPage = 1
    @JvmField
    var jobPage = 1
    var items = ArrayList<Token>()

    /**
     * Looked up from activity_organization before any offline swap, and hidden when a fetch
     * throws.
     */
    lateinit var loadingView: FrameLayout

    /**
     * Built in onCreate before the connectivity check, so fetchList can use it once the lists are
     * wired.
     */
    lateinit var graphQlClient: ApolloClient
    /**
     * Chooses page and search type from jobMode. For example, jobMode true with jobPage 3 queries
     * page 3 of JOBS, and false with oppPage 2 queries page 2 of EDU. When isLoadMore is false,
     * both counters return to 1 after the page for this request has been read.
     */
    fun fetchList(id: Int, jobMode: Boolean, isLoadMore: Boolean) {
        var page = 1
        var searchType = SearchType.EDU
        try {
            page = if (jobMode) jobPage else oppPage
            searchType = if (jobMode) SearchType.JOBS else SearchType.EDU
            if (!isLoadMore) {
                jobPage = 1
                oppPage = jobPage
            }
            // The query is sent asynchronously. The callback gets jobMode and isLoadMore so the
            // response can be matched to its list and to the kind of load.
            ApiCall(graphQlClient.query(GetOppOfOrgQuery(page, searchType, id)))
                .enqueue(EventsResponseCallback(jobMode, this@OrganizationActivity, isLoadMore))
        } catch (e: Exception) {
            // Any exception raised while building or enqueuing the query ends here. The UI changes
            // are posted through runOnUiThread.
            runOnUiThread {
                loadingView.visibility = View.GONE
                Toast.makeText(this@OrganizationActivity, R.string.loading_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organization)
        setupWindow()
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        loadingView = findViewById(R.id.loading_view)
        graphQlClient = ServiceHelper.buildApiClient()
        // In the offline branch only the reload button is wired, and none of the lateinit adapters
        // are assigned.
        if (!ServiceHelper.isNetworkConnected(applicationContext)) {
            setContentView(R.layout.empty_view)
            val reload_button = findViewById<Button>(R.id.reload_button)
            reload_button!!.setOnClickListener { recreate() }
        } else {
            setupActionBar()
            val notifyId = intent.getStringExtra("notification_id")
            if (notifyId != null) {
                ServiceHelper.markNotificationRead(notifyId)
            }
            // org_id arrives as a string. Details and followers load only when it is present, and
            // toInt throws if it is not a decimal integer.
            val id = intent.getStringExtra("org_id")
            if (id != null) {
                val call = (ServiceLocator.getInstance().getApi() as ApiRetrofit).organization(id, "1")
                call.enqueue(OrganizationDetailCallback(this))
                val orgId = id.toInt()
                val adapter = FollowersAdapter(this)
                // Horizontal with reverseLayout, so the first follower sits at the right edge and
                // the list grows leftward.
                val gaga = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
                gaga.reverseLayout = true
                gaga.stackFromEnd = true
                findViewById<RecyclerView>(R.id.followers_recycle_view).adapter = adapter
                findViewById<RecyclerView>(R.id.followers_recycle_view).layoutManager =
                    gaga
                findViewById<RecyclerView>(R.id.followers_recycle_view)
                    .addItemDecoration(ItemOffsetDecoration())
                val followCall = AppAnalytics.ServiceHelper.buildApiClient().query(GetFollowersOrgQuery(orgId))
                ApiCall(followCall).enqueue(OrganizationsResponseCallback(this, adapter))
            }
            // Tint the navigation icon depending on whether the app bar is fully collapsed
            val appbar = findViewById<AppBarLayout>(R.id.main_appbar)
            // verticalOffset is 0 when the bar is fully expanded and -totalScrollRange when fully
            // collapsed. With a range of 300, an offset of -300 sums to 0 and tints the icon
            // white. totalScrollRange is captured on the first callback, using -1 as the
            // not-yet-read sentinel.
            appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                var isExpanded = true
                var totalScrollRange = -1
                override
                fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (totalScrollRange == -1) {
                        totalScrollRange = appBarLayout.totalScrollRange

                    }
                    if (totalScrollRange + verticalOffset == 0) {
                        findViewById<Toolbar>(R.id.toolbar).navigationIcon!!.setColorFilter(
                            resources.getColor(R.color.white),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        isExpanded = true
                    } else if (isExpanded) {
                        findViewById<Toolbar>(R.id.toolbar).navigationIcon!!.setColorFilter(
                            resources.getColor(R.color.dark_gray_text),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        isExpanded = false
                    }
                }
            })
            val bannerAd: AdView = findViewById(R.id.banner_ad_org)
            ServiceHelper.loadAd(bannerAd)
            jobAdapter = OpportunityAdapter(this)
            oppAdapter = OpportunityAdapter(this)
            // Both lists use the same adapter class, and the jobMode flag is what tells them
            // apart.
            oppAdapter.jobMode = false
            jobAdapter.jobMode = true
            findViewById<RecyclerView>(R.id.job_recycle_view)
                .layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
            findViewById<RecyclerView>(R.id.opp_recycle_view)
                .layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
            findViewById<RecyclerView>(R.id.job_recycle_view).adapter =
                jobAdapter
            findViewById<RecyclerView>(R.id.opp_recycle_view).adapter =
                oppAdapter
            // For example, oppPage goes from 1 to 2 here, and fetchList then requests page 2 of
            // EDU for organization.id.
            findViewById<TextView>(R.id.show_more_opp).setOnClickListener {
                oppPage += 1
                fetchList(
                    organization.id, false, true
                )
            }
            findViewById<TextView>(R.id.show_more_jobs).setOnClickListener {
                jobPage += 1
                fetchList(organization.id, true, true)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (TimelineActivity.isActive) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, TimelineActivity::class.java))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow does not delegate to onBackPressed. It runs its own
            // TimelineActivity.isActive check and returns true to consume the event.
            android.R.id.home -> {
                if (TimelineActivity.isActive) {
                    super.onBackPressed()
                } else {
                    startActivity(Intent(this, TimelineActivity::class.java))
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        // Read by the screen's listeners; no extra carries it.
        const val DEFAULT_INDEX = 0
    }

    /**
     * Maps view ids to views that were found. Only non-null lookups are stored, so a missing id is
     * searched again on each call.
     */
    private val viewCache = HashMap<Int, View>()

    // Looks a view up once and keeps it for later calls.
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
}
