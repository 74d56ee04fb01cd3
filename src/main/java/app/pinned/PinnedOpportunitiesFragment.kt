/*
 * Shows one page at a time of the user's pinned items, either jobs or other opportunities
 * depending on jobTab, in a RecyclerView with a bottom-of-list spinner. onViewCreated binds the
 * views, attaches the adapter and a PinnedScrollListener2, then starts a load, and onResume clears
 * the items and loads again from page 1. loadOpportunities either shows a register prompt for a
 * guest or queries GetPinnedListQuery, maps each result to a Blog and hands the list to
 * PinnedListUpdate on the UI thread. isLoading, currentPage, totalPages, adapter and
 * scrollLoadingView are read and written by PinnedScrollListener2 too.
 */
package app.pinned

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.network.ApiCall
import app.base.BaseFragment
import app.blog2.Blog
import app.career.MultiActionClickListener
import app.errors.AppException
import app.graphql.GetPinnedListQuery
import app.home3.OpportunityAdapter
import app.util2.ItemClickListener
import com.apollographql.apollo.api.Response
import app.base.AppAnalytics
import app.search.filter.SearchType
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.github.ybq.android.spinkit.SpinKitView

/**
 * Receives clicks from adapter rows through ItemClickListener and opens or shares the clicked
 * item.
 */
class PinnedOpportunitiesFragment : BaseFragment(), ItemClickListener{
    lateinit var adapter: OpportunityAdapter
    /**
     * Set true whenever a page request starts, which stops the scroll listener from asking for
     * another page meanwhile.
     */
    @JvmField
    var isLoading = false
    /**
     * Starts at 1, so the scroll listener asks for no page beyond the first until this is raised
     * above currentPage.
     */
    @JvmField
    var totalPages = 1
    /**
     * One-based page number sent as pageInput. It is reset to 1 in onResume and raised by the
     * scroll listener.
     */
    @JvmField
    var currentPage = 1
    /**
     * Small spinner shown while a later page loads, apart from the full-screen loadingView.
     */
    lateinit var scrollLoadingView:SpinKitView

    /**
     * Shared by every instance: the pinned type a new instance takes (PinnedTabsFragment sets it
     * before making each tab).
     */
    companion object {
        @JvmField
        var jobMode = false
    }

