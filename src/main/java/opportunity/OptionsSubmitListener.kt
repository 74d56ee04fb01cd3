/*
 * selectedIds and labels are read at the same index. Each new id goes both into the static
 * opportunityTypeIds list and, as a chip, into the shared filter adapter. Every static filter on
 * OpportunitySearchActivity is then passed back into loadOpportunities, so earlier speciality,
 * country and other picks stay in force.
 */
package opportunity

import android.app.AlertDialog
import android.view.View
import app.list.MultiSelectAdapter
import app.model2.FilterItem
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity

/**
 * Submit button of the opportunity-type picker on [OpportunitySearchActivity]: the checked types
 * become the type filter (one "type" chip each, as a category extra adds), the list reloads from
 * page 1 and the dialog closes.
 */
class OptionsSubmitListener(
    val adapter: MultiSelectAdapter,
    val activity: OpportunitySearchActivity,
    val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val filterAdapter = OpportunitySearchActivity.getFilterAdapter()
        // Ids already in the filter are skipped, so a type picked twice adds no second chip. This
        // loop only adds ids and never removes one.
        for (i in adapter.selectedIds.indices) {
            val id = adapter.selectedIds[i]
            if (!OpportunitySearchActivity.opportunityTypeIds.contains(id)) {
                OpportunitySearchActivity.opportunityTypeIds.add(id)
                // labels must be at least as long as selectedIds, or this index throws.
                filterAdapter.addFilter(FilterItem(adapter.labels[i], id, "type"))
            }
        }
        activity.loadingView.visibility = View.VISIBLE
        // Reset before the call because pageNumber is passed as the page argument, so the reload
        // asks for page 1.
        OpportunitySearchActivity.pageNumber = 1
        activity.loadOpportunities(
            true, activity.graphQlClient, OpportunitySearchActivity.searchQuery,
            OpportunitySearchActivity.specialityIds, OpportunitySearchActivity.countryNames,
            OpportunitySearchActivity.eduLevelIds, OpportunitySearchActivity.opportunityTypeIds,
            OpportunitySearchActivity.languageIds, OpportunitySearchActivity.fundingIds,
            OpportunitySearchActivity.nationalityNames, OpportunitySearchActivity.pageNumber,
            OpportunitySearchActivity.isRemoteFilter, OpportunitySearchActivity.isUpcomingFilter,
            OpportunitySearchActivity.isNoEduFilter
        )
        // Dismissed after the call returns.
        dialog.dismiss()
    }
}
