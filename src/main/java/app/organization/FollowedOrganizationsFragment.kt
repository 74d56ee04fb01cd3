/*
 * Shows the user's followed organizations in a RecyclerView and loads them page by page over
 * Retrofit. onViewCreated wires the layout manager, the adapter and EndlessScrollListener, and
 * starts the first load. loadFollowedOrganizations requests the current page, appends its items,
 * advances page and stores total_pages in BaseActivity.retryCount, which the scroll listener
 * compares page against. BaseActivity.loadingInProgress is shared with that listener and is
 * cleared on every response or failure. If the data set is still empty after a response, the
 * no-result layout is shown.
 */
package app.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrganizationAdapter
import app.base.BaseActivity
import app.base.BaseFragment
import actions.ClickRouter
import app.util2.ServiceLocator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.models.OrganizationModel
import com.github.ybq.android.spinkit.SpinKitView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowedOrganizationsFragment : BaseFragment() {


    /**
     * Next page to request, starting at 1. It is incremented only after a successful response, so
     * a failed page is requested again on the next scroll.
     */
    internal var page = 1
    /**
     * Internal so that EndlessScrollListener can read dataSet and show loadingView.
     */
    internal lateinit var adapter: OrganizationAdapter
    internal lateinit var loadingView: SpinKitView
    private lateinit var imageEmptyView: ImageView
    private lateinit var noResultLayoutView: RelativeLayout
    private lateinit var noResultLayout: FrameLayout
    private lateinit var backToOpp: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_followed_organizations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycle_view)
        recyclerView.isNestedScrollingEnabled = false

        val mContext = requireContext().applicationContext
        val linearLayoutManager = LinearLayoutManager(mContext)
        val layoutTarget = requireView().findViewById<RecyclerView>(R.id.recycle_view)
        layoutTarget.layoutManager = linearLayoutManager
        adapter = OrganizationAdapter(requireContext())
        val adapterTarget = requireView().findViewById<RecyclerView>(R.id.recycle_view)
        adapterTarget.adapter = adapter
        // The load starts before loadingView and the empty-state views are assigned. The Retrofit
        // callbacks that use those views run on the main thread after onViewCreated returns, and
        // by then the lines below have set them.
        loadFollowedOrganizations()
        loadingView = requireView().findViewById(R.id.loading_view)
        imageEmptyView = requireView().findViewById(R.id.image_empty_view)
        noResultLayoutView = requireView().findViewById(R.id.no_result_layout_view)
        noResultLayout = requireView().findViewById(R.id.no_result_layout)
        backToOpp = requireView().findViewById(R.id.back_to_opp)
        val scrollTarget = requireView().findViewById<RecyclerView>(R.id.recycle_view)
        scrollTarget.addOnScrollListener(EndlessScrollListener(this))
    }


    internal fun loadFollowedOrganizations() {
        try {
            // The cast assumes the located service is an ApiRetrofit. Any exception while building
            // or enqueueing the call, including a failed cast, is caught below and shown as a
            // system-error toast.
            val api = ServiceLocator.getInstance().service as ApiRetrofit
            api
                .followedOrganizations(page.toString())
                .enqueue(object : Callback<OrganizationModel> {
                    // Clearing the flag lets the next scroll retry the same page, because page is
                    // not advanced on failure.
                    override fun onFailure(call: Call<OrganizationModel>, t: Throwable) {
                        BaseActivity.loadingInProgress = false
                        loadingView.visibility = View.GONE
                        activityHelper.showMessageDialog(requireContext(), getString(R.string.internet_connection_error))
                    }

                    override fun onResponse(call: Call<OrganizationModel>, response: Response<OrganizationModel>) {
                        if (response.isSuccessful) {
                            BaseActivity.loadingInProgress = false
                            val mObject = response.body()
                            val items = mObject!!.organizationItem.items
                            adapter.dataSet.addAll(items)
                            // Example: with 20 items shown and 10 new ones, dataSet grows to 30,
                            // and the inserted range starts at 30 - 10 = 20 with a count of 10.
                            adapter.notifyItemRangeInserted(adapter.dataSet.size - items.size, items.size)
                            loadingView.visibility = View.GONE
                            page++
                            BaseActivity.loadingInProgress = false
                            // total_pages from the latest response becomes the upper bound that
                            // EndlessScrollListener compares page against.
                            BaseActivity.retryCount = mObject.organizationItem.total_pages
                        } else
                            BaseActivity.loadingInProgress = false

                        // This check runs after both successful and unsuccessful responses. The
                        // no-result views are only ever shown here, never hidden, and the back
                        // button is routed through ClickRouter with code 2.
                        if (adapter.dataSet.size <= 0) {
                            imageEmptyView.setBackgroundResource(R.drawable.ic_company)
                            noResultLayoutView.visibility = View.VISIBLE
                            noResultLayout.visibility = View.VISIBLE
                            backToOpp.setOnClickListener(ClickRouter(this@FollowedOrganizationsFragment, 2))
                        }
                    }
                })
        } catch (e: Exception) {
            BaseActivity.showToast(requireContext(), getString(R.string.system_error))
        }

    }

}
