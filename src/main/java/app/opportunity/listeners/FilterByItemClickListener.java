/*
 * Opens the editor for one search filter when a row of the filter list is tapped. The row position
 * picks a title from the string resources, one of FilterBy's filter lists and an index from 0 to
 * 5, and all three go to showMultiSelectDialog. Positions outside 0..5 do nothing.
 */
package app.opportunity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import java.util.ArrayList;

public final class FilterByItemClickListener implements AdapterView.OnItemClickListener {

    public final FilterBy filterBy;

    public FilterByItemClickListener(FilterBy filterBy) {
        this.filterBy = filterBy;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        FilterBy filterBy = this.filterBy;
        ArrayList<Country> countries = FilterBy.countries;
        // the last argument tells the dialog which filter it edits (0..5)
        switch (position) {
            // Rows must stay in this order, since the position alone chooses the filter. For
            // example, a tap on the third row (position 2) opens the educational-level dialog with
            // educationFilters and index 2.
            case 0:
                String nationality = filterBy.getString(R.string.nationality);
                filterBy.showMultiSelectDialog(nationality, filterBy.nationalityFilters, 0);
                break;
            // Position 1 passes nationalityFilters as its list, like position 0, but sends its own
            // index 1.
            case 1:
                String opportunityPlace = filterBy.getString(R.string.oppourtuinty_place);
                filterBy.showMultiSelectDialog(opportunityPlace, filterBy.nationalityFilters, 1);
                break;
            case 2:
                String educational = filterBy.getString(R.string.educational_level);
                filterBy.showMultiSelectDialog(educational, filterBy.educationFilters, 2);
                break;
            case 3:
                String specialty = filterBy.getString(R.string.speciality);
                filterBy.showMultiSelectDialog(specialty, filterBy.specialtyFilters, 3);
                break;
            case 4:
                String funding = filterBy.getString(R.string.funding);
                filterBy.showMultiSelectDialog(funding, filterBy.fundingFilters, 4);
                break;
            case 5:
                String languagesRequired = filterBy.getString(R.string.languages_required);
                filterBy.showMultiSelectDialog(languagesRequired, filterBy.countryFilters, 5);
                break;
        }
    }

}
