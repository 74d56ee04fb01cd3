/*
 * Uses the shared static pageNumber to tell a first page from a later one, and the activity's
 * isLoadingMore flag, which OpportunityListRunnable sets to !hasMorePages, to stop paging.
 */
package opportunity

import android.view.View
import android.widget.RelativeLayout
import app.graphql.OpportunitiesQuery
import com.apollographql.apollo.ApolloClient
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity

/**
 * Posted when a search page comes back empty. Kind 0: on the first page the list is emptied and
 * the no-result view shown; on a later page only paging stops.
 */
class NoOpportunityRunnable(
    val kind: Int,
    val paginatorInfo: OpportunitiesQuery.PaginatorInfo?,
    val activity: OpportunitySearchActivity,
    val graphQlClient: ApolloClient
) : Runnable {
    override fun run() {
        activity.loadingView.visibility = View.GONE
        // True is the same value a last page leaves behind, so no further page is requested after
        // an empty one.
        activity.isLoadingMore = true
        // Any kind other than 0, or a page past the first, keeps the rows already shown.
        if (kind == 0 && OpportunitySearchActivity.pageNumber == 1) {
            activity.adapter.dataSet.clear()
            activity.adapter.notifyDataSetChanged()
            (activity.findCachedViewById(R.id.no_result_layout_view) as RelativeLayout?)?.visibility = View.VISIBLE
        }
    }
}
