package opportunity

import android.view.View
import app.blog2.Blog
import app.graphql.OpportunitiesQuery
import app.util2.BlogSearchListener
import com.nortetra.androidfor9a.models.FilterBlogModel
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity

/**
 * Turns an opportunities query result into Blog items for OpportunitySearchActivity and posts the
 * display work to its UI thread.
 */
class OpportunityCallback(
    val showLoadingDialog: Boolean,
    val currentPage: Int,
    val activity: OpportunitySearchActivity,
    val graphQlClient: p2.c_2
) : BlogSearchListener {
    /**
     * A text search marks the activity as searched by text and hides pagination.
     */
    override fun onSearchText(text: String?) {
        activity.runOnUiThread {
            activity.setIsSearchedByText(true)
            activity.showPagination(false)
        }
    }

    override fun onResultsLoaded(response: q2.o<OpportunitiesQuery.Data?>) {
        try {
            // Resets the shared page number to 1 and shows the loading view when the dialog is
            // requested for a page other than the first.
            if (showLoadingDialog && currentPage != 1) {
                OpportunitySearchActivity.pageNumber = 1
                activity.loadingView.setVisibility(View.VISIBLE)
            }
            // Items are built only when the page has data and the total is positive; otherwise
            // EducationAdapter handles the result.
            if (!response.b!!.getOpportunities()!!.getData()
                    .isEmpty() && response.b!!.getOpportunities()!!.getPaginatorInfo()!!
                    .getTotal() > 0
            ) {
                val itemsFromServer =
                    response.b!!.getOpportunities()!!.getData()
                val paginatorInfo =
                    response.b!!.getOpportunities()!!.getPaginatorInfo()
                // These values carry over between items: an item without image, category or
                // country reuses the previous item's values.
                var categoryId = ""
                var category = ""
                var imageName = ""
                var imageFolder = ""
                var countryId = ""
                var country = ""
                val items = ArrayList<Blog>()
                for (section in itemsFromServer) {
                    if (section.getImage() != null) {
                        imageName = section.getImage()!!.getName().toString()
                        imageFolder = section.getImage()!!.getFolder().toString()
                    }
                    if (section.getCategory() != null) {
                        category = section.getCategory()!!.getName().toString()
                        categoryId = section.getCategory()!!.getId().toString()
                    }
                    if (section.getCountry() != null) {
                        if (section.getCountry()!!.getPlace() != null) {
                            country =
                                section.getCountry()!!.getPlace()!!.getName().toString()
                        }
                        countryId = section.getCountry()!!.getPlace()!!.getId()
                    }
                    // The closed flag has to be present but is not passed on
                    section.getClosed()!!
                    items.add(
                        Blog(
                            section.getId().toString(),
                            section.isPinned()!!,
                            section.getUrl().toString(),
                            section.getTitle().toString(),
                            "",
                            countryId,
                            country,
                            categoryId,
                            category,
                            section.getDeadline().toString(),
                            imageName,
                            imageFolder,
                            section.getNoDeadline()!!
                        )
                    )
                }
                val finalItemsFromServer = items
                // CoursesAdapter runs as a Runnable on the UI thread with the built items and
                // paginator info.
                activity.runOnUiThread(
                    CoursesAdapter(
                        activity,
                        showLoadingDialog,
                        finalItemsFromServer,
                        paginatorInfo
                    )
                )
            } else {
                activity.runOnUiThread(
                    EducationAdapter(
                        0,
                        response.b!!.getOpportunities()!!.getPaginatorInfo(),
                        activity,
                        graphQlClient
                    )
                )
            }
        } catch (ex: Exception) {
            // Any exception, including a missing field hit by !!, requests opportunities again
            // with the activity's current page, dialog flag and action.
            activity.runOnUiThread {
                activity.getOpportunities(
                    activity.page,
                    activity.isShowLoadingDialog,
                    activity.action
                )
            }
        }
    }

    override fun onFilterSelected(opportunityFilterModel: FilterBlogModel?) {

    }
}
