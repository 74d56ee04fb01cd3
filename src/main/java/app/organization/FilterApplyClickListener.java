/*
 * Applies the picks of a MultiSelectAdapter in a bottom-sheet filter to an
 * OrganizationDirectoryFragment. Each selected name and id becomes a FilterItem chip, tagged
 * "type" or "location" depending on selectAll, and the chip row is made visible. The matching
 * static filter on the fragment is then rebuilt as a comma-joined string before the list reloads.
 * The sheet is dismissed on every click.
 */
package app.organization;

import android.text.TextUtils;
import android.view.View;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.customs.sortfilter.ui.FilterRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.model2.FilterItem;

import app.ui.selection.BaseFilterAdapter;

import java.util.ArrayList;

import app.list.MultiSelectAdapter;

public final class FilterApplyClickListener implements View.OnClickListener {
    public final OrganizationDirectoryFragment activity;

    public final BottomSheetDialog bottomSheet;

    public final MultiSelectAdapter multiSelectAdapter;

    /**
     * True files the picks as type filters, false as location filters.
     */
    public final boolean selectAll;

    public FilterApplyClickListener(final boolean selectAll, final MultiSelectAdapter multiSelectAdapter, final OrganizationDirectoryFragment organizationDirectoryFragment, final BottomSheetDialog bottomSheet) {
        this.selectAll = selectAll;
        this.multiSelectAdapter = multiSelectAdapter;
        this.activity = organizationDirectoryFragment;
        this.bottomSheet = bottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiSelectAdapter multiSelectAdapter = this.multiSelectAdapter;
        OrganizationDirectoryFragment fragment = this.activity;
        if (this.selectAll) {
            int size = multiSelectAdapter.selectedName.size();
            // selectedName and selectedId are read by the same index, so they must be the same
            // length. The row is only made visible inside the loop, so an empty selection never
            // shows it.
            for (int i = 0; i < size; i++) {
                String name = (String) multiSelectAdapter.selectedName.get(i);
                int id = ((Number) multiSelectAdapter.selectedId.get(i)).intValue();
                FilterItem item = new FilterItem(name, id, "type");
                fragment.mFilterAdapter.addItem(item);
                ((FilterRecyclerView) fragment.findCachedViewById(R.id.selected_filter)).setVisibility(0);
            }
            BaseFilterAdapter filterAdapter = fragment.mFilterAdapter;
            // Tests the whole adapter, not only this batch, so chips from earlier picks still
            // cause a reload with nothing new selected, and the filter then joins to an empty
            // string. Ids 3 and 7 give typeFilter "3,7".
            if (!filterAdapter.getItems().isEmpty()) {
                OrganizationDirectoryFragment.typeFilter = TextUtils.join(",", multiSelectAdapter.selectedId);
                fragment.loadData(false);
            }
        } else {
            int size = multiSelectAdapter.selectedName.size();
            for (int i = 0; i < size; i++) {
                String name = (String) multiSelectAdapter.selectedName.get(i);
                int id = ((Number) multiSelectAdapter.selectedId.get(i)).intValue();
                FilterItem item = new FilterItem(name, id, "location");
                fragment.mFilterAdapter.addItem(item);
                ((FilterRecyclerView) fragment.findCachedViewById(R.id.selected_filter)).setVisibility(0);
            }
            BaseFilterAdapter filterAdapter = fragment.mFilterAdapter;
            if (!filterAdapter.getItems().isEmpty()) {
                ArrayList list = new ArrayList<>();
                // Location ids go through CountryCodes before joining, so locationFilter holds
                // country codes rather than the raw ids.
                for (Integer id : multiSelectAdapter.selectedId) {
                    list.add(OrganizationDirectoryFragment.CountryCodes.INSTANCE.getCountryCode(id.intValue()));
                }
                OrganizationDirectoryFragment.locationFilter = TextUtils.join(",", list);
                fragment.loadData(false);
            }
        }
        this.bottomSheet.dismiss();
    }
}
