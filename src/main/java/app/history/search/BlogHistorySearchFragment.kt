/*
 * Lists saved blog search queries and turns a submitted or tapped query into a blog search.
 * onViewCreated wires the RecyclerView, fills the history field from loadHistory, which reads the
 * store on a worker thread and blocks on join, and toggles the empty-state layout, as onResume
 * also does. onQuerySubmitted stores new non-empty queries, leaves the term in static fields of
 * BlogFragment and TimelineActivity and finishes the host activity; onItemClicked replays a saved
 * row through it.
 */
package app.history.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.DbHelper
import app.base.AppAnalytics
import app.comments.BlogHistoryAdapter
import app.home.HomeSection
import app.home.ListType
import app.home.ViewClickListener
import app.util2.ItemClickListener
import app.listeners.SearchQueryListener
import app.screens.BlogFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel
import com.nortetra.androidfor9a.home.TimelineActivity
import kotlin.jvm.internal.Ref

class BlogHistorySearchFragment:BaseFragment(), ItemClickListener,SearchQueryListener {
    /** The view with this id in the fragment's view; throws when the view is gone. */
    fun findCachedView(id: Int): View? = requireView().findViewById(id)

    lateinit var adapter: BlogHistoryAdapter
    @JvmField
    var history = ArrayList<BlogHistoryModel>()
    companion object{
        const val DEFAULT_VALUE =0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_blog_history,container,false)
    }

    override fun onResume() {
        super.onResume()
        // && short-circuits, so loadHistory and its blocking thread run only when the in-memory
        // list is empty; with three cached entries the store is not read and the empty state is
        // hidden.
        if (history.isEmpty() && loadHistory().isEmpty()){
            requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility= View.VISIBLE
        }else{
            requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility= View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = BlogHistoryAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recent_recycler).adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recent_recycler).layoutManager = layoutManager
        val dividerItemDecoration =
            DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.recent_recycler).context, layoutManager.orientation)
        requireView().findViewById<RecyclerView>(R.id.recent_recycler).addItemDecoration(dividerItemDecoration)
        adapter.itemClickListener = this
        if (history.isEmpty() && loadHistory().isEmpty()){
            requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility= View.VISIBLE
        }else{
            requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility= View.GONE
        }
        // The store is read into the field only while it is empty, and the adapter then shares
        // that same list instance as its data set.
        if (history.isEmpty()){
            history.addAll(loadHistory())
            adapter.dataSet = history
            adapter.refresh()
        }
        requireView().findViewById<TextView>(R.id.clear_text_View).setOnClickListener(ViewClickListener(5, this))

        activityHelper.logPageView("Blog Search")
    }
    override fun onQuerySubmitted(query: String) {
        val blogHistoryModel = BlogHistoryModel(query)
        // A query is saved only if it is non-empty and not in the in-memory list, judged by
        // BlogHistoryModel equality; the insert thread is started without join, so loadHistory
        // runs without waiting for the write.
        if (!history.contains(blogHistoryModel) && query.isNotEmpty()){
            Thread(HistoryInsertRunnable(2, blogHistoryModel)).start()
            adapter.dataSet = loadHistory()
            adapter.refresh()
        }

        // Everything from here runs for every submission, empty or repeated ones included: the
        // search term and page index 3 go into static fields rather than an Intent, and the host
        // activity is closed.
        BlogFragment.searchTerm = query
        TimelineActivity.pendingPageIndex = 3
        activityHelper.saveComponentVisit(HomeSection.Learn.name,ListType.Search.name,"term=$query",query,query)
        activityHelper.hideKeyboard()
        requireActivity().finish()
    }

    override fun onItemClicked(view: View) {
        // Maps the row view to its holder and indexes adapter.dataSet by adapterPosition; only a
        // tap on the mainLayout view acts, resubmitting the row's name.
        val viewHolder = requireView().findViewById<RecyclerView>(R.id.recent_recycler).getChildViewHolder(view) as BlogHistoryAdapter.BlogHistoryViewHolder
        val item = adapter.dataSet[viewHolder.adapterPosition]
        when(view.id){
            R.id.mainLayout -> {
                onQuerySubmitted(item.name)
            }
        }
    }
    // Loads the saved history on a worker thread and waits for it to finish
    fun loadHistory():ArrayList<BlogHistoryModel>{
        // The runnable writes into this shared Ref holder; it starts as an empty list, which is
        // what comes back if the worker sets nothing or an exception occurs. The local name
        // shadows the field.
        var history = Ref.ObjectRef<ArrayList<BlogHistoryModel>>()
        history.element = ArrayList()
        try {
            val loadHistoryThread = Thread(HistoryLoadRunnable(2, history, ArrayList<BlogHistoryModel>()))
            loadHistoryThread.start()
            // join blocks the caller, the main thread when reached from these lifecycle and click
            // callbacks, until loading ends.
            loadHistoryThread.join()
        }catch (e:Exception){
            // Failures while starting or joining show the system error dialog instead of
            // propagating.
            activityHelper.showMessageDialog(requireContext(),getString(R.string.system_error))
        }
        return history.element
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
