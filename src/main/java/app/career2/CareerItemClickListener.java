/*
 * Serves two kinds of click with one class: kind 0 opens a career's details, and any other kind
 * saves a skills selection for SpecialityFragment. The host, target and payload are cast to
 * different types per kind. A listener must therefore be built with the objects its kind expects,
 * or the casts throw ClassCastException. Both paths record a home component through DbHelper
 * before leaving the screen or closing the dialog.
 */
package app.career2;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.list.MultiSelectAdapter;
import app.base.DbHelper;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.AlertDialog;
import app.model2.FilterItem;
import app.home.HomeSection;
import app.home.ListType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.speciality.SpecialityFragment;

import com.nortetra.androidfor9a.career.CareerDetailsActivity;
import com.nortetra.androidfor9a.models.Career;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import java.util.ArrayList;

public final class CareerItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * CareerAdapter for kind 0, MultiSelectAdapter for any other kind.
     */
    public final RecyclerView.Adapter host;
    /**
     * Career for kind 0, FilterBy otherwise.
     */
    public final Object target;
    /**
     * Ref.ObjectRef holding the color String for kind 0, AlertDialog otherwise.
     */
    public final Object payload;

    public CareerItemClickListener(RecyclerView.Adapter adapter, Object target, Object payload, int kind) {
        this.kind = kind;
        this.host = adapter;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CareerAdapter careerAdapter = (CareerAdapter) this.host;
                Career career = (Career) this.target;
                Ref.ObjectRef color = (Ref.ObjectRef) this.payload;
                Intrinsics.checkNotNullParameter(careerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(career, "$obj");
                Intrinsics.checkNotNullParameter(color, "$color");
                careerAdapter.selectable = true;
                // Records a general Career component with an empty id, unlike the filter
                // listeners, which put the first selected id into it.
                careerAdapter.helper.insertComponent(HomeSection.Career.name(),
                        ListType.Career.name(), "", " اقرأ عن أحدث الوظائف ",
                        "Read about Recent jobs");
                Intent intent = new Intent(careerAdapter.context, CareerDetailsActivity.class);
                int NO_VALUE = CareerDetailsActivity.NO_VALUE;
                intent.putExtra("career_id", career.getId$app_release());
                intent.putExtra("career_title", career.getTitle$app_release());
                intent.putExtra("career_url", career.getUrl$app_release());
                // The color is read from the shared ref at click time, so whatever was last stored
                // in it is the value sent.
                intent.putExtra("career_color", (String) color.element);
                careerAdapter.context.startActivity(intent);
                return;
            default:
                MultiSelectAdapter multiSelectAdapter = (MultiSelectAdapter) this.host;
                FilterBy filterBy = (FilterBy) this.target;
                AlertDialog alertDialog = (AlertDialog) this.payload;
                ArrayList<Country> countries = FilterBy.countries;
                Intrinsics.checkNotNullParameter(multiSelectAdapter, "$multiSelectAdapter");
                Intrinsics.checkNotNullParameter(filterBy, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                ArrayList<FilterItem> filterItems = SpecialityFragment.filterItems;
                ArrayList<Integer> arrayList = multiSelectAdapter.selectedIds;
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                // Assigns the adapter's own lists, not copies, so later changes to the adapter's
                // selection show through SpecialityFragment.skillsIds and skillsNames.
                SpecialityFragment.skillsIds = arrayList;
                ArrayList<String> arrayList2 = multiSelectAdapter.selectedNames;
                Intrinsics.checkNotNullParameter(arrayList2, "<set-?>");
                SpecialityFragment.skillsNames = arrayList2;
                // Id, Arabic and English titles all use one element of the stored lists; their
                // result is recorded only for a selection that is not empty.
                if (!SpecialityFragment.skillsIds.isEmpty()) {
                    // Example: ids [9, 14] with names [A, B] record "skills=9" and titles that
                    // name A only.
                    DbHelper.insertComponent(HomeSection.Speciality.name(),
                            ListType.HorizontalList.name(),
                            "skills=" + ((Number) CollectionsKt.first(SpecialityFragment.skillsIds)).intValue(),
                            " تخصصات تتطلب مهارة  " + CollectionsKt.first(SpecialityFragment.skillsNames),
                            " Specialities with skill " + CollectionsKt.first(SpecialityFragment.skillsNames));
                }
                // The dialog closes whether or not a component was recorded.
                alertDialog.dismiss();
                return;
        }
    }
}
