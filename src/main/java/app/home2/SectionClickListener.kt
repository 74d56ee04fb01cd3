/*
 * Maps a home section's subtitle to the HomeAdapter method that opens the full list for it,
 * passing the option through unchanged.
 */
package app.home2

import android.view.View

/**
 * "Show all" of a home section: opens the search or directory screen of the section's kind
 * (its subtitle) with the section's stored filter option.
 */
class SectionClickListener(val subTitle: String?, val adapter: HomeAdapter, val option: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Matching is exact: a null subtitle, or any other text, makes the tap do nothing.
        when (subTitle) {
            "opportunity" -> adapter.openOpportunitySearch(option)
            "job" -> adapter.openJobs(option)
            "blog" -> adapter.openBlogSearch(option)
            "speciality" -> adapter.openSpecialitySearch(option)
            "career" -> adapter.openCareerDirectory(option)
            "org" -> adapter.openOrganizationDirectory(option)
        }
    }
}
