/*
 * Reads the sheet adapter's parallel selectedName and selectedId lists. Each pair becomes a
 * FilterItem chip, and the ids are joined into the static typeFilter, or mapped to country codes
 * and joined into locationFilter. Whether to reload depends on the filter adapter holding any
 * chip, including chips added by earlier clicks.
 */
package organization

import android.text.TextUtils
import android.view.View
import app.list.MultiSelectAdapter
import app.model2.FilterItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.customs.sortfilter.ui.FilterRecyclerView
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity

/**
 * Apply button of the organization directory's filter sheet: each picked option becomes a chip,
 * the type (isType) or country filter is set from the picks and the list reloads from page 1.
 * The sheet closes on every click.
 */
class FilterApplyClickListener(
    private val isType: Boolean,
    private val multiSelectAdapter: MultiSelectAdapter,
    private val activity: OrganizationDirectoryActivity,
    private val bottomSheet: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val kind = if (isType) "type" else "location"
        // selectedName and selectedId are read at the same index, so selectedId must be at least
        // as long as selectedName.
        for (i in multiSelectAdapter.selectedName.indices) {
            activity.mFilterAdapter.addItem(FilterItem(multiSelectAdapter.selectedName[i], multiSelectAdapter.selectedId[i], kind))
            // Shown once per pick; with no picks the chip row keeps its current visibility.
            activity.findViewById<FilterRecyclerView>(R.id.selected_filter).visibility = View.VISIBLE
        }
        // Counts all chips, not just this click's picks. An empty pick with older chips still
        // reloads and sets the filter to an empty string.
        if (activity.mFilterAdapter.items.isNotEmpty()) {
            if (isType) {
                // For example, ids 3 and 7 become "3,7".
                OrganizationDirectoryActivity.typeFilter = TextUtils.join(",", multiSelectAdapter.selectedId)
            } else {
                // Each id is turned into a country code before joining, so the location filter
                // holds codes rather than ids.
                val codes = multiSelectAdapter.selectedId.map { OrganizationDirectoryActivity.getCountryCode(it) }
                OrganizationDirectoryActivity.locationFilter = TextUtils.join(",", codes)
            }
            activity.loadOrganizations(false)
        }
        bottomSheet.dismiss()
    }
}
