/*
 * Handles the apply button of two different dialogs, chosen by kind. Kind 0 stores the cost
 * selection of a multi-select list into static fields of SpecialityFragment, writes an entry
 * through DbHelper.insertComponent built from those fields and dismisses the dialog. Any other
 * kind asks the cards adapter to show its language dialog. The three loosely typed fields are cast
 * differently per kind, so the constructor arguments must match the kind, or the casts throw
 * ClassCastException.
 */
package app.opportunity.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;
import com.nortetra.androidfor9a.profile.models.Cards;

import adapters.CardsAdapter;
import adapters.LanguageAdapter;
import app.base.DbHelper;
import app.model2.FilterItem;
import app.home.HomeSection;
import app.home.ListType;
import app.list.MultiSelectAdapter;
import app.speciality.SpecialityFragment;

import java.util.ArrayList;

public final class FilterApplyClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object owner, extra;

    public FilterApplyClickListener(RecyclerView.Adapter adapter, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                MultiSelectAdapter multiSelectAdapter = (MultiSelectAdapter) adapter;
                FilterBy filterBy = (FilterBy) owner;
                AlertDialog alertDialog = (AlertDialog) extra;

                ArrayList<Country> countries = FilterBy.countries;
                ArrayList<FilterItem> filterItems = SpecialityFragment.filterItems;
                // These static fields are set first because the strings below read them back.
                SpecialityFragment.costIds = multiSelectAdapter.selectedIds;
                SpecialityFragment.costNames = multiSelectAdapter.selectedNames;

                // The selection is joined with commas. For example, ids 4 and 9 with names A and B
                // give "cost=4,9" and " Specialities with cost A,B". An empty selection gives
                // "cost=" and titles ending in a space.
                DbHelper.insertComponent(HomeSection.Speciality.name(),
                        ListType.HorizontalList.name(),
                        "cost=" + android.text.TextUtils.join(",", SpecialityFragment.costIds),
                        " \u062a\u062e\u0635\u0635\u0627\u062a \u0628\u062a\u0643\u0644\u0641\u0629 " + android.text.TextUtils.join(",", SpecialityFragment.costNames),
                        " Specialities with cost " + android.text.TextUtils.join(",", SpecialityFragment.costNames));

                // The dialog closes only after the entry is written.
                alertDialog.dismiss();
                break;
            default:
                CardsAdapter cardsAdapter = (CardsAdapter) adapter;
                Cards item = (Cards) owner;
                LanguageAdapter mLangAdapter = (LanguageAdapter) extra;

                // The item and the language adapter come from the owner and extra slots.
                cardsAdapter.showLanguageDialog(item, false, 0, mLangAdapter);

                break;
        }
    }

}
