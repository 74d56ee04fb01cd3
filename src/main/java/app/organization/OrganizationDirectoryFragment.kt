/*
 * Shows a paged, filterable list of organizations. onViewCreated binds the views, starts async
 * loads that fill the categories and locations option lists, and requests page one. The filter
 * strings, search term and country list live in the companion object and are shared by every
 * instance. loadOrganizations sends them with the current page through Retrofit and hands
 * successful bodies to ResultTask on the UI thread, while OrganizationScrollListener calls it with
 * isAddition true for later pages. Tapping a chip in the selected-filter row removes its value
 * from the matching filter string, records a component through DbHelper for type and location
 * chips, and reloads from page one.
 */
package app.organization

import app.base.AppAnalytics.ServiceHelper
import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.DbHelper
import app.base.AppAnalytics
import app.career2.BottomSheetCloseClickListener
import app.career2.BottomSheetDismissClickListener
import app.career2.DialogShowListener
import app.graphql.GetMainListQuery
import app.graphql.GetOpportunityCountriesQuery
import app.home.HomeSection
import app.home.ListType
import app.home.NavigationListener
import app.adapters.OrganizationListAdapter
import app.blog2.MultiSelectItem
import app.ui.clicks.NavigationClickListener
import app.ui.clicks.ActivityClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.customs.sortfilter.ui.FilterRecyclerView
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.OrganizationModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.list.MultiSelectAdapter
import app.util2.ServiceLocator
import app.ui.selection.FilterAdapter
import app.model2.FilterItem

class OrganizationDirectoryFragment : BaseFragment(), View.OnClickListener {
    lateinit var toolbar:View
    lateinit var graphQlClient: ApolloClient
    lateinit var mainLoadingView: FrameLayout
    lateinit var loadingView: FrameLayout
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var orgRecycler: RecyclerView

    lateinit var orgCountView: TextView
    @JvmField
    var totalCount = 0
    lateinit var adapter: OrganizationListAdapter

    fun getOrganizationAdapter(): OrganizationListAdapter = adapter
    lateinit var mFilterAdapter: FilterAdapter

    lateinit var noResultLayout: RelativeLayout
    @JvmField
    var isLoading = false
    @JvmField
    var lastPage = 1
    @JvmField
    var currentPage = 1

