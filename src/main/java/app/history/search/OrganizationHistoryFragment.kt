/*
 * Shows past organization searches and turns a selected or typed query into an organization
 * directory search. The flow matches the opportunity history screen: a joined worker thread loads
 * the history, an unjoined one inserts entries, and views come from a cache cleared in
 * onDestroyView. Unlike that screen, submitting never starts an activity. Instead it passes the
 * query to OrganizationDirectoryFragment through a static field, sets
 * TimelineActivity.defaultTabIndex to 6 and finishes the host activity.
 */
package app.history.search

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
import app.ui.career.OrganizationHistoryAdapter
import app.home.HomeSection
import app.home.ListType
import app.career.ActionClickListener2
import app.util2.ItemClickListener
import app.listeners.SearchQueryListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel
import com.nortetra.androidfor9a.home.TimelineActivity
import app.organization.OrganizationDirectoryFragment
import kotlin.jvm.internal.Ref

import java.util.ArrayList
import java.util.LinkedHashMap

class OrganizationHistoryFragment : BaseFragment(), ItemClickListener,
    SearchQueryListener {
    /**
     * Created in onViewCreated; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrganizationHistoryAdapter
    /**
     * Holds views by id for the current view hierarchy only; clearSelections empties it when the
     * view is destroyed.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Lives as long as the fragment, so a rebuilt view finds it already filled and skips the
     * initial load.
     */
    val history = ArrayList<OrganizationHistoryModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.org_history, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Storage is read, blocking the main thread, only when the in-memory list is empty;
        // otherwise the panel is hidden at once.
        if (history.isEmpty() && loadHistory().isEmpty()) {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.VISIBLE
        } else {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = OrganizationHistoryAdapter(requireContext())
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
        if (history.isEmpty() && loadHistory().isEmpty()) {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.VISIBLE
        } else {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.GONE
        }
        // Filling happens only while the list is empty. When history is empty, this is the second
        // blocking load in this method.
        if (history.isEmpty()) {
            history.addAll(loadHistory())
            adapter.setDataSet(history)
            adapter.notifyDataSetChanged()
        }
        findCachedView<TextView>(R.id.clear_text_View)!!.setOnClickListener(
            ActionClickListener2(
                5,
                this
            )
        )
        activityHelper.logPageView("Opp Search")
    }

    override fun onQuerySubmitted(query: String) {
        val historyModel = OrganizationHistoryModel(query)
        // Duplicates are checked against storage reloaded now, using OrganizationHistoryModel's
        // equality. Empty queries are not stored but still reach the directory search.
        if (!loadHistory().contains(historyModel) && query.isNotEmpty()) {
            // The insert runs on its own thread, which is not joined. It shares the first argument
            // 5 with loadHistory's HistoryLoadRunnable.
            Thread(
                HistoryInsertRunnable(
                    5,
                    historyModel
                )
            ).start()
            adapter.setDataSet(loadHistory())
            adapter.notifyDataSetChanged()
        }
        // The query and tab choice are handed over through static fields. Nothing is passed back
        // to the activity that is being finished.
        TimelineActivity.defaultTabIndex = 6
        OrganizationDirectoryFragment.searchTerm = query
        activityHelper.insertComponent(
            HomeSection.Org.name,
            ListType.Search.name,
            "term=$query",
            query,
            query
        )
        activityHelper.hideKeyboard()
        // finish() is the last step, so every static field above is already set when the activity
        // ends.
        requireActivity().finish()
    }

    override fun onItemClicked(view: View) {
        val viewHolder = findCachedView<RecyclerView>(R.id.recent_recycler)!!
            .getChildViewHolder(view) as OrganizationHistoryAdapter.OrganizationHistoryViewHolder
        // A click is mapped back to its row through the holder's position in the adapter. The view
        // passed in must be a direct child of the RecyclerView, or getChildViewHolder throws.
        val index = viewHolder.bindingAdapterPosition
        val searchHistory = adapter.getDataSet()[index]
        // The row container and the title both resubmit the stored name; other ids do nothing.
        when (view.id) {
            R.id.mainLayout, R.id.tv_title -> {
                onQuerySubmitted(searchHistory.name)
            }
        }
    }

    // Looks a view up once and keeps it for later calls.
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        var view: T? = viewCache[id] as T?
        if (view == null) {
            // A missing view is not cached, so the lookup is retried on every call until it
            // succeeds.
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // Reads the stored history on a worker thread and waits for the result.
    private fun loadHistory(): ArrayList<OrganizationHistoryModel> {
        // The holder starts with an empty list, which is what comes back if the worker leaves it
        // unchanged.
        val history = Ref.ObjectRef<ArrayList<OrganizationHistoryModel>>()
        history.element = ArrayList()
        try {
            val historyLoader = Thread(
                HistoryLoadRunnable(
                    5,
                    history,
                    ArrayList<OrganizationHistoryModel>()
                )
            )
            historyLoader.start()
            // Blocks the calling thread until the worker finishes. An exception inside the worker
            // does not reach this catch; an interrupted join does.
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
        // The view cache is emptied together with the view, so a recreated view is looked up
        // afresh.
        clearSelections()
    }

    override fun clearSelections() {
        viewCache.clear()
    }
}
