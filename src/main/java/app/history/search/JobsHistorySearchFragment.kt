/*
 * Lists saved job search queries and turns a submitted or tapped query into a jobs search.
 * onViewCreated wires the RecyclerView, fills the history field from loadHistory, which blocks on
 * a worker thread, and toggles the empty-state layout, as onResume does. onQuerySubmitted saves
 * new non-empty queries, leaves the keyword and target page in static fields of JobsFragment and
 * TimelineActivity, records the visit and finishes the host activity; onItemClicked replays a
 * saved row through it.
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
import app.ui.career.JobsHistoryAdapter
import app.home.HomeSection
import app.home.ListType
import app.jobs.JobsFragment
import app.util2.ItemClickListener
import app.listeners.SearchQueryListener
import app.screens.ClickHandler
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.history_search.JobsHistoryModel
import com.nortetra.androidfor9a.home.TimelineActivity
import kotlin.jvm.internal.Ref

class JobsHistorySearchFragment: BaseFragment(), ItemClickListener,SearchQueryListener {
    lateinit var adapter: JobsHistoryAdapter
    var history = ArrayList<JobsHistoryModel>()
    companion object{
        const val DEFAULT_VALUE =0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.jobs_history,container,false)
    }

    override fun onResume() {
        super.onResume()
        // && short-circuits, so the store is read only when the in-memory list is empty.
        if (history.isEmpty() && loadHistory().isEmpty()){
            requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility= View.VISIBLE
        }else{
            requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility= View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = JobsHistoryAdapter(requireContext())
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
        // Only the first population reads the store; the adapter then shares this same list
        // instance.
        if (history.isEmpty()){
            history.addAll(loadHistory())
            adapter.dataSet = history
            adapter.refresh()
        }
        requireView().findViewById<TextView>(R.id.clear_text_View).setOnClickListener(ClickHandler(
            6,
            this
        ))

        activityHelper.logPageView("Job Search")
    }
    override fun onQuerySubmitted(query: String) {
        val blogHistoryModel = JobsHistoryModel(query)
        // The query is stored only if non-empty and absent from a freshly loaded list, by
        // JobsHistoryModel equality; the insert thread is not joined before loadHistory refills
        // the adapter.
        if (!loadHistory().contains(blogHistoryModel) && query.isNotEmpty()){
            Thread(
                HistoryInsertRunnable(
                    1,
                    blogHistoryModel
                )
            ).start()
            adapter.dataSet = loadHistory()
            adapter.refresh()
        }

        // These steps run for every submission, even empty or repeated queries: page index 2 and
        // the keyword are set on static fields, the visit is recorded under Jobs, and the activity
        // finishes.
        TimelineActivity.pendingPageIndex = 2
        JobsFragment.keyword = query
        activityHelper.saveComponentVisit(HomeSection.Jobs.name,ListType.Search.name,"term=$query",query,query)
        activityHelper.hideKeyboard()
        requireActivity().finish()
    }

    override fun onItemClicked(view: View) {
        // Finds the row's holder and indexes adapter.dataSet by adapterPosition; taps on
        // mainLayout or tv_title resubmit the row's name, and other ids do nothing.
        val viewHolder = requireView().findViewById<RecyclerView>(R.id.recent_recycler).getChildViewHolder(view) as JobsHistoryAdapter.JobsHistoryViewHolder
        val item = adapter.dataSet[viewHolder.adapterPosition]
        when(view.id){
            R.id.mainLayout -> {
                onQuerySubmitted(item.name)
            }

            R.id.tv_title -> {
                onQuerySubmitted(item.name)
            }
        }
    }
    // Loads the saved history on a worker thread and waits for it to finish
    fun loadHistory():ArrayList<JobsHistoryModel>{
        // The runnable fills this shared Ref holder; starting with an empty list means an empty
        // result when nothing is set or an exception occurs.
        var history = Ref.ObjectRef<ArrayList<JobsHistoryModel>>()
        history.element = ArrayList()
        try {
            val loadHistoryThread = Thread(
                HistoryLoadRunnable(
                    1,
                    history,
                    ArrayList<JobsHistoryModel>()
                )
            )
            loadHistoryThread.start()
            // join makes the load synchronous, blocking the caller until the worker finishes; a
            // failure shows the system error dialog instead of throwing.
            loadHistoryThread.join()
        }catch (e:Exception){
            activityHelper.showMessageDialog(requireContext(),getString(R.string.system_error))
        }
        return history.element
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