    /** This tab's pinned type: it picks both the type that is queried and the extras sent when an item is opened. */
    @JvmField
    val jobTab = jobMode

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pinned_opportunities, container, false)
    }


    /**
     * onViewCreated has already run by now, so adapter and the no-result views are initialized
     * before they are used here.
     */
    override fun onResume() {
        super.onResume()

        if (noResultLayout.visibility == View.VISIBLE || noResultLayout.visibility == View.VISIBLE) {
            noResultLayoutView.visibility = View.GONE
            noResultLayout.visibility = View.GONE
        }
        // Dropping the old rows and going back to page 1 makes every return to this screen rebuild
        // the list from the first page.
        adapter.items.clear()
        currentPage = 1
        loadOpportunities()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These views must be bound before loadOpportunities runs, because it touches them on both
        // the guest and the network paths.
        loadingView = view.findViewById(R.id.loading_view)
        scrollLoadingView = view.findViewById(R.id.scroll_loading_view)
        imageEmptyView = view.findViewById(R.id.image_empty_view)
        noResultTxt = view.findViewById(R.id.no_result_txt)
        backToOpp = view.findViewById(R.id.back_to_opp)
        noResultLayoutView = view.findViewById(R.id.no_result_layout_view)
        noResultLayout = view.findViewById(R.id.no_result_layout)
        adapter = OpportunityAdapter(requireContext())
        adapter.itemClickListener = this
        activityHelper.logPageView("Pinned Opportunity")

            // Stays visible until the first successful response hides it.
            loadingView.visibility = View.VISIBLE

        (findRecyclerView(R.id.recycler_view) as RecyclerView?)!!.adapter = adapter

        (findRecyclerView(R.id.recycler_view) as RecyclerView?)!!.layoutManager = LinearLayoutManager(context)
        (findRecyclerView(R.id.recycler_view) as RecyclerView?)!!.addOnScrollListener(PinnedScrollListener2(this))




        loadOpportunities()
    }

    fun loadOpportunities() {
        try {
            isLoading = true
            // With no saved setting the user is treated as a guest: a register button replaces the
            // list and no query is sent. isLoading stays true on this path, so scrolling requests
            // no pages.
            if(AppController.savedSetting.isEmpty()){
                // Layout params are in pixels, so the guest image is 550 by 550 px on every screen
                // density.
                imageEmptyView.layoutParams.height = 550
                imageEmptyView.layoutParams.width = 550
                imageEmptyView.setBackgroundResource(R.drawable.guest_icon)
                noResultLayoutView.visibility = View.VISIBLE
                noResultLayout.visibility = View.VISIBLE
                backToOpp.text = getString(R.string.register)
                backToOpp.setOnClickListener(MultiActionClickListener(this, 3))
                return
            }



            try {
                // The same jobTab flag later decides which extras onItemClicked sends, so queries
                // and item clicks stay in step.
                val searchType = if(jobTab)SearchType.JOBS else SearchType.EDU

                // The query asks only for currentPage of the chosen type, so each call adds one
                // page and does not refetch earlier ones.
                ApiCall(AppAnalytics.ServiceHelper.buildApiClient().query(GetPinnedListQuery(
                    pageInput = currentPage,
                    typeInput = searchType
                ))).enqueue(object : ApiCall.BaseCallback<GetPinnedListQuery.Data>() {
                    // These hold the last seen value across loop iterations. They start empty for
                    // each response and are overwritten only when an opportunity has the matching
                    // field.
                    var place = ""
                    var countryId = ""
                    var categoryName = ""
                    var categoryId = ""
                    var imageName = ""
                    var imageFolder = ""


                    override fun onSuccess(response: Response<GetPinnedListQuery.Data>) {
                        val data = response.data
                        // activity?. skips the UI work if the fragment is no longer attached when
                        // the response arrives.
                        activity?.runOnUiThread(Runnable { loadingView.visibility = View.GONE; scrollLoadingView.visibility = View.GONE })
                        if (data != null) {
                            //Getting Opportunities
                            val opportunities = data.pinnedOpportunities!!
                            // An empty page builds no list; it posts PinnedListUpdate with an empty one, which shows the empty state.
                            if (!opportunities.data.isEmpty()) {
                                val blogs =
                                        ArrayList<Blog>()
                                for (opportunity in data.pinnedOpportunities.data) {
                                    //Setting Image Name and Folder name
                                    if (opportunity.image != null) {
                                        imageName = opportunity.image!!.name.toString()
                                        imageFolder = opportunity.image!!.folder.toString()
                                    }

                                    //Setting Category information
                                    if (opportunity.category != null) {
                                        categoryName = opportunity.category!!.name.toString()
                                        categoryId = opportunity.category!!.id.toString()
                                    }

                                    //Getting Place information
                                    if (opportunity.country != null) {

                                        if (opportunity.country!!.place != null) {
                                            place = opportunity.country!!.place!!.name.toString()
                                        }
                                        // String concatenation turns the id into text, so an id of
                                        // 7 becomes "7".
                                        countryId = "" + opportunity.country!!.id
                                    }
                                    val blog = Blog(
                                            opportunity.id.toString(),
                                            opportunity.isPinned!!,
                                            opportunity.url.toString(),
                                            opportunity.title.toString(),
                                            "",
                                            countryId,
                                            place,
                                            categoryId,
                                            categoryName,
                                            opportunity.deadline.toString(),
                                            imageName,
                                            imageFolder,
                                            opportunity.noDeadline!!,
                                    )


                                    blogs.add(blog)
                                }
                                // The built list is handed to PinnedListUpdate on the UI thread,
                                // because the adapter must not be changed from the network
                                // callback.
                                activity?.runOnUiThread(PinnedListUpdate(this@PinnedOpportunitiesFragment , data,blogs,0))
                            }
                            else activity?.runOnUiThread(PinnedListUpdate(this@PinnedOpportunitiesFragment, data, ArrayList<Blog>(), 0))
                        }
                    }

                    // Only the bottom spinner is hidden here. The full-screen loadingView is
                    // hidden only on success, and the message is printed to standard output, not
                    // shown.
                    override fun onError(e: AppException) {
                        scrollLoadingView.visibility = View.GONE


                        val string = e.message.toString()
                        print(string)
                    }
                })
            } catch (e: AppException) {
            }

        } catch (ex: Exception) {

            // Any exception thrown while starting the load shows the generic system error dialog.
            activityHelper.showMessageDialog(requireContext(), getString(R.string.system_error))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Emptying the cache makes a recreated view look up its own RecyclerView instead of the
        // one from the destroyed view.
        clearSelections()
    }

    override fun onItemClicked(view: View) {

        val recyclerView = findRecyclerView(R.id.recycler_view) as RecyclerView?
        val holder = recyclerView!!.findContainingViewHolder(view) as OpportunityAdapter.OpportunityViewHolder
        // The position comes from the holder that contains the clicked child, so clicks on the
        // cover, row or title all map to the same item.
        val position = holder.getAdapterPosition()
        when (view.id) {
            R.id.image_view_cover,
            R.id.main_item_layout,
            R.id.tv_opportunity_name -> {

                val id = adapter.items[position].id
                val saved = adapter.items[position].featured

                // Jobs are opened with jobId and is_Job. Other types are opened with
                // opportunity_id. In both cases the item's featured flag is passed as save, and
                // id.toInt() throws on a non-numeric id.
                if (jobTab) {
                    val intent = Intent(context, OpportunityActivityNew::class.java)
                    intent.putExtra("jobId", id.toInt())
                    intent.putExtra("is_Job", true)
                    intent.putExtra("save", saved)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, OpportunityActivityNew::class.java)
                    intent.putExtra("opportunity_id", id.toInt())
                    intent.putExtra("save", saved)
                    startActivity(intent)
                }
            }
            R.id.share_item -> {
                // Only the item's url is shared.
                activityHelper.shareText(adapter.items[position].url)
            }
        }
    }

    lateinit var loadingView: SpinKitView
    lateinit var imageEmptyView: ImageView
    lateinit var noResultTxt: TextView
    lateinit var backToOpp: Button
    lateinit var noResultLayoutView: RelativeLayout
    lateinit var noResultLayout: FrameLayout

    /**
     * Keyed by view id. It holds the RecyclerView so that repeated lookups from clicks and scrolls
     * skip findViewById.
     */
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    // Looks up the recycler view once and caches it until the view is destroyed
    fun findRecyclerView(id: Int): View? {
        // Whatever id is passed, both the lookup and the cache key use R.id.recycler_view. A null
        // result, when there is no view yet or no match, is not cached and is looked up again on
        // the next call.
        var v = viewCache[R.id.recycler_view]
        if (v == null) {
            val view = view
            if (view != null) {
                v = view.findViewById(R.id.recycler_view)
                if (v != null) {
                    viewCache[R.id.recycler_view] = v
                }
            }
        }
        return v
    }

    override fun clearSelections() {
        viewCache.clear()
    }
}
