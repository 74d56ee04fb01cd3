/*
 * Shows a filtered, paged list of specialities, with a horizontal featured row as the list header
 * and a row of removable filter chips above it. Filter state lives in the companion object as
 * comma-separated id strings, parallel id and name lists and a search term, so it outlasts any one
 * fragment. onResume turns that state into chips and reloads. Every load goes through loadBlogs,
 * which passes the filters and page counter to BlogRepository and applies the reply in its
 * listener. Tapping a chip strips its id from its filter and reloads from page 1.
 */
package app.speciality

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.customs.sortfilter.ui.FilterRecyclerView
import com.nortetra.androidfor9a.models.FilterBlogModel
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity

import app.comments.BlogItemAdapter
import com.apollographql.apollo.api.Response
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.DbHelper
import app.blog.BlogAdapter
import app.blog2.BlogRepository
import app.blog2.MultiSelectItem
import app.util2.BlogSearchListener
import app.filter.FilterClickListener
import app.util2.ServiceLocator
import app.callbacks.ForNineAListCallback
import app.ui.selection.FilterAdapter
import app.graphql.OpportunitiesQuery
import app.home.HomeSection
import app.home.ListType
import app.model2.FilterItem
import app.ui.clicks.ClickHandler
import app.ui.clicks.DismissClickListener
import app.ui.listeners.NoResultClickListener

import java.util.ArrayList
import java.util.regex.Pattern

class SpecialityFragment : BaseFragment(), View.OnClickListener, FilterClickListener {
    @JvmField
    var categoryItem: FilterItem? = null
    /**
     * onResume sets queryItem, marketItem, skillsItem and costItem to the last chip it built of
     * each kind; as with any lateinit, reading one before it is set throws.
     */
    lateinit var queryItem: FilterItem
    lateinit var marketItem: FilterItem
    lateinit var costItem: FilterItem
    lateinit var skillsItem: FilterItem
    lateinit var toolbar: View
    /**
     * Next page to request, starting at 1; a refresh resets it to 1 and each non-empty reply
     * advances it by one.
     */
    @JvmField
    var page = 1
    /**
     * Page count from the last non-empty reply; a refresh sets it to 1 until the server reports
     * its own count.
     */
    @JvmField
    var totalPages = 0
    // This tab's own load in progress (the paging listener waits on it); BaseActivity.loadingInProgress
    // is shared with the other tabs' loads.
    @JvmField
    var loading = false
    /**
     * Token of the latest refreshing load. A refresh bumps it and a paging load reuses it, so
     * onFilterSelected drops any reply whose captured token no longer matches.
     */
    private var loadRequest = 0

    lateinit var refreshLayout: SwipeRefreshLayout

    /**
     * Backing map for findViewCached, keyed by view id; clearSelections empties it when the view
     * is destroyed, so no view from an old hierarchy comes back.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Caches views found by id until the fragment's view is destroyed
    fun findCachedViewById(@IdRes resId: Int): android.view.View? = findViewCached(resId)

    /**
     * Returns the cached view for resId, or looks it up in the current view and stores it only if
     * found, so a missing id is searched again on the next call; returns null when the fragment
     * has no view.
     */
    fun findViewCached(@IdRes resId: Int): android.view.View? {
        val cached = viewCache[resId]
        if (cached != null) return cached
        val found = view?.findViewById<android.view.View>(resId)
        if (found != null) viewCache[resId] = found
        return found
    }

