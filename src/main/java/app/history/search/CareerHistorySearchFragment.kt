/*
 * Lists saved career search queries and turns a submitted or tapped query into a career directory
 * search. onViewCreated wires the RecyclerView and fills the history field from loadHistory, which
 * blocks on a worker thread, and the empty-state layout is toggled there and in onResume.
 * onQuerySubmitted saves new non-empty queries, then either sets the keyword and backs out when
 * CareerDirectoryActivity is flagged foreground or launches that activity, and in both cases
 * finishes the host activity.
 */
package app.history.search

import android.content.Intent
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
import app.ui.career.CareerHistoryAdapter
import app.home.HomeSection
import app.home.ListType
import app.util2.ItemClickListener
import app.listeners.SearchQueryListener
import actions.ClickRouter
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel
import com.nortetra.androidfor9a.home.TimelineActivity
import kotlin.jvm.internal.Ref

class CareerHistorySearchFragment: BaseFragment(), ItemClickListener,SearchQueryListener {
    lateinit var adapter: CareerHistoryAdapter
    var history = ArrayList<CareerHistoryModel>()
    companion object{
        const val DEFAULT_VALUE =0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.jobs_history,container,false)
    }

    override fun onResume() {
        super.onResume()
        // loadHistory runs only if the in-memory list is empty, because && short-circuits; a
        // non-empty list hides the empty state without touching the store.
        if (history.isEmpty() && loadHistory().isEmpty()){
            requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility= View.VISIBLE
        }else{
            requireView().findViewById<FrameLayout>(R.id.no_result_layout).visibility= View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = CareerHistoryAdapter(requireContext())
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
        // The store is read into the field only on first population, and the adapter shares that
        // same list instance as its data set.
        if (history.isEmpty()){
            history.addAll(loadHistory())
            adapter.dataSet = history
            adapter.refresh()
        }
        requireView().findViewById<TextView>(R.id.clear_text_View).setOnClickListener(ClickRouter(this,
            6
        ))
        activityHelper.logPageView("Career Search")
    }

    override fun onQuerySubmitted(query: String) {
        val blogHistoryModel = CareerHistoryModel(query)
        // Duplicates are checked against a fresh blocking loadHistory, not the history field,
        // using CareerHistoryModel equality; an empty query is never stored. The insert thread is
        // not joined before the adapter reloads.
        if (!loadHistory().contains(blogHistoryModel) && query.isNotEmpty()){
            Thread(HistoryInsertRunnable(4, blogHistoryModel)).start()
            adapter.dataSet = loadHistory()
            adapter.refresh()
        }
        // With CareerDirectoryActivity flagged foreground, the keyword goes into its static field
        // and this screen backs out, so no Intent is sent and no visit is recorded; otherwise page
        // index 5 is set and a new CareerDirectoryActivity is started.
        if (CareerDirectoryActivity.isForeground){
            CareerDirectoryActivity.searchKeyword = query
            requireActivity().onBackPressed()
            activityHelper.hideKeyboard()
            requireActivity().finish()
        }else {
            TimelineActivity.pendingPageIndex = 5
            val intent = Intent(context, CareerDirectoryActivity::class.java)
            // The static keyword is assigned before startActivity, so it is already set when the
            // launch is requested.
            CareerDirectoryActivity.searchKeyword = query
            startActivity(intent)
            // Only this branch records the search visit, under the Career section with the query
            // as term.
            activityHelper.saveComponentVisit(
                HomeSection.Career.name,
                ListType.Search.name,
                "term=$query",
                query,
                query
            )
            activityHelper.hideKeyboard()
            requireActivity().finish()
        }
    }

    override fun onItemClicked(view: View) {
        // Resolves the tapped row through its view holder and adapterPosition; taps on either the
        // mainLayout or the tv_title view resubmit the row's name, and other ids are ignored.
        val viewHolder = requireView().findViewById<RecyclerView>(R.id.recent_recycler).getChildViewHolder(view) as CareerHistoryAdapter.CareerHistoryViewHolder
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
    fun loadHistory():ArrayList<CareerHistoryModel>{
        // Shared holder filled by the runnable; it starts empty so an empty list is returned if
        // nothing is set or an exception occurs. The local name shadows the field.
        var history = Ref.ObjectRef<ArrayList<CareerHistoryModel>>()
        history.element = ArrayList()
        try {
            val loadHistoryThread = Thread(
                HistoryLoadRunnable(
                    4,
                    history,
                    ArrayList<CareerHistoryModel>()
                )
            )
            loadHistoryThread.start()
            // Blocks the calling thread, the main thread from these callbacks, until the worker
            // ends; any exception shows the system error dialog and the holder's current list is
            // still returned.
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
