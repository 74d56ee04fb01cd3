/*
 * Shows a paged, filterable list of careers loaded from a Retrofit API, with a horizontal bar of
 * filter categories and a header line that shows the result count. onCreate checks connectivity
 * and then either swaps in an empty view with a reload button or sets up the adapters, filter
 * categories, pull-to-refresh and a scroll listener that loads more. loadCareers joins the shared
 * selection lists into comma-separated query strings and requests one page. It replaces the
 * adapter's list for the first page and appends to it for later pages. currentPage, totalPages and
 * isLoadingMore are shared by the scroll listener, onResume, reload and the response callbacks,
 * while the companion's static selections and flags outlive any one instance.
 */
package com.nortetra.androidfor9a.career

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.BaseActivity
import app.career.ActionClickListener
import app.career.ActionClickListener2
import app.career.CareerFilterCallback
import app.career.DispatchClickListener
import app.career.FormAndRetryClickListener
import app.career.RefreshAndReportListener
import app.career2.CareerAdapter
import app.career2.FilterAdapter
import app.model2.FilterItem
import app.jobs.JobsReloadListener
import app.util2.ServiceLocator
import app.screens.MultiClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.CareerModel
import com.google.android.gms.ads.AdView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements JobsReloadListener so that reload() can restart the list from page one with the
 * full-screen loading view showing.
 */
class CareerDirectoryActivity : ActionActivity(), JobsReloadListener {

    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var loadingView: FrameLayout
    lateinit var careerCount: TextView
    lateinit var scrollLoadingView: FrameLayout
    lateinit var noResultView: RelativeLayout
    lateinit var careerRecycler: RecyclerView
    lateinit var filterRecycler: RecyclerView
    lateinit var listAdapter: CareerAdapter
    lateinit var filterAdapter: FilterAdapter
    lateinit var careerFilterList: ArrayList<FilterItem>
    /**
     * Keeps the scroll listener from sending a second page request while one is in flight; each
     * onFailure and onResponse path clears it again.
     */
    @JvmField var isLoadingMore: Boolean = false
    /**
     * The next page to request, not the last page loaded. After page 1 arrives it becomes 2.
     */
    @JvmField var currentPage: Int = 1
    /**
     * Taken from the last non-empty response. The scroll listener keeps loading while currentPage
     * <= totalPages, so with totalPages 3 it requests pages 2 and 3 and stops once currentPage
     * reaches 4.
     */
    private var totalPages: Int = 1
    /**
     * Joined selection strings for the request, e.g. selectedFields [3, 7] gives "3,7". An empty
     * selection gives an empty string.
     */
    private var fieldsQuery: String = ""
    private var typesQuery: String = ""
    private var salariesQuery: String = ""
    private var demandsQuery: String = ""
    private var scientificsQuery: String = ""
    private var skillsQuery: String = ""

    //..............................................................................................

    override fun onBackPressed() {
        // Leaving this screen lands on the timeline either way: if it is already active, finishing
        // is enough; otherwise it is started first.
        if (TimelineActivity.isActive) {
            isForeground = false
            finish()
        } else {
            isForeground = false
            startActivity(Intent(this, TimelineActivity::class.java))
            finish()
        }
    }

