/*
 * Shares the static pageNumber and the activity's isLoadingMore flag with OptionsSubmitListener
 * and NoOpportunityRunnable. This class advances the page after each delivered page, while the
 * other two reset the page or stop paging.
 */
package opportunity

import android.view.View
import android.widget.RelativeLayout
import app.blog2.Blog
import app.graphql.OpportunitiesQuery
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity

/**
 * Shows one page of opportunity search results on the UI thread: a refresh replaces the list, a
 * later page is appended. The next page number and the paging flag follow the paginator info.
 */
class OpportunityListRunnable(
    val activity: OpportunitySearchActivity,
    val isRefresh: Boolean,
    val items: ArrayList<Blog>,
    val paginatorInfo: OpportunitiesQuery.PaginatorInfo
) : Runnable {
    override fun run() {
        if (isRefresh) {
            activity.adapter.dataSet.clear()
            // a refresh shows page 1 (two refreshes in a row must not skip page 2)
            OpportunitySearchActivity.pageNumber = 1
        }
        // After a refresh clear, the list holds exactly this page; otherwise the items follow the
        // earlier pages.
        activity.adapter.dataSet.addAll(items)
        activity.adapter.notifyDataSetChanged()
        // pageNumber names the next page to ask for: a refresh sets it to 1, and this line makes
        // it 2.
        OpportunitySearchActivity.pageNumber += 1
        // More pages may be asked for only while the server reports them.
        activity.isLoadingMore = !paginatorInfo.hasMorePages
        // Both the spinner and the no-result view are hidden once rows arrive.
        activity.loadingView.visibility = View.GONE
        (activity.findCachedViewById(R.id.no_result_layout_view) as RelativeLayout?)?.visibility = View.GONE
    }
}
