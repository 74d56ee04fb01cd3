package app.career

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.blog2.Item
import app.listeners2.CategoryAdapter
import app.util2.ServiceLocator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit

class CareerFragment : BaseFragment() {
    lateinit var adapter: CategoryAdapter
    private lateinit var categoryRecycler: RecyclerView

    /**
     * Cache of looked-up views by id; emptied when the view is destroyed so no stale view is
     * reused.
     */
    private var viewMap: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Filled by CareerListCallback and handed to the adapter as its data set.
     */
    var items = arrayListOf<Item>()

    override fun clearSelections() {
        viewMap.clear()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_category_career, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        categoryRecycler = view.findViewById(R.id.career_crecycle_view)
        // Any exception here stops the remaining setup steps, including the network request, but
        // the button wiring below still runs.
        try {
            adapter = CategoryAdapter(requireContext())
            adapter.showJobLabel = true
            categoryRecycler.adapter = adapter
            categoryRecycler.isNestedScrollingEnabled = false
            // setupLayout(): a lost helper call (no such method in the tree); dropped.
            // DEFAULT_CODE is 0, so this grid has one column.
            val layoutManager = GridLayoutManager(activity!!, DEFAULT_CODE + 1)
            categoryRecycler.layoutManager = layoutManager
            // CareerListCallback appends, so a recreated view empties the list before it refills it.
            items.clear()
            val apiService = ServiceLocator.instance().apiService() as ApiRetrofit
            apiService.careerList().enqueue(
                    CareerListCallback(this))
        } catch (e: Exception) {
            // Setup failures leave the list empty.
        }
        // The button is looked up in the fragment's own view and cached.
        var showAllJobs = viewMap[R.id.show_all_jobs]
        // The lookup goes through this.view, which is null until onCreateView has returned; if the
        // id is missing the cast below throws.
        if (showAllJobs == null) {
            showAllJobs = this.view?.findViewById(R.id.show_all_jobs)
            if (showAllJobs != null) {
                viewMap[R.id.show_all_jobs] = showAllJobs
            }
        }
        (showAllJobs as TextView).setOnClickListener(NavClickListener(DEFAULT_CODE, this))
    }

    /**
     * Clears the cache after the view is gone so a recreated view gets fresh lookups.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearSelections()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
