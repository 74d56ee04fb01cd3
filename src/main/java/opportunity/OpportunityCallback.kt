/*
 * Turns one page of OpportunitiesQuery results into Blog items for OpportunitySearchActivity. When
 * the page has data and a positive total, onResultsLoaded posts an OpportunityListRunnable with
 * the items and paginator info; otherwise it posts a NoOpportunityRunnable. Both run on the UI
 * thread. If reading the response throws, it asks the activity to load the same page again, using
 * the filter values kept in the activity's companion fields. onSearchText only clears the loading
 * state.
 */
package opportunity

import android.view.View
import app.blog2.Blog
import app.graphql.OpportunitiesQuery
import app.util2.BlogSearchListener
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.nortetra.androidfor9a.models.FilterBlogModel
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity

class OpportunityCallback(
    val showLoadingDialog: Boolean,
    val currentPage: Int,
    val activity: OpportunitySearchActivity,
    val graphQlClient: ApolloClient
) : BlogSearchListener {
    /**
     * The text is not used. The call just ends any load-more state and hides the loading view, on
     * the UI thread.
     */
    override fun onSearchText(text: String) {
        activity.runOnUiThread {
            activity.isLoadingMore = false
            activity.loadingView.visibility = View.GONE
        }
    }

    override fun onResultsLoaded(response: Response<OpportunitiesQuery.Data>?) {
        try {
            // When a dialog is wanted for a page other than 1, the shared page number is reset to
            // 1 and the loading view is shown.
            if (showLoadingDialog && currentPage != 1) {
                OpportunitySearchActivity.pageNumber = 1
                activity.loadingView.setVisibility(View.VISIBLE)
            }
            // Items are built only when the page has data and the total is positive; otherwise
            // NoOpportunityRunnable handles the result.
            if (!response!!.data!!.opportunities!!.data
                    .isEmpty() && response!!.data!!.opportunities!!.paginatorInfo!!
                    .total > 0
            ) {
                val itemsFromServer =
                    response!!.data!!.opportunities!!.data
                val paginatorInfo =
                    response!!.data!!.opportunities!!.paginatorInfo
                // These values are declared outside the loop, so a section lacking an image,
                // category or country keeps the previous section's values. For example, if section
                // 1 has image a.png and section 2 has none, both items get a.png.
                var categoryId = ""
                var category = ""
                var imageName = ""
                var imageFolder = ""
                var countryId = ""
                var country = ""
                val items = ArrayList<Blog>()
                for (section in itemsFromServer) {
                    if (section.image != null) {
                        imageName = section.image!!.name.toString()
                        imageFolder = section.image!!.folder.toString()
                    }
                    if (section.category != null) {
                        category = section.category!!.name.toString()
                        categoryId = section.category!!.id.toString()
                    }
                    if (section.country != null) {
                        if (section.country!!.place != null) {
                            country =
                                section.country!!.place!!.name.toString()
                            // country and countryId are only updated, together, when place is
                            // present.
                            countryId = section.country!!.place!!.id
                        }
                    }
                    // The closed flag has to be present but is not passed on
                    section.closed!!
                    // The fifth Blog argument is always passed as an empty string.
                    items.add(
                        Blog(
                            section.id.toString(),
                            section.is_pinned!!,
                            section.url.toString(),
                            section.title.toString(),
                            "",
                            countryId,
                            country,
                            categoryId,
                            category,
                            section.deadline.toString(),
                            imageName,
                            imageFolder,
                            section.no_deadline!!
                        )
                    )
                }
                val finalItemsFromServer = items
                // OpportunityListRunnable runs as a Runnable on the UI thread with the built items and
                // paginator info.
                activity.runOnUiThread(
                    OpportunityListRunnable(
                        activity,
                        showLoadingDialog,
                        finalItemsFromServer,
                        paginatorInfo
                    )
                )
            } else {
                // The first argument is 0 here, and the paginator info from the response is passed
                // along.
                activity.runOnUiThread(
                    NoOpportunityRunnable(
                        0,
                        response!!.data!!.opportunities!!.paginatorInfo,
                        activity,
                        graphQlClient
                    )
                )
            }
        } catch (ex: Exception) {
            // Any exception in the block above, including a missing response or missing data,
            // leads to a new load request with the same page and the activity's current search and
            // filter values.
            activity.runOnUiThread {
                activity.loadOpportunities(
                    showLoadingDialog, graphQlClient, OpportunitySearchActivity.searchQuery,
                    OpportunitySearchActivity.specialityIds, OpportunitySearchActivity.countryNames, OpportunitySearchActivity.eduLevelIds,
                    OpportunitySearchActivity.opportunityTypeIds, OpportunitySearchActivity.languageIds, OpportunitySearchActivity.fundingIds,
                    OpportunitySearchActivity.nationalityNames, currentPage, OpportunitySearchActivity.isRemoteFilter,
                    OpportunitySearchActivity.isUpcomingFilter, OpportunitySearchActivity.isNoEduFilter
                )
            }
        }
    }

    /**
     * Filter selection is not handled by this callback.
     */
    override fun onFilterSelected(opportunityFilterModel: FilterBlogModel) {

    }
}