    /**
     * loadingView covers a refreshing load; scrollLoadingView is hidden whenever a reply arrives
     * or hideLoading runs.
     */
    lateinit var loadingView: FrameLayout
    lateinit var scrollLoadingView: FrameLayout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.speciality_fragment, container, false)
    }

    /**
     * Resets the shared chips, selected ids, filter strings and search term when the fragment
     * itself is destroyed; the id and name lists are left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedIds.clear()
        mFilterAdapter.mItems.clear()
        typeFilter = ""
        marketFilter = ""
        costFilter = ""
        skillsFilter = ""
        searchTerm = ""
    }

    /**
     * Applies filters set while this fragment was paused. The block runs only if there is a search
     * term or any market, skills or cost id. It adds a chip for each filter not already shown and
     * reloads from page 1.
     */
    override fun onResume() {
        super.onResume()
        if (searchTerm.isNotEmpty() || marketId.isNotEmpty() || (skillsId.isNotEmpty() || costId.isNotEmpty())) {
            if (searchTerm.isNotEmpty()) {
                queryItem = FilterItem(searchTerm, 0, "search")
                // searchTerms holds the terms that already have a chip, so returning with the same
                // term does not add a second search chip.
                if (searchTerms.isEmpty()) {
                    searchTerms.add(searchTerm)
                    mFilterAdapter.addItem(queryItem)
                } else {
                    if (!searchTerms.contains(searchTerm)) {
                        searchTerms.add(searchTerm)
                        mFilterAdapter.addItem(queryItem)
                    }
                }
            }
            if (!marketId.isEmpty()) {
                // marketId and marketName are parallel lists in which entry i of each describes
                // one chip, so this loop needs them to be the same length.
                for (i in marketId.indices) {
                    val filterItem = FilterItem(marketName[i], marketId[i], "market")
                    marketItem = filterItem
                    // hasChip compares type and id, so an id that got its chip on an earlier
                    // resume is skipped.
                    if (hasChip(filterItem)) continue
                    mFilterAdapter.addItem(filterItem)
                }
            }
            if (!skillsId.isEmpty()) {
                for (i in skillsId.indices) {
                    val filterItem = FilterItem(skillsName[i], skillsId[i], "skills")
                    skillsItem = filterItem
                    if (hasChip(filterItem)) continue
                    mFilterAdapter.addItem(filterItem)
                }
            }
            if (!costId.isEmpty()) {
                for (i in costId.indices) {
                    val filterItem = FilterItem(costName[i], costId[i], "cost")
                    costItem = filterItem
                    if (hasChip(filterItem)) continue
                    mFilterAdapter.addItem(filterItem)
                }
            }
            val recycleView = findViewCached(R.id.recycle_view) as RecyclerView
            recycleView.scrollToPosition(1)
            loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
        }
        // Runs on every resume, whether or not any filter changed.
        activityHelper.hideKeyboard()
    }

    /**
     * Main list adapter; its header view is the featured layout built in onViewCreated.
     */
    lateinit var adapter: BlogAdapter
    /**
     * SpecialityCallback fills this adapter when the featured request returns; its clicks go to
     * SpecialityItemClickListener.
     */
    lateinit var featuredSpecialityAdapter: BlogItemAdapter
    lateinit var featuredRecycler: RecyclerView
    private lateinit var featuredLayout: View

    /**
     * Wires the views and sends three requests: the featured row, the for9aList request and the
     * first page of the filtered list. mFilterAdapter is created here, so anything that reaches it
     * through the companion or FilterHolder before this runs throws, because it is lateinit.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        refreshLayout = v.findViewById(R.id.refresh_layout)
        loadingView = v.findViewById(R.id.loading_view)
        scrollLoadingView = v.findViewById(R.id.scroll_loading_view)
        adapter = BlogAdapter(requireContext())
        toolbar = v.findViewById(R.id.toolbar)
        toolbar.visibility = View.GONE
        mFilterAdapter = FilterAdapter(requireContext(), "filter")
        // Inflated without a parent and given to BlogAdapter as its header, so the featured
        // recycler and the title are looked up through featuredLayout and not through the
        // fragment's view.
        featuredLayout = layoutInflater.inflate(R.layout.featured_blog_layout, null)
        val speciality = getString(R.string.future_speciality)
        featuredRecycler = featuredLayout.findViewById(R.id.featured_recycler_view)
        adapter.headerView = featuredLayout
        // A right-to-left layout direction with a non-reversed horizontal manager makes the row
        // start at the right edge.
        featuredRecycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
        featuredRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        featuredSpecialityAdapter = BlogItemAdapter(requireContext())
        featuredSpecialityAdapter.hasData = true
        featuredSpecialityAdapter.listener = SpecialityItemClickListener(this)
        featuredRecycler.adapter = featuredSpecialityAdapter
        // LinearSnapHelper installs its own fling listener and throws IllegalStateException if one
        // is already set, so this one is cleared first.
        featuredRecycler.onFlingListener = null
        featuredRecycler.setHasFixedSize(true)
        featuredRecycler.isNestedScrollingEnabled = false
        LinearSnapHelper().attachToRecyclerView(featuredRecycler)
        // The featured request uses a fixed query for the first ten items; SpecialityCallback
        // routes its reply into featuredSpecialityAdapter.
        val call = (ServiceLocator.get().getService() as ApiRetrofit).speciality("speciality?count=10&type=315&page=1")
        call.enqueue(SpecialityCallback(this))
        // The shared lists are emptied before the for9aList request is sent. popularList is
        // costList under another name, so this also clears costList.
        blogList.removeAll(blogList)
        popularList.removeAll(popularList)
        featuredList.removeAll(featuredList)
        recentList.removeAll(recentList)
        val call_ = (ServiceLocator.get().getService() as ApiRetrofit).for9aList()
        call_.enqueue(ForNineAListCallback())
        // Chip taps come back to onClick. The chip row uses a reversed horizontal layout.
        mFilterAdapter.clickListener = this
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        val recyclerView = findViewCached(R.id.categories_filter) as FilterRecyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mFilterAdapter
        // Copies into filterItems whatever chips the new adapter holds at this point.
        filterItems.addAll(mFilterAdapter.mItems)
        val recycleView = findViewCached(R.id.recycle_view) as RecyclerView
        recycleView.scrollToPosition(1)
        (findViewCached(R.id.category) as TextView).setOnClickListener(
            DismissClickListener(
                this,
                4
            )
        )
        val recycler = findViewCached(R.id.recycle_view) as RecyclerView
        recycler.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        (findViewCached(R.id.recycle_view) as RecyclerView?)!!.layoutManager = linearLayoutManager
        // First page with the current shared filters; refresh true resets page to 1 before the
        // request.
        loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
        (findViewCached(R.id.recycle_view) as RecyclerView).addOnScrollListener(PaginationScrollListener(this))
        // Pull-to-refresh goes through RefreshListener; hideLoading stops the spinner once a reply
        // or an error arrives.
        refreshLayout.setOnRefreshListener(RefreshListener(this))
        (findViewCached(R.id.filter_by) as TextView?)!!.setOnClickListener(ClickHandler(6, this))
    }

    /**
     * Handles a tap on a chip in the filter row. The tapped view's position in its parent
     * RecyclerView indexes mFilterAdapter.mItems, so the row must be bound to that adapter. The
     * chip's id leaves the filter string of its kind and the parallel id and name lists, then the
     * chip is removed and the list reloads from page 1.
     */
    override fun onClick(v: View) {
        (findViewCached(R.id.categories_filter) as FilterRecyclerView?)!!
        val positionCat = (v.parent as RecyclerView).getChildAdapterPosition(v)
        val item = mFilterAdapter.mItems[positionCat]
        // Stops any pull-to-refresh spinner; the reload shows loadingView instead.
        refreshLayout.isRefreshing = false
        when (item.type) {
            "cost" -> {
                // Filter strings hold comma-separated ids. With costFilter "12,5", removing 12
                // finds "12," and leaves "5". Removing 5 finds no "5,", so the second branch
                // deletes every match of "5" and leaves "12,".
                if (costFilter.contains(item.id.toString() + ",")) {
                    costFilter = costFilter.replace(item.id.toString() + ",", "")
                } else if (costFilter.contains(item.id.toString())) {
                    costFilter = Pattern.compile(item.id.toString()).matcher(costFilter).replaceAll("")
                }
                // Keeps costId and costName in step with the chips, so onResume does not rebuild
                // the removed chip.
                forgetChip(costId, costName, item.id)
                mFilterAdapter.removeItem(positionCat)
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
            "skills" -> {
                if (skillsFilter.contains(item.id.toString() + ",")) {
                    skillsFilter = skillsFilter.replace(item.id.toString() + ",", "")
                } else if (skillsFilter.contains(item.id.toString())) {
                    skillsFilter = Pattern.compile(item.id.toString()).matcher(skillsFilter).replaceAll("")
                }
                forgetChip(skillsId, skillsName, item.id)
                mFilterAdapter.removeItem(positionCat)
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
            "market" -> {
                if (marketFilter.contains(item.id.toString() + ",")) {
                    marketFilter = marketFilter.replace(item.id.toString() + ",", "")
                } else if (marketFilter.contains(item.id.toString())) {
                    marketFilter = Pattern.compile(item.id.toString()).matcher(marketFilter).replaceAll("")
                }
                forgetChip(marketId, marketName, item.id)
                mFilterAdapter.removeItem(positionCat)
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
            "search" -> {
                mFilterAdapter.removeItem(positionCat)
                // Only the current term leaves searchTerms, and the reload passes an empty term
                // itself.
                searchTerms.remove(searchTerm)
                searchTerm = ""
                loadBlogs(true, "", typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
            "type" -> {
                // Type chips have no id or name lists, so only typeFilter and the chip row change.
                if (typeFilter.contains(item.id.toString() + ",")) {
                    typeFilter = typeFilter.replace(item.id.toString() + ",", "")
                } else if (typeFilter.contains(item.id.toString())) {
                    typeFilter = Pattern.compile(item.id.toString()).matcher(typeFilter).replaceAll("")
                }
                mFilterAdapter.removeItem(positionCat)
                loadBlogs(true, searchTerm, typeFilter, costFilter, skillsFilter, marketFilter, page.toString())
            }
        }
    }

    /**
     * Records the featured specialities section with two title strings through activityHelper,
     * then starts SpecialityActivity with the id under the "speciality_id" extra.
     */
    fun openSpeciality(id: Int) {
        activityHelper.DBInsertNewComponent(
            HomeSection.Speciality.name,
            ListType.HorizontalList.name,
            "type=315",
            "\u062a\u062e\u0635\u0635\u0627\u062a \u0645\u0645\u064a\u0632\u0629 ",
            " Featured Specialities ")
        val inSpecilaity = Intent(requireActivity(), SpecialityActivity::class.java)
        inSpecilaity.putExtra("speciality_id", id)
        startActivity(inSpecilaity)
    }

    /**
     * Passes every argument straight to loadBlogs.
     */
    fun loadData(refresh: Boolean, term: String, type: String, cost: String, skills: String, market: String, page: String) =
        loadBlogs(refresh, term, type, cost, skills, market, page)

    /**
     * Sends a search with the given filters and applies the reply. With refresh true it takes a
     * new request token, sets page and totalPages to 1 and shows loadingView. With refresh false
     * it keeps the token, so the reply counts only if no refresh has started since. loading and
     * BaseActivity.loadingInProgress are raised here and lowered by hideLoading.
     */
    fun loadBlogs(
        refresh: Boolean,
        term: String,
        type: String,
        cost: String,
        skills: String,
        market: String,
        page: String,
    ) {
        BaseActivity.loadingInProgress = true
        loading = true
        // With loadRequest at 3, a refresh makes it 4 and captures 4, and a later paging call also
        // captures 4. The next refresh makes it 5, so both of those replies fail the check in
        // onFilterSelected.
        val request = if (refresh) ++loadRequest else loadRequest
        if (refresh) {
            this.page = 1
            totalPages = 1
            loadingView.visibility = View.VISIBLE
        }
        // The request sends this.page and not the page parameter, so the fragment's counter
        // decides which page is fetched.
        BlogRepository(requireContext(), object : BlogSearchListener {
            override fun onFilterSelected(res: FilterBlogModel) {
                // A newer refresh has started, so this reply must not touch the list, page or
                // totalPages.
                if (request != loadRequest) return
                // If applying the reply throws, for example on a !! lookup of a missing view, only
                // the loading state is cleared and the list stays as it was.
                try {
                    scrollLoadingView!!.visibility = View.GONE
                    val items = res.blog.items
                    if (items.isNotEmpty()) {
                        // Hides the no-result view left by an earlier empty search once items
                        // arrive.
                        val noResultLayout = findViewCached(R.id.no_result_layout) as FrameLayout?
                        if (noResultLayout!!.visibility == View.VISIBLE) {
                            val view = findViewCached(R.id.no_result_layout_view) as RelativeLayout?
                            view!!.visibility = View.GONE
                        }
                        // page still holds the number just requested: 1 replaces the list and
                        // anything higher appends to it.
                        if (this@SpecialityFragment.page == 1) {
                            if (items.size > 0) adapter.setItems(items)
                            else adapter.setItems(ArrayList())
                        } else {
                            if (items.size > 0) adapter.addItems(items) else adapter.addItems(ArrayList())
                        }
                        val mainTitle: TextView = featuredLayout.findViewById(R.id.mainTitle)
                        // The header title shows the server's total item count, not the number of
                        // items loaded so far.
                        mainTitle.text = resources.getString(R.string.speciality_count, res.blog.total_item)
                        totalPages = res.blog.total_pages
                        // Advanced only on a non-empty reply, so an empty later page does not move
                        // the counter on.
                        this@SpecialityFragment.page++
                        BaseActivity.loadingInProgress = false
                        hideLoading(this@SpecialityFragment)
                        // Example: with total_pages 3, the third reply moves page to 4, which is
                        // more than 3, so the adapter's hasData is set to false.
                        if (this@SpecialityFragment.page > totalPages) {
                            scrollLoadingView!!.visibility = View.GONE
                            if (adapter.hasData) adapter.hasData = false
                        }
                    } else {
                        // The no-result view shows only when the server reports zero items
                        // overall; an empty later page leaves the list as it is.
                        hideLoading(this@SpecialityFragment)
                        if (items.isEmpty() && res.blog.total_item == 0) {
                            val view = findViewCached(R.id.no_result_layout_view) as RelativeLayout?
                            view!!.visibility = View.VISIBLE
                            val empty = findViewCached(R.id.mainTitle) as TextView?
                            empty!!.text = " "
                            // Both tap listeners are bound again on each empty result and get the
                            // page string that this loadBlogs call received.
                            val backToMain = findViewCached(R.id.back_to_main) as Button?
                            backToMain!!.setOnClickListener(PageRetryListener(this@SpecialityFragment, page))
                            val noResult = findViewCached(R.id.no_result_layout) as FrameLayout?
                            noResult!!.setOnClickListener(NoResultClickListener(1, this@SpecialityFragment, page))
                        }
                    }
                } catch (ex: Exception) {
                    hideLoading(this@SpecialityFragment)
                }
            }

            // Error path: clears the loading state and hasData and hides the keyboard; the list
            // keeps its items.
            override fun onSearchText(error: String) {
                hideLoading(this@SpecialityFragment)
                BaseActivity.loadingInProgress = false
                adapter.hasData = false
                activityHelper.hideKeyboard()
            }

            override fun onResultsLoaded(response: Response<OpportunitiesQuery.Data>?) {}
        }).loadSpecialties(term, type, cost, skills, market, this.page.toString())
    }

    /**
     * True when a chip of the same type and id is already shown; names are not compared.
     */
    private fun hasChip(item: FilterItem): Boolean =
        mFilterAdapter.mItems.any { it.type == item.type && it.id == item.id }

    /**
     * ids and names are parallel lists, and the entry for id is removed from both at the same
     * index. Example: ids [4, 9], names [a, b] and id 9 give [4] and [a]. An absent id leaves both
     * lists untouched, and a shorter names list is not indexed past its end.
     */
    private fun forgetChip(ids: ArrayList<Int>, names: ArrayList<String>, id: Int) {
        val index = ids.indexOf(id)
        if (index < 0) return
        ids.removeAt(index)
        if (index < names.size) names.removeAt(index)
    }

    /**
     * Drops cached views along with the view hierarchy; the shared filter state stays until
     * onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearSelections()
    }

    /**
     * Only the view cache is cleared here.
     */
    override fun clearSelections() {
        viewCache.clear()
    }

    // Java callers reach the shared chip adapter through FilterHolder.getFilterAdapter().
    object FilterHolder {
        @JvmStatic
        fun getFilterAdapter(): FilterAdapter = mFilterAdapter
    }

    companion object {
        @JvmField
        var filterItems: ArrayList<FilterItem?> = ArrayList()
        @JvmField
        var selectedIds = ArrayList<Int>()

        /**
         * onViewCreated replaces it each time, so FilterHolder and onDestroy see the adapter of
         * the most recent view.
         */
        lateinit var mFilterAdapter: FilterAdapter

        @JvmField
        var blogList = ArrayList<MultiSelectItem>()
        @JvmField
        val featuredList = ArrayList<MultiSelectItem>()
        @JvmField
        val recentList = ArrayList<MultiSelectItem>()
        @JvmField val costList = ArrayList<MultiSelectItem>()
        /**
         * Not a separate list: reads return costList, so a change through either name shows in
         * both.
         */
        val popularList: ArrayList<MultiSelectItem> get() = costList
        /**
         * Comma-separated ids sent with every search, one string per filter kind; onClick removes
         * ids from them.
         */
        @JvmField
        var typeFilter = ""
        @JvmField
        var marketFilter = ""
        /**
         * Id and name lists are parallel, index for index, and forgetChip removes entries from
         * both together.
         */
        @JvmField var marketIds = ArrayList<Int>()
        @JvmField var marketNames = ArrayList<String>()
        @JvmField
        var skillsFilter = ""
        @JvmField var skillsIds = ArrayList<Int>()
        @JvmField var skillsNames = ArrayList<String>()
        @JvmField
        var costFilter = ""
        @JvmField var costIds = ArrayList<Int>()
        @JvmField var costNames = ArrayList<String>()
        // The same id and name lists under the names this screen uses.
        var marketId: ArrayList<Int> get() = marketIds; set(value) { marketIds = value }
        var marketName: ArrayList<String> get() = marketNames; set(value) { marketNames = value }
        var skillsId: ArrayList<Int> get() = skillsIds; set(value) { skillsIds = value }
        var skillsName: ArrayList<String> get() = skillsNames; set(value) { skillsNames = value }
        var costId: ArrayList<Int> get() = costIds; set(value) { costIds = value }
        var costName: ArrayList<String> get() = costNames; set(value) { costNames = value }
        /**
         * Terms that currently have a search chip.
         */
        @JvmField
        var searchTerms = ArrayList<String>()
        /**
         * Current search term; onResume adds a chip for it and onClick clears it when that chip is
         * removed.
         */
        @JvmField
        var searchTerm = ""
        /**
         * Ends any load on frag: hides both loading views, stops the refresh spinner and clears
         * both loading flags, which the paging listener and the other tabs wait on.
         */
        fun hideLoading(frag: SpecialityFragment) {
            frag.loadingView!!.visibility = View.GONE
            frag.refreshLayout!!.isRefreshing = false
            BaseActivity.Companion.loadingInProgress = false
            frag.loading = false
            frag.scrollLoadingView!!.visibility = View.GONE
            frag.loadingView!!.visibility = View.GONE
        }
    }
}