    var categories:ArrayList<MultiSelectItem> = arrayListOf()
    var locations:ArrayList<MultiSelectItem> = arrayListOf()

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.organization_list, container, false)
    }

    public override fun onResume() {
        super.onResume()
        // Runs only while the shared search term holds text. The term is shown as a "term" chip
        // and the list is reloaded from page one.
        if (searchTerm.isNotEmpty()) {
            val item = FilterItem(searchTerm, 121, "term")
            mFilterAdapter.addItem(item)
            requireView().findViewById<FilterRecyclerView>(R.id.selected_filter).visibility =
                View.VISIBLE
            // loadOrganizations reads searchTerm while it builds the request, so it must run
            // before the term is cleared on the next line. Clearing it keeps a later resume from
            // adding the same chip twice.
            loadOrganizations(false)
            searchTerm = ""
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        noResultLayout = view.findViewById(R.id.no_result_layout_view)
        mainLoadingView = view.findViewById(R.id.main_loading_view)
        toolbar = view.findViewById(R.id.toolbar_org)
        loadingView = view.findViewById(R.id.scroll_loading_view_org)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        orgCountView = view.findViewById(R.id.org_count)
        orgRecycler = view.findViewById(R.id.org_recycle_view)
        // This client is used only for the country query below; loadCategories builds its own.
        graphQlClient = ServiceHelper.buildApiClient()
        toolbar.visibility = View.GONE
        // GridLayoutManager extends LinearLayoutManager, which is why OrganizationScrollListener
        // can cast to LinearLayoutManager.
        orgRecycler.layoutManager = GridLayoutManager(context, 1)
        adapter = OrganizationListAdapter(requireContext())
        orgRecycler.adapter = adapter
        // Asynchronous: categories fills only when the response arrives, so the category dialog
        // can open before it holds anything.
        loadCategories()

        mFilterAdapter = FilterAdapter(requireContext(), "filter")
        mFilterAdapter.clickListener = this
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<FilterRecyclerView>(R.id.selected_filter).layoutManager =
            linearLayoutManager
        requireView().findViewById<FilterRecyclerView>(R.id.selected_filter).adapter = mFilterAdapter
        // Keeps the chip row hidden while it has no chips; onResume and onClick toggle it as chips
        // are added or removed.
        if (mFilterAdapter.itemCount == 0) {
            requireView().findViewById<FilterRecyclerView>(R.id.selected_filter).visibility =
                View.GONE
        }

        try {
            val query = GetOpportunityCountriesQuery("Org")
            val httpCall = graphQlClient.query(query)

            // CountryResponseCallback fills both countries and locations. Until it succeeds,
            // getCountryCode finds nothing and the location dialog has no options.
            ApiCall(httpCall).enqueue(CountryResponseCallback(this))
        } catch (ex: ApolloException) {
        }
        // First page with the current shared filters; isAddition false resets currentPage to 1.
        loadOrganizations(false)
        requireView().findViewById<TextView>(R.id.category_filter).setOnClickListener(
            NavigationClickListener(
                3,
                this
            )
        )
        requireView().findViewById<TextView>(R.id.location_filter).setOnClickListener(
            ActivityClickListener(
                4,
                this
            )
        )
        refreshLayout.setOnRefreshListener(
            NavigationListener(
                2,
                this
            )
        )
        // Requests following pages as the user scrolls.
        orgRecycler.addOnScrollListener(OrganizationScrollListener(this))
    }

    override fun onClick(v: View) {
        try {
            requireView().findViewById<FilterRecyclerView>(R.id.selected_filter)!!
            // Position of the tapped chip in its RecyclerView. A non-RecyclerView parent or an
            // out-of-range index throws and is handled by the catch below.
            val positionCat = (v.parent as RecyclerView).getChildAdapterPosition(v)
            val itemFilter = mFilterAdapter.mItems[positionCat]
            when (itemFilter.type) {
                "type" -> {
                    // Removes the id from the comma-separated type string. For example, with
                    // "5,12", removing 5 matches "5," and leaves "12". Removing 12 has no "12,"
                    // and falls to the next branch, leaving "5,".
                    typeFilter = if (typeFilter.contains("${itemFilter.id},")) {
                        typeFilter.replace("${itemFilter.id},", "")
                    } else if (typeFilter.contains(itemFilter.id.toString())) {
                        // Regex of plain digits, so every occurrence of the id text is removed.
                        typeFilter.replace(Regex(itemFilter.id.toString()), "")
                    } else {
                        typeFilter
                    }
                    mFilterAdapter.removeItem(positionCat)
                    if (mFilterAdapter.itemCount == 0) {
                        requireView().findViewById<RecyclerView>(R.id.selected_filter)
                            .visibility = View.GONE
                    }
                    // Stores a component keyed by the removed type id, with a fixed title text and
                    // " Org". The trailing space after the id is part of the stored string.
                    DbHelper.insertComponent(
                        HomeSection.Org.name,
                        ListType.Org.name,
                        "type=${itemFilter.id} ", " مؤسسات قد تهتم بمتابعتها", " Org"
                    )
                    loadOrganizations(false)
                }

                "location" -> {
                    // The location filter holds country codes, not ids. getCountryCode returns an
                    // empty string when the id is not in the shared countries list.
                    val code = CountryCodes.getCountryCode(itemFilter.id)
                    locationFilter = if (locationFilter.contains("$code,"))
                        locationFilter.replace("$code,", "")
                    else if (locationFilter.contains(code))
                        locationFilter.replace(Regex(code), "")
                    else
                        locationFilter
                    mFilterAdapter.removeItem(positionCat)
                    if (mFilterAdapter.itemCount == 0) {
                        requireView().findViewById<RecyclerView>(R.id.selected_filter)
                            .visibility = View.GONE
                    }
                    // Same record as for types, but keyed by country id and with the chip's name
                    // inserted into the title.
                    DbHelper.insertComponent(
                        HomeSection.Org.name,
                        ListType.Org.name,
                        "country=${itemFilter.id} ",
                        " مؤسسات قد تهتم بمتابعتها في ${itemFilter.name}  ",
                        " Org"
                    )
                    loadOrganizations(false)
                }
                "term" -> {
                    // Clears the shared term so the reload and later resumes send no search text.
                    searchTerm = ""
                    mFilterAdapter.removeItem(positionCat)
                    if (mFilterAdapter.itemCount == 0) {
                        requireView().findViewById<RecyclerView>(R.id.selected_filter).visibility = View.GONE
                    }
                    loadOrganizations(false)
                }
            }
        } catch (ex: Exception) {
            // Any failure while handling the tap only refreshes the chip row, and the filters stay
            // unchanged.
            mFilterAdapter.refresh()
        }
    }

    // Finds the code of the country with the given id; empty when there is none.
    object CountryCodes {
        /**
         * Scans the shared countries list in insertion order, so with duplicate ids the first
         * entry added wins.
         */
        fun getCountryCode(id: Int): String {
            try {
                for (country in countries) {
                    if (country.id == id) {
                        return country.code
                    }
                }
            } catch (ex: Exception) {
            }
            return ""
        }
    }

    /**
     * These fields belong to the class, not to a fragment instance, so they keep their values
     * across fragment and view recreation.
     */
    companion object {
        @JvmField
        var searchTerm = ""
        @JvmField
        var typeFilter = ""
        @JvmField
        var locationFilter = ""
        /**
         * Filled only by CountryResponseCallback in this code and read by CountryCodes.
         */
        @JvmField
        val countries:ArrayList<Country> = arrayListOf()
    }

    fun loadCategories() {
        val listQuery = GetMainListQuery("OrganizationCategory")
        val httpCall = AppAnalytics.ServiceHelper.buildApiClient().query(listQuery)
        ApiCall(httpCall).enqueue(object : ApiCall.BaseCallback<GetMainListQuery.Data>() {
            public override fun onError(e: AppException) {
                val inaCaseOfError = "e = $e"
                print(inaCaseOfError)
            }

            public override fun onSuccess(response: Response<GetMainListQuery.Data>) {
                val data = response.data
                // Throws if the response has no data. A null list adds nothing, and each
                // successful call appends to categories without clearing it.
                val listData = data!!.lists
                if (listData != null) {
                    for (entry in listData) {
                        // List ids must be numeric text, or toInt() throws.
                        categories.add(MultiSelectItem(entry.id.toString().toInt(), entry.titleLocale.toString()))
                    }
                }
            }
        })
    }

    /**
     * Same as loadOrganizations; it passes the addition flag straight through.
     */
    fun loadData(isAddition: Boolean) = loadOrganizations(isAddition)

    fun loadOrganizations(isAddition: Boolean) {
        try {
            // A fresh load restarts at page one and shows the full-screen loader. An addition
            // keeps currentPage as the scroll listener left it.
            if (!isAddition) {
                currentPage = 1
                mainLoadingView.visibility = View.VISIBLE
            }
            val apiRetrofit = ServiceLocator.getInstance().getApi() as ApiRetrofit
            // Page size "10" and the page go as strings. The three shared filter strings are read
            // at this moment, so later changes need a new call.
            val result: retrofit2.Call<OrganizationModel> = apiRetrofit.organizationList(
                "10",
                "$currentPage",
                typeFilter,
                locationFilter,
                searchTerm
            )
            result.enqueue(object : retrofit2.Callback<OrganizationModel> {
                // Hides both loaders and clears isLoading so the scroll listener can try again.
                public override fun onFailure(call: retrofit2.Call<OrganizationModel>, t: Throwable) {
                    mainLoadingView.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    isLoading = false
                }

                public override fun onResponse(
                    call: retrofit2.Call<OrganizationModel>,
                    response: retrofit2.Response<OrganizationModel>
                ) {
                    // Only a successful response with a body is passed on. Other responses leave
                    // the loaders and isLoading as they are.
                    if (response.isSuccessful && response.body() != null) {
                        // If the fragment is no longer attached, activity is null and the result
                        // is dropped.
                        activity?.runOnUiThread(ResultTask(this@OrganizationDirectoryFragment, response, isAddition))
                    }
                }
            })
        } catch (ex: Exception) {
            // Any exception while building or enqueuing the request posts DelayedAction to the UI
            // thread instead.
            activity?.runOnUiThread(DelayedAction(0, this@OrganizationDirectoryFragment))
        }
    }

    fun showMultiSelectDialog(
        options: ArrayList<MultiSelectItem>,
        category: Boolean
    ) {
        try {
            // A new bottom sheet and a new option adapter are built on every call, so selections
            // are not kept between openings.
            val dialog = BottomSheetDialog(requireContext(), R.style.DialogStyle2)
            val view = LayoutInflater.from(context).inflate(R.layout.multi_select_dialog, null)
            dialog.setContentView(view)
            val applyButton = dialog.findViewById<Button>(R.id.button)
            val closeIcon = dialog.findViewById<ImageView>(R.id.close_icon)
            val titleView = dialog.findViewById<TextView>(R.id.toolbar_title)
            val clearView = dialog.findViewById<TextView>(R.id.clear_all)
            val optionsList = dialog.findViewById<RecyclerView>(R.id.options)
            val optionsAdapter = MultiSelectAdapter(requireContext())
            // Each findViewById on the dialog can return null. The !! calls then throw, and the
            // catch shows the system error toast.
            clearView!!.visibility = View.GONE
            optionsList!!.layoutManager = LinearLayoutManager(context, 1, false)
            optionsList.adapter = optionsAdapter
            if (optionsAdapter.items.isEmpty())
                optionsAdapter.addItems(options)
            // true shows the type title (used with categories), false the place title (used with
            // locations).
            titleView!!.text = if (category) getString(R.string.org_type) else getString(R.string.org_place)
            dialog.setOnShowListener(DialogShowListener(1))
            closeIcon!!.setOnClickListener(BottomSheetDismissClickListener(dialog, 1))
            // FilterApplyClickListener receives the mode flag, the option adapter, this fragment
            // and the dialog.
            applyButton!!.setOnClickListener(
                FilterApplyClickListener(
                    category,
                    optionsAdapter,
                    this,
                    dialog
                )
            )
            titleView.setOnClickListener(
                BottomSheetCloseClickListener(
                    dialog,
                    1
                )
            )
            dialog.show()
        } catch (ex: Exception) {
            // Any failure while building or showing the dialog shows a generic error toast.
            BaseActivity.ViewHelpers.showToast(requireContext(), getString(R.string.system_error))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Looks a view up in this fragment's view.
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
