/*
 * Applies the selection from a multi-select filter dialog to the search screen's shared static
 * state. The kind decides which static list in OpportunitySearchActivity grows and which filter
 * list supplies display names. For every selected id, a FilterItem tagged with the filter type is
 * created, stored in a static field and added to the adapter from FilterHolder. The dialog is then
 * dismissed whatever the kind.
 */
package app.opportunity.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import app.model2.FilterItem;
import app.list.MultiSelectAdapter;

import java.util.ArrayList;

public final class SelectionApplyClickListener implements View.OnClickListener {

    /**
     * Any value outside 0..5 changes nothing but still dismisses the dialog.
     */
    public final int kind;
    public final MultiSelectAdapter multiSelectAdapter;
    public final FilterBy filterBy;
    public final AlertDialog alertDialog;

    public SelectionApplyClickListener(int kind, MultiSelectAdapter multiSelectAdapter, FilterBy filterBy, AlertDialog alertDialog) {
        this.kind = kind;
        this.multiSelectAdapter = multiSelectAdapter;
        this.filterBy = filterBy;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<Country> countries = FilterBy.countries;

        // kind: 0 nationality, 1 place, 2 education, 3 speciality, 4 funding, 5 language
        switch (kind) {
            case 0:
                // Ids are first turned into names with CountryCodeLookup and collected, then
                // appended to the static list in one step.
                ArrayList nationalityNames = new ArrayList<>();

                for (Integer i : multiSelectAdapter.selectedIds) {
                    ArrayList<Country> allCountries = FilterBy.countries;
                    nationalityNames.add(FilterBy.CountryCodeLookup.lookup(i.intValue()));
                }

                // addAll adds to the list instead of replacing it, so earlier selections stay in
                // place.
                OpportunitySearchActivity.nationalityNames.addAll(nationalityNames);

                // A second pass over the same ids builds the displayed items. Each id gets its
                // name from the nationality filters and a FilterItem tagged "nationality".
                // remoteFilterItem is overwritten each time, so it ends on the last id.
                for (Integer i : multiSelectAdapter.selectedIds) {
                    String filterName = FilterBy.findFilterNameById(i, filterBy.nationalityFilters);
                    boolean isInForeground = OpportunitySearchActivity.isInForeground;

                    OpportunitySearchActivity.remoteFilterItem = new FilterItem(filterName, i.intValue(), "nationality");
                    OpportunitySearchActivity.FilterHolder.getFilterAdapter().addItem(OpportunitySearchActivity.remoteFilterItem);
                }

                break;
            case 1:
                // Same two passes as kind 0, with names going to countryNames and items tagged
                // "countries".
                ArrayList countryNames = new ArrayList<>();

                for (Integer i : multiSelectAdapter.selectedIds) {
                    ArrayList<Country> allCountries = FilterBy.countries;
                    countryNames.add(FilterBy.CountryCodeLookup.lookup(i.intValue()));
                }

                OpportunitySearchActivity.countryNames.addAll(countryNames);

                for (Integer i : multiSelectAdapter.selectedIds) {
                    String filterName = FilterBy.findFilterNameById(i, filterBy.nationalityFilters);
                    boolean isInForeground = OpportunitySearchActivity.isInForeground;

                    OpportunitySearchActivity.countryFilterItem = new FilterItem(filterName, i.intValue(), "countries");
                    OpportunitySearchActivity.FilterHolder.getFilterAdapter().addItem(OpportunitySearchActivity.countryFilterItem);
                }

                break;
            case 2:
                // From here on the ids themselves, not names, go into the static lists.
                OpportunitySearchActivity.eduLevelIds.addAll(multiSelectAdapter.selectedIds);

                // For example, ids 3 and 7 add 3 and 7 to eduLevelIds, put two "eduLevel" items
                // into the adapter and leave noEduFilterItem holding the item for 7. An empty
                // selection adds nothing.
                for (Integer i : multiSelectAdapter.selectedIds) {
                    String filterName = FilterBy.findFilterNameById(i, filterBy.educationFilters);
                    boolean isInForeground = OpportunitySearchActivity.isInForeground;

                    OpportunitySearchActivity.noEduFilterItem = new FilterItem(filterName, i.intValue(), "eduLevel");
                    OpportunitySearchActivity.FilterHolder.getFilterAdapter().addItem(OpportunitySearchActivity.noEduFilterItem);
                }

                break;
            case 3:
                // Names come from specialtyFilters and items are tagged "speciality";
                // specialityFilterItem keeps the last one.
                OpportunitySearchActivity.specialityIds.addAll(multiSelectAdapter.selectedIds);

                for (Integer i : multiSelectAdapter.selectedIds) {
                    String filterName = FilterBy.findFilterNameById(i, filterBy.specialtyFilters);
                    boolean isInForeground = OpportunitySearchActivity.isInForeground;

                    OpportunitySearchActivity.specialityFilterItem = new FilterItem(filterName, i.intValue(), "speciality");
                    OpportunitySearchActivity.FilterHolder.getFilterAdapter().addItem(OpportunitySearchActivity.specialityFilterItem);
                }

                break;
            case 4:
                // Names come from fundingFilters and items are tagged "funding"; openFilterItem
                // keeps the last one.
                OpportunitySearchActivity.fundingIds.addAll(multiSelectAdapter.selectedIds);

                for (Integer i : multiSelectAdapter.selectedIds) {
                    String filterName = FilterBy.findFilterNameById(i, filterBy.fundingFilters);
                    boolean isInForeground = OpportunitySearchActivity.isInForeground;

                    OpportunitySearchActivity.openFilterItem = new FilterItem(filterName, i.intValue(), "funding");
                    OpportunitySearchActivity.FilterHolder.getFilterAdapter().addItem(OpportunitySearchActivity.openFilterItem);
                }

                break;
            case 5:
                // Names come from countryFilters and items are tagged "language";
                // featuredFilterItem keeps the last one.
                OpportunitySearchActivity.languageIds.addAll(multiSelectAdapter.selectedIds);

                for (Integer i : multiSelectAdapter.selectedIds) {
                    String filterName = FilterBy.findFilterNameById(i, filterBy.countryFilters);
                    boolean isInForeground = OpportunitySearchActivity.isInForeground;

                    OpportunitySearchActivity.featuredFilterItem = new FilterItem(filterName, i.intValue(), "language");
                    OpportunitySearchActivity.FilterHolder.getFilterAdapter().addItem(OpportunitySearchActivity.featuredFilterItem);
                }

                break;
        }

        // Runs after every branch, including an empty selection or unknown kind, so pressing apply
        // always closes the dialog.
        alertDialog.dismiss();
    }

}
