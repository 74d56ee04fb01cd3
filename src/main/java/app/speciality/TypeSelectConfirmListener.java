/*
 * Confirms the type multi-select dialog of the speciality fragment. New ids from the adapter are
 * merged into the fragment's static selectedIds, and each one is shown as a "type" filter item and
 * logged, while the joined list becomes typeFilter. When the adapter holds any selection, a
 * Speciality component with a horizontal list is also stored from its last entry. The list then
 * reloads and the dialog closes.
 */
package app.speciality;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;

import app.base.ActionActivity;
import app.base.AppAnalytics;
import app.base.DbHelper;
import app.ui.selection.BaseFilterAdapter;
import app.home.HomeSection;
import app.home.ListType;
import app.model2.FilterItem;
import app.list.MultiSelectAdapter;
import text.StringBuilders;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TypeSelectConfirmListener implements View.OnClickListener {
    /**
     * selectedId and selectedName are read as parallel lists by index, so they must stay the same
     * length.
     */
    public final MultiSelectAdapter adapter;
    public final AlertDialog dialog;
    public final SpecialityFragment host;

    @Override
    public final void onClick(View v) {
        MultiSelectAdapter multiSelectAdapter = this.adapter;
        SpecialityFragment this$0 = this.host;
        Dialog dialog = this.dialog;
        ArrayList<FilterItem> arrayList = SpecialityFragment.filterItems;
        Intrinsics.checkNotNullParameter(multiSelectAdapter, "$multiSelectAdapter");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int size = multiSelectAdapter.selectedId.size();
        for (int i = 0; i < size; i++) {
            // An id already in selectedIds is skipped entirely and gets no second filter item or
            // analytics event.
            if (!SpecialityFragment.selectedIds.contains(multiSelectAdapter.selectedId.get(i))) {
                SpecialityFragment.selectedIds.add(multiSelectAdapter.selectedId.get(i));
                Object obj = multiSelectAdapter.selectedName.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "multiSelectAdapter.selectedName[i]");
                String str = (String) obj;
                Object obj2 = multiSelectAdapter.selectedId.get(i);
                Intrinsics.checkNotNullExpressionValue(obj2, "multiSelectAdapter.selectedId[i]");
                this$0.categoryItem = new FilterItem(str, ((Number) obj2).intValue(), "type");
                BaseFilterAdapter filterAdapter = SpecialityFragment.FilterHolder.getFilterAdapter();
                FilterItem filterItem = this$0.categoryItem;
                if (filterItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeItem");
                    throw null;
                }
                filterAdapter.addFilter(filterItem);
                ActionActivity actionActivity = this$0.activityHelper;
                Object obj3 = multiSelectAdapter.selectedName.get(i);
                Intrinsics.checkNotNullExpressionValue(obj3, "multiSelectAdapter.selectedName[i]");
                String t = (String) obj3;
                actionActivity.getClass();
                AppAnalytics.logSearchEvent("Speciality search", "", "", "", t, "spec");
            }
        }
        // Every id merged so far is joined, not just this dialog's picks, so ids 2 and then 5 give
        // "2,5".
        String join = TextUtils.join(",", SpecialityFragment.selectedIds);
        Intrinsics.checkNotNullExpressionValue(join, "join(\",\", selectedItem)");
        SpecialityFragment.typeFilter = join;
        ActionActivity actionActivity2 = this$0.activityHelper;
        String name = HomeSection.Speciality.name();
        String name2 = ListType.HorizontalList.name();
        // The check is on the adapter's current selection, so re-confirming ids that were all
        // duplicates still stores a component, while an empty selection stores none.
        if (!multiSelectAdapter.selectedId.isEmpty()) {
            // With a last selected id of 12 and name N, the query is "type=12", the first title is
            // an Arabic phrase followed by N, and the second is " Specialities in N".
            StringBuilder c10 = StringBuilders.newBuilder("type=");
            c10.append(((Number) kotlin.collections.CollectionsKt.last(multiSelectAdapter.selectedId)).intValue());
            String sb2 = c10.toString();
            StringBuilder c11 = StringBuilders.newBuilder(" تخصصات في مجال ");
            c11.append(kotlin.collections.CollectionsKt.last(multiSelectAdapter.selectedName));
            String sb3 = c11.toString();
            StringBuilder c12 = StringBuilders.newBuilder(" Specialities in ");
            c12.append(kotlin.collections.CollectionsKt.last(multiSelectAdapter.selectedName));
            String sb4 = c12.toString();
            actionActivity2.getClass();
            DbHelper.insertComponent(name, name2, sb2, sb3, sb4);
        }
        // The reload uses the fragment's current search term, filters and page.
        this$0.loadBlogs(true, SpecialityFragment.searchTerm, SpecialityFragment.typeFilter, SpecialityFragment.costFilter, SpecialityFragment.skillsFilter, SpecialityFragment.marketFilter, String.valueOf(this$0.page));
        ((RecyclerView) this$0.findViewCached(R.id.recycle_view)).scrollToPosition(1);
        dialog.dismiss();
    }

    /**
     * Arguments arrive as adapter, host, dialog, which is a different order from the field
     * declarations.
     */
    public TypeSelectConfirmListener(MultiSelectAdapter multiSelectAdapter, SpecialityFragment specialityFragment, AlertDialog dialog) {
        this.adapter = multiSelectAdapter;
        this.host = specialityFragment;
        this.dialog = dialog;
    }
}
