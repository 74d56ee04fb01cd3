/*
 * Confirms a multi-select dialog on the speciality search screen. Each id picked in the adapter
 * that is not yet in the activity's shared selectedIds list is added there, shown as a "type"
 * filter item and logged as a search event. The whole list then becomes the comma-joined type
 * filter for a reload, and the dialog closes. Because selectedIds is static, ids from earlier
 * confirmations stay in the filter.
 */
package app.speciality;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity;

import app.base.AppAnalytics;
import app.ui.selection.BaseFilterAdapter;
import app.model2.FilterItem;
import app.list.MultiSelectAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialitySelectListener implements View.OnClickListener {
    /**
     * Supplies parallel lists: selectedId and selectedName share indexes, and selectedName needs
     * at least as many entries as selectedId or get(i) throws.
     */
    public final MultiSelectAdapter adapter;
    public final AlertDialog dialog;
    public final SpecialitySearchActivity host;

    @Override
    public final void onClick(View v) {
        MultiSelectAdapter multiSelectAdapter = this.adapter;
        SpecialitySearchActivity this$0 = this.host;
        Dialog dialog = this.dialog;
        ArrayList<FilterItem> arrayList = SpecialitySearchActivity.filterItems;
        Intrinsics.checkNotNullParameter(multiSelectAdapter, "$multiSelectAdapter");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int size = multiSelectAdapter.selectedId.size();
        for (int i = 0; i < size; i++) {
            // Duplicates are skipped, so confirming the same pick twice adds no second filter item
            // and no second log event.
            if (!SpecialitySearchActivity.selectedIds.contains(multiSelectAdapter.selectedId.get(i))) {
                SpecialitySearchActivity.selectedIds.add(multiSelectAdapter.selectedId.get(i));
                Object obj = multiSelectAdapter.selectedName.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "multiSelectAdapter.selectedName[i]");
                String str = (String) obj;
                Object obj2 = multiSelectAdapter.selectedId.get(i);
                Intrinsics.checkNotNullExpressionValue(obj2, "multiSelectAdapter.selectedId[i]");
                this$0.typeItem = new FilterItem(str, ((Number) obj2).intValue(), "type");
                BaseFilterAdapter filterAdapter = SpecialitySearchActivity.FilterAdapterHolder.getFilterAdapter();
                FilterItem filterItem = this$0.typeItem;
                if (filterItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeItem");
                    throw null;
                }
                filterAdapter.addFilter(filterItem);
                Object obj3 = multiSelectAdapter.selectedName.get(i);
                Intrinsics.checkNotNullExpressionValue(obj3, "multiSelectAdapter.selectedName[i]");
                AppAnalytics.logSearchEvent("Speciality search", "", "", "", (String) obj3, "spec");
            }
        }
        // For ids 3 and 7 the filter is "3,7", and an empty list gives an empty string.
        String join = TextUtils.join(",", SpecialitySearchActivity.selectedIds);
        Intrinsics.checkNotNullExpressionValue(join, "join(\",\", selectedItem)");
        SpecialitySearchActivity.typeFilter = join;
        // The reload keeps the current search term, the other three filters and the current page.
        this$0.loadBlogs(true, SpecialitySearchActivity.searchTerm, SpecialitySearchActivity.typeFilter, SpecialitySearchActivity.costFilter, SpecialitySearchActivity.skillsFilter, SpecialitySearchActivity.marketFilter, String.valueOf(this$0.page));
        ((RecyclerView) this$0.findCachedView(R.id.recycle_view)).scrollToPosition(1);
        dialog.dismiss();
    }

    /**
     * Arguments arrive as adapter, host, dialog, which is a different order from the field
     * declarations.
     */
    public SpecialitySelectListener(MultiSelectAdapter multiSelectAdapter, SpecialitySearchActivity specialitySearchActivity, AlertDialog dialog) {
        this.adapter = multiSelectAdapter;
        this.host = specialitySearchActivity;
        this.dialog = dialog;
    }
}