    //..............................................................................................

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.career_list)

        updateLayoutDirection()
        AppAnalytics.loadAd(findViewById<AdView>(R.id.banner_ad_career))
        refreshLayout = findViewById(R.id.refresh_layout)
        careerCount = findViewById(R.id.career_count)
        loadingView = findViewById(R.id.loading_view)
        scrollLoadingView = findViewById(R.id.scroll_loading_view)
        noResultView = findViewById(R.id.no_result_layout_view)
        careerRecycler = findViewById(R.id.career_recycle_view)
        filterRecycler = findViewById(R.id.ccategories_filter)
        // Adapters are built before the connectivity check, so listAdapter is set even on the
        // offline path; onResume reads listAdapter.selectable on every resume.
        listAdapter = CareerAdapter(this)
        filterAdapter = FilterAdapter(this)
        careerFilterList = ArrayList()
        //------------------------------------------------------------------------------------------
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network, and both null and disconnected lead
        // to the offline layout.
        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo == null || !networkInfo.isConnected) {
            // After this swap the view fields found above belong to a layout no longer on screen,
            // and the rest of the list setup is skipped.
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<Button>(R.id.reload_button)
            reloadButton.setOnClickListener(MultiClickListener(this, 1))
        } else {
            // Lays the filter categories out from right to left in a horizontal row.
            filterRecycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
            filterRecycler.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false)
            // Six categories go in a fixed order, each with a position number from 0 to 5 and a
            // key string.
            careerFilterList.add(FilterItem(getString(R.string.speciality), 0, "careerField"))
            careerFilterList.add(FilterItem(getString(R.string.job_type), 1, "careerType"))
            careerFilterList.add(FilterItem(getString(R.string.expected_salary), 2, "careerSalary"))
            careerFilterList.add(FilterItem(getString(R.string.work_demand), 3, "careerDemand"))
            careerFilterList.add(FilterItem(getString(R.string.scientific_orientation), 4, "careerScientific"))
            careerFilterList.add(FilterItem(getString(R.string.required_skills), 5, "careerSkills"))
            filterAdapter.filterCategories = careerFilterList
            filterAdapter.notifyDataSetChanged()
            //------------------------------------------------------
            try {
                // A failed lookup or cast lands in the catch below and only shows a toast; the
                // list setup after the try still runs.
                val apiInterface = ServiceLocator.get().api() as ApiRetrofit
                apiInterface.careerList().enqueue(CareerFilterCallback(this))
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
            }
            //------------------------------------------------------
            careerRecycler.adapter = listAdapter
            filterAdapter.dialogHelper = this
            filterRecycler.adapter = filterAdapter

            refreshLayout.setOnRefreshListener(RefreshAndReportListener(this))
            // Requests the next page once the last adapter item is visible. With 10 careers
            // loaded, last visible position 9 equals 10 - 1 and page currentPage is requested.
            careerRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!isLoadingMore) {
                        val layoutManager = careerRecycler.layoutManager as LinearLayoutManager
                        if (layoutManager.findLastVisibleItemPosition() == listAdapter.careers.size - 1) {
                            if (currentPage <= totalPages) {
                                scrollLoadingView.visibility = View.VISIBLE
                                loadCareers(true)
                                // Set after enqueue. Retrofit delivers the callbacks later on the
                                // main thread, so the flag is already true before any response is
                                // handled.
                                isLoadingMore = true
                            }
                        }
                    }
                }
            })

            findViewById<ImageView>(R.id.back_icon).setOnClickListener(DispatchClickListener(0, this))
            findViewById<ImageView>(R.id.main_search_view_career).setOnClickListener(ActionClickListener(0, this))
        }
    }

    override fun onStart() {
        super.onStart()
        // isForeground is static, so it reflects whichever instance last started or stopped.
        isForeground = true
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate, so the first page load comes from here. When the
        // adapter is in selectable mode, coming back clears that mode and keeps the current list
        // instead of reloading.
        if (listAdapter.selectable) {
            listAdapter.selectable = false
        } else {
            currentPage = 1
            loadCareers(false)
        }
    }

    override fun reload() {
        // Shows the full-screen loader; loadCareers(false) also resets currentPage and shows it,
        // so these lines repeat that work.
        loadingView.visibility = View.VISIBLE
        currentPage = 1
        loadCareers(false)
    }

    /**
     * resume = true appends the page at currentPage; false restarts from page 1 and replaces the
     * list.
     */
    fun loadCareers(resume: Boolean) {
        try {
            if (!resume) {
                currentPage = 1
                isLoadingMore = true
                loadingView.visibility = View.VISIBLE
            }
            // Rebuilt on every call, including paging, so changes to the shared selection lists
            // take effect on the next request.
            fieldsQuery = TextUtils.join(",", selectedFields)
            typesQuery = TextUtils.join(",", selectedTypes)
            salariesQuery = TextUtils.join(",", selectedSalaries)
            demandsQuery = TextUtils.join(",", selectedDemands)
            scientificsQuery = TextUtils.join(",", selectedScientifics)
            skillsQuery = TextUtils.join(",", selectedSkills)
            val apiInterface = ServiceLocator.get().api() as ApiRetrofit
            // Page size is fixed at "10", and the page number is sent as a string.
            apiInterface.careerFilter("10", currentPage.toString(),
                    fieldsQuery,
                    typesQuery,
                    salariesQuery,
                    demandsQuery,
                    scientificsQuery,
                    skillsQuery,
                    searchKeyword
            ).enqueue(object : Callback<CareerModel?> {
                override fun onFailure(call: Call<CareerModel?>, t: Throwable) {
                    resetLoadingView(careerRecycler, loadingView)
                    isLoadingMore = false
                    BaseActivity.ViewHelpers.showToast(this@CareerDirectoryActivity, getString(R.string.system_error))
                }

                override fun onResponse(
                    call: Call<CareerModel?>,
                    response: Response<CareerModel?>
                ) {
                    // Hides the full loader for any response, including HTTP errors, where body()
                    // is null.
                    loadingView.visibility = View.GONE
                    if (response.body() != null && response.body()!!.career.items.isNotEmpty()) {
                        noResultView.visibility = View.GONE
                        scrollLoadingView.visibility = View.GONE
                        if (resume) {
                            // Appending notifies only the new range. With 10 items shown and 10
                            // received, it calls notifyItemRangeInserted(10, 10).
                            val curSize: Int = listAdapter.careers.size
                            val careers = response.body()!!.career.items
                            listAdapter.careers.addAll(careers)
                            listAdapter.notifyItemRangeInserted(curSize, listAdapter.careers.size - curSize)
                        } else {
                            val careers = response.body()!!.career.items
                            listAdapter.careers = careers
                            listAdapter.careers.size
                            listAdapter.notifyDataSetChanged()
                        }
                        // The page counter advances only when a page with items is accepted, so an
                        // empty or failed page is requested again on the next trigger.
                        totalPages = response.body()!!.career.totalPages
                        currentPage++
                        if (searchKeyword.isNotEmpty()) {
                            careerCount.setTypeface(careerCount.typeface, Typeface.BOLD)
                            // Context.getColor(int) needs API 23, so on older devices the text
                            // colour is left as it was.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                careerCount.setTextColor(getColor(R.color.accent))
                            }
                            careerCount.text = getString(R.string.search_result) + " " + searchKeyword
                        } else {
                            careerCount.setTypeface(careerCount.typeface, Typeface.NORMAL)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                careerCount.setTextColor(getColor(R.color.dark_gray_text))
                            }
                            careerCount.text = getString(R.string.you_have_matching_ops, response.body()!!.career.totalItem) + " " + getString(R.string.job)
                        }

                        refreshLayout.isRefreshing = false
                        isLoadingMore = false
                        resetLoadingView(careerRecycler, loadingView)
                        // With totalPages 3, after page 2 currentPage is 3 and the scroll spinner
                        // hides. A later scroll still requests page 3 (3 <= 3) and shows it again.
                        if (currentPage >= totalPages) {
                            scrollLoadingView.visibility = View.GONE
                        }
                    } else {
                        refreshLayout.isRefreshing = false
                        scrollLoadingView.visibility = View.GONE
                        isLoadingMore = false
                        // A null body leaves the current list in place, with only the refresh and
                        // loading flags cleared.
                        if (response.body() == null) return
                        if (!resume) {
                            // An empty first page clears the list; an empty later page keeps the
                            // items already shown.
                            listAdapter.careers.clear()
                            listAdapter.notifyDataSetChanged()
                        }
                        if (response.body()!!.career.items.isEmpty()) {
                            // The no-result view and its two click handlers are set up only when
                            // the server reports zero matching items in total.
                            if (response.body()!!.career.totalItem == 0) {
                                noResultView.visibility = View.VISIBLE
                                careerCount.text = "  "
                                findViewById<Button>(R.id.back_to_main).setOnClickListener(FormAndRetryClickListener(0, this@CareerDirectoryActivity))
                                findViewById<FrameLayout>(R.id.no_result_layout).setOnClickListener(ActionClickListener2(0, this@CareerDirectoryActivity))
                            }
                        }
                    }
                }
            })

        } catch (e: Exception) {
            // Only catches exceptions thrown while building and enqueuing the request; the
            // callbacks run later, outside this try.
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }


//--------------------------------------------------------------


    companion object {
        /**
         * Companion state is static: it is shared with other classes and persists for as long as
         * the process lives, not just one activity instance.
         */
        @JvmField
        var isForeground = false
        @JvmField
        var searchKeyword: String = ""
        @JvmField
        val selectedFields: ArrayList<Int> = ArrayList()
        /**
         * Returns the same list object as selectedFields, so changes made through either name are
         * the same change.
         */
        val fieldIds: ArrayList<Int> get() = selectedFields
        @JvmField
        val selectedTypes: ArrayList<Int> = ArrayList()
        @JvmField
        val selectedSalaries: ArrayList<Int> = ArrayList()
        @JvmField
        val selectedDemands: ArrayList<Int> = ArrayList()
        @JvmField
        val selectedScientifics: ArrayList<Int> = ArrayList()
        @JvmField
        val selectedSkills: ArrayList<Int> = ArrayList()
        // The selections under the names the home sections use.
        val salaryIds: ArrayList<Int> get() = selectedSalaries
        val demandIds: ArrayList<Int> get() = selectedDemands
        val scientificIds: ArrayList<Int> get() = selectedScientifics
        val skillIds: ArrayList<Int> get() = selectedSkills
    }
}
