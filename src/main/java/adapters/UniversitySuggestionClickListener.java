/*
 * Copies a tapped university suggestion into the search field and hides the suggestion list.
 */
package adapters;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import kotlin.jvm.internal.Intrinsics;

public final class UniversitySuggestionClickListener implements AdapterView.OnItemClickListener {
    public final CardsAdapter owner;
    public final EditText searchField;
    public final ListView suggestionList;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CardsAdapter owner = this.owner;
        EditText searchField = this.searchField;
        ListView suggestionList = this.suggestionList;

        // The tapped position is used directly as an index into owner.termsAdapter to fetch the
        // suggestion text.
        String selectedSuggestion = owner.termsAdapter.getItem(position);
        // Throws if the search field is null, before any text is written.
        Intrinsics.checkNotNull(searchField);
        searchField.setText(selectedSuggestion);

        suggestionList.setVisibility(View.GONE);
    }

    /**
     * The arguments come in a different order from the fields: search field, list, then owner.
     */
    public UniversitySuggestionClickListener(EditText searchField, ListView suggestionList, CardsAdapter owner) {
        this.owner = owner;
        this.searchField = searchField;
        this.suggestionList = suggestionList;
    }
}
