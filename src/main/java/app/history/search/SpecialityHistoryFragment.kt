/*
 * Shows past speciality searches and turns a selected or typed query into a speciality search. As
 * on the other history screens, a joined worker thread loads the history, an unjoined one inserts
 * entries, and views stay cached until onDestroyView. Submitting finishes any foreground
 * OpportunitySearchActivity and hands the query to SpecialityFragment through a static field. It
 * then sets TimelineActivity.defaultTabIndex to 4 and finishes the host activity.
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
import app.ui.career.SpecialityHistoryAdapter
import app.home.HomeSection
import app.home.ListType
import app.util2.ItemClickListener
import app.listeners.SearchQueryListener
import app.ui.clicks.NavigationClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import app.speciality.SpecialityFragment
import kotlin.jvm.internal.Ref

import java.util.ArrayList
import java.util.LinkedHashMap

class SpecialityHistoryFragment : BaseFragment(), SearchQueryListener,
    ItemClickListener {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SpecialityHistoryAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Kept across view rebuilds. Submitted queries are checked against it, yet submitting never
     * adds entries to it.
     */
    val history = ArrayList<SpecialityHistoryModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.speciality_history, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The blocking read runs only when the in-memory list is empty.
        if (history.isEmpty() && loadHistory().isEmpty()) {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.VISIBLE
        } else {
            findCachedView<FrameLayout>(R.id.no_result_layout)!!.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SpecialityHistoryAdapter(requireContext())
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
        // Here the adapter is given the list before it is filled, and notifyDataSetChanged follows
        // the fill. The other history screens fill the list first and then set it.
        adapter.setDataSet(history)
        if (history.isEmpty()) {
            history.addAll(loadHistory())
            adapter.notifyDataSetChanged()
        }
        findCachedView<TextView>(R.id.clear_text_View)!!.setOnClickListener(
            NavigationClickListener(
                7,
                this
            )
        )
        activityHelper.logPageView("Speciality search")
    }

    override fun onQuerySubmitted(query: String) {
        val historyModel = SpecialityHistoryModel(query)
        // Duplicates are checked against the in-memory list loaded in onViewCreated, not against
        // storage reloaded now. Empty queries skip storing but still navigate.
        if (!history.contains(historyModel) && query.isNotEmpty()) {
            // The insert uses the first argument 3, the same value loadHistory passes to
            // HistoryLoadRunnable; the thread is not joined.
            Thread(
                HistoryInsertRunnable(
                    3,
                    historyModel
                )
            ).start()
            // The adapter switches to a newly loaded list, while the history field keeps its
            // earlier contents.
            adapter.setDataSet(loadHistory())
            adapter.notifyDataSetChanged()
        }

        // The static activity reference is touched only when the foreground flag is set.
        if (OpportunitySearchActivity.isInForeground)
            OpportunitySearchActivity.opportunitySearchActivity.finish()
        SpecialityFragment.searchTerm = query
        TimelineActivity.defaultTabIndex = 4
        activityHelper.insertComponent(HomeSection.Speciality.name,
            ListType.Search.name,
            "term=$query",
            query,
            query)
        activityHelper.hideKeyboard()
        // finish() only schedules the end of the activity, so the static fields and the recorded
        // component are all in place first.
        requireActivity().finish()
    }

    override fun onItemClicked(view: View) {
        val viewHolder = findCachedView<RecyclerView>(R.id.recent_recycler)!!
            .getChildViewHolder(view) as SpecialityHistoryAdapter.SpecialityHistoryViewHolder
        // Unlike the opportunity screen, this position is not checked for NO_POSITION before use.
        val index = viewHolder.bindingAdapterPosition
        val searchHistory = adapter.getDataSet()[index]
        when (view.id) {
            // Only the row container resubmits the query; clicks on any other id are ignored.
            R.id.mainLayout -> {
                onQuerySubmitted(searchHistory.name)
            }
        }
    }

    // Looks a view up once and keeps it for later calls.
    private fun <T : View> findCachedView(@IdRes id: Int): T? {
        // Unchecked cast: a wrong T shows up as a ClassCastException where the result is used.
        var view: T? = viewCache[id] as T?
        if (view == null) {
            // A null result is not stored, so lookups made before the view exists are retried
            // later.
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // Reads the stored history on a worker thread and waits for the result.
    private fun loadHistory(): ArrayList<SpecialityHistoryModel> {
        // The element starts as an empty list, which is returned if the worker does not replace
        // it.
        val history = Ref.ObjectRef<ArrayList<SpecialityHistoryModel>>()
        history.element = ArrayList()
        try {
            val historyLoader =
                Thread(HistoryLoadRunnable(3, history, ArrayList<SpecialityHistoryModel>()))
            historyLoader.start()
            // Blocks until the worker ends; only a failure in start or join reaches the catch
            // below.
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
        // Emptying the cache with the view keeps a later view from receiving views of the
        // destroyed one.
        clearSelections()
    }

    override fun clearSelections() {
        viewCache.clear()
    }
}
