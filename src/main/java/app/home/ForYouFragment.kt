package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import app.util2.ServiceLocator
import app.base.BaseFragment
import app.base.DbHelper
import com.nortetra.androidfor9a.controllers.AppController
import app.base.BaseActivity
import app.home2.HomeAdapter
import app.blog2.Section

/**
 * Home feed screen that loads banners, content pages and a slider, and fetches the next page when
 * the list reaches its bottom.
 */
class ForYouFragment : BaseFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var scrollLoadingView: FrameLayout

    // The view through a call, as the paging callbacks read it; the JVM name keeps it apart from the property getter.
    @JvmName("scrollLoadingViewOf")
    fun getScrollLoadingView(): FrameLayout = scrollLoadingView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: HomeAdapter
    lateinit var loadingView: FrameLayout

    @JvmField
    var lastPosition = INITIAL_STATE

    /**
     * Caches lookups by view id. It is cleared in onDestroyView so views from a destroyed
     * hierarchy are not reused.
     */
    private var viewCache: LinkedHashMap<Int, View?> = LinkedHashMap()
    @JvmField
    val selectedIds = mutableListOf<Int>()
    //Pagination
    @JvmField
    var items = mutableListOf<Section>()
    /**
     * Content page number, starting at 1. It increases by one for each load-more triggered by
     * scrolling.
     */
    @JvmField
    var page=1
    @JvmField
    var columns=4
    var hasMore=true



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_for_you, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        loadingView = view.findViewById(R.id.loading_view)
        scrollLoadingView = view.findViewById(R.id.scroll_loading_main)
        scrollLoadingView.visibility=View.GONE
        recyclerView = view.findViewById(R.id.main_recycle_view)

        adapter= HomeAdapter(requireContext())
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager= layoutManager
        // Animations are off because sections are inserted one by one as callbacks arrive.
        recyclerView.itemAnimator = null
        recyclerView.adapter=adapter
        recyclerView.setHasFixedSize(true)

        (findViewById(R.id.refresh_layout_home) as SwipeRefreshLayout).setOnRefreshListener(ActionListener(this))
        // A recreated view has a new empty adapter: reset what a fresh load needs, as
        // ActionListener.onRefresh does, so its sections and slider load again.
        page = 1
        lastPosition = INITIAL_STATE
        selectedIds.clear()
        items.clear()
        if(page==1) {
            loadBanners()
            loadContent()
            //load slider
            try {
                (ServiceLocator.getInstance().getApiService() as ApiRetrofit).homeSlider()
                    .enqueue(SliderCallback(this))
            } catch (e: Exception) {
                print("حدث خطأ ما يرجى المحاولة مرة أخرى")
            }
        }

        recyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A value of -1 checks upward and 1 checks downward. This fires once the list can
                // no longer scroll further down.
                if(!recyclerView.canScrollVertically(1)){
                    //loadMore
                    if(hasMore && !BaseActivity.loadingInProgress){
                        page+=1
                        loadContent()
                    }
                }
            }

        })

    }

    private fun findViewById(viewId: Int): View? {
        // A null lookup is cached too, so a missing id keeps returning null until the cache is
        // cleared.
        return viewCache.getOrPut(viewId) { view?.findViewById(viewId) }
    }


    /** Looks a view up in the fragment's view (throws when the view is gone); used by the Java listeners. */
    fun findCachedView(viewId: Int): View? = requireView().findViewById(viewId)

    /** Same as clearSelections; the Java section loader calls it before it builds a filter. */
    fun selections() = clearSelections()

    fun getAdapter():HomeAdapter{
        return adapter
    }

    fun loadContent(){


        try {
            // join blocks the calling thread, the main thread here, until the worker finishes.
            // The worker reads the next `columns` home sections (ordered by the local home_model
            // table) and starts each section's request through SearchRunnable.
            val homeThread = Thread({
                val sections = DbHelper.db.homeDao().getPage(columns, lastPosition)
                for (item in sections) {
                    selectedIds.add(lastPosition)
                    val title = if (AppController.language == "ar") item.title_ar else item.title_en
                    SearchRunnable(this, item, lastPosition, title).run()
                    lastPosition++
                }
                hasMore = sections.size == columns
            })
            homeThread.start()
            homeThread.join()
        } catch (e: java.lang.Exception) {

            activityHelper.showMessageDialog(requireContext(),getString(R.string.system_error))
        }

    }

    fun loadBanners(){
        try {
            // Counts the stored home sections; with nothing to show the loading view is hidden.
            val homeThread = Thread(DeferredTask(0, this))
            homeThread.start()
            homeThread.join()
        } catch (e: java.lang.Exception) {

            activityHelper.showMessageDialog(requireContext(),getString(R.string.system_error))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearSelections()
    }
    override fun clearSelections() {
        viewCache.clear()
    }
    }
