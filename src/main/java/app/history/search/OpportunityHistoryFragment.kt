/*
 * Shows the user's past opportunity searches in a list and turns a chosen or typed query into a
 * new opportunity search. HistoryLoadRunnable reads the stored history on a worker thread that the
 * calling thread joins, and HistoryInsertRunnable writes new entries on a thread that is never
 * joined. onViewCreated wires the RecyclerView and fills the in-memory history list, and onResume
 * shows or hides the empty-state panel. onQuerySubmitted stores the query, navigates and records
 * it. Views are looked up through a cache that onDestroyView empties.
 */
package app.history.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseFragment
import app.base.DbHelper
import app.base.AppAnalytics
import app.ui.career.OpportunityHistoryAdapter
import app.home.ListType
import app.home.HomeSection
import app.career.MultiActionClickListener
import app.util2.ItemClickListener
import app.listeners.SearchQueryListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.history_search.HistoryModel
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import kotlin.jvm.internal.Ref

import java.util.ArrayList
import java.util.LinkedHashMap

class OpportunityHistoryFragment : BaseFragment(), ItemClickListener,
    SearchQueryListener {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OpportunityHistoryAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Maps a view id to the view found for it in the current view hierarchy; it is emptied when
     * the view is destroyed.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    @JvmField
    val history = ArrayList<HistoryModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.opportunity_history, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Short-circuit: storage is read only when the in-memory list is empty, and that read
        // blocks the main thread. With three entries already held, the panel is hidden without any
        // read.
        if (history.isEmpty() && loadHistory().isEmpty()) {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.VISIBLE
        } else {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = OpportunityHistoryAdapter(requireContext())
        val recyclerView = findCachedView<RecyclerView>(R.id.recent_recycler)!!
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(activity)
        findCachedView<RecyclerView>(R.id.recent_recycler)!!.layoutManager = layoutManager
        adapter.setListener(this)
        findCachedView<RecyclerView>(R.id.recent_recycler)!!.addItemDecoration(
            DividerItemDecoration(
                findCachedView<RecyclerView>(R.id.recent_recycler)!!.context,
                layoutManager.orientation
            )
        )
        // When history is empty, this read and the one in the next block are two separate blocking
        // loads.
        if (history.isEmpty() && loadHistory().isEmpty()) {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.VISIBLE
        } else {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.GONE
        }
        // This block runs only while the list is empty, normally on the first view creation. On a
        // rebuilt view the list already has entries, so the block is skipped.
        if (history.isEmpty()) {
            history.addAll(loadHistory())
            adapter.setDataSet(history)
            adapter.notifyDataSetChanged()
        }
        findCachedView<TextView>(R.id.clear_text_View)!!.setOnClickListener(
            MultiActionClickListener(
                this,
                4
            )
        )
        activityHelper.logPageView("Opp Search")
    }

    override fun onQuerySubmitted(query: String) {
        val historyModel = HistoryModel(query)
        // Duplicates are checked against freshly loaded storage using HistoryModel's equality. An
        // empty query is never stored, but it still navigates below.
        if (!loadHistory().contains(historyModel) && query.isNotEmpty()) {
            // The insert thread is started without join. It receives the same first argument, 0,
            // as the HistoryLoadRunnable in loadHistory.
            Thread(
                HistoryInsertRunnable(
                    0,
                    historyModel
                )
            ).start()
            adapter.setDataSet(loadHistory())
            adapter.notifyDataSetChanged()
        }
        // In both branches the query reaches the search screen through the static searchQuery
        // field, not through an Intent extra.
        if (OpportunitySearchActivity.isInForeground) {
            OpportunitySearchActivity.searchQuery = query
            requireActivity().onBackPressed()
            activityHelper.hideKeyboard()
            requireActivity().finish()
        } else {
            TimelineActivity.defaultTabIndex = 1
            val intent = Intent(activity, OpportunitySearchActivity::class.java)
            OpportunitySearchActivity.searchQuery = query
            startActivity(intent)
            activityHelper.hideKeyboard()
            requireActivity().finish()
        }
        // finish() only schedules the activity's end, so this call still runs after it.
        activityHelper.insertComponent(
            HomeSection.Opportunity.name,
            ListType.Search.name,
            "term:$query",
            query,
            query
        )
    }

    override fun onItemClicked(view: View) {
        val viewHolder = findCachedView<RecyclerView>(R.id.recent_recycler)!!
            .getChildViewHolder(view) as OpportunityHistoryAdapter.OpportunityHistoryViewHolder
        // NO_POSITION (-1) comes back when the item was removed or the data changed before the
        // next layout. Returning early avoids indexing the data set with -1.
        val index = viewHolder.bindingAdapterPosition
        if (index == RecyclerView.NO_POSITION) return
        val searchHistory = adapter.getDataSet()[index]
        // Only clicks on the row container or its title resubmit the saved query; any other view
        // id is ignored.
        when (view.id) {
            R.id.mainLayout, R.id.tv_title -> {
                onQuerySubmitted(searchHistory.name)
            }
        }
    }

    // Looks a view up once and keeps it for later calls.
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        // Unchecked cast: if the caller's T does not match the real view type, a
        // ClassCastException surfaces at the call site.
        var view: T? = viewCache[id] as T?
        if (view == null) {
            // Null results are not cached. A lookup made before the view exists, or for an id that
            // is absent, is tried again on the next call.
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // Reads the stored history on a worker thread and waits for the result.
    private fun loadHistory(): ArrayList<HistoryModel> {
        // A mutable holder lets the worker supply the list. Its element starts as an empty list,
        // so an empty list is returned if nothing replaces it.
        val history = Ref.ObjectRef<ArrayList<HistoryModel>>()
        history.element = ArrayList()
        try {
            val historyLoader = Thread(HistoryLoadRunnable(0, history, ArrayList<HistoryModel>()))
            historyLoader.start()
            // join blocks the caller, here the main thread, until the worker ends. Only an
            // exception from start or join reaches the catch; an exception thrown inside the
            // worker is not rethrown here.
            historyLoader.join()
        } catch (e: Exception) {
            activityHelper.showMessageDialog(
                requireContext(),
                getString(R.string.system_error)
            )
        }
        return history.element
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here stops views from a destroyed hierarchy being handed out after
        // the view is recreated.
        clearSelections()
    }

    override fun clearSelections() {
        viewCache.clear()
    }
}
