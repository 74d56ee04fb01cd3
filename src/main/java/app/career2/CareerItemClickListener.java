package app.career2;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiSelectAdapter;
import app.base.DbHelper;
import app.collections.ListHelpersKt;
import app.dialog.AppDialog;
import app.filter.FilterItem;
import app.home.HomeSection;
import app.home.ListType;
import app.runtime.ArgChecksKt;
import app.runtime.MutableValue;
import app.speciality.SpecialityFragment;

import com.nortetra.androidfor9a.career.CareerDetailsActivity;
import com.nortetra.androidfor9a.models.Career;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import java.util.ArrayList;

/**
 * One click handler shared by two screens; kind picks the branch and fixes what host, target and
 * payload must be cast to.
 */
public final class CareerItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter host;
    public final Object target;
    public final Object payload;

    public CareerItemClickListener(RecyclerView.Adapter adapter, Object target, Object payload, int kind) {
        this.kind = kind;
        this.host = adapter;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the filter branch, so an unknown kind never falls through
        // silently.
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException if the constructor arguments do not match the
                // kind.
                CareerAdapter careerAdapter = (CareerAdapter) this.host;
                Career career = (Career) this.target;
                MutableValue color = (MutableValue) this.payload;
                ArgChecksKt.checkNotNullParameter(careerAdapter, "this$0");
                ArgChecksKt.checkNotNullParameter(career, "$obj");
                ArgChecksKt.checkNotNullParameter(color, "$color");
                // Set before the insert and the launch so the adapter already counts as selectable
                // while the details screen opens.
                careerAdapter.selectable = true;
                // Records the career list as a component with an empty id, as the last career
                // filter carries no value.
                careerAdapter.helper.insertComponent(HomeSection.Career.name(),
                        ListType.Career.name(), "", " اقرأ عن أحدث الوظائف ",
                        "Read about Recent jobs");
                Intent intent = new Intent(careerAdapter.context, CareerDetailsActivity.class);
                // Read only; the value is not passed in the intent.
                int NO_VALUE = CareerDetailsActivity.NO_VALUE;
                intent.putExtra("career_id", career.getId$app_release());
                intent.putExtra("career_title", career.getTitle$app_release());
                intent.putExtra("career_url", career.getUrl$app_release());
                // The cast fails unless the color holder was filled with a String.
                intent.putExtra("career_color", (String) color.value);
                careerAdapter.context.startActivity(intent);
                return;
            default:
                // Filter branch: the host must be a MultiSelectAdapter, the target a FilterBy and
                // the payload an AlertDialog.
                MultiSelectAdapter multiSelectAdapter = (MultiSelectAdapter) this.host;
                FilterBy filterBy = (FilterBy) this.target;
                AppDialog alertDialog = (AlertDialog) this.payload;
                ArrayList<Country> countries = FilterBy.countries;
                ArgChecksKt.checkNotNullParameter(multiSelectAdapter, "$multiSelectAdapter");
                ArgChecksKt.checkNotNullParameter(filterBy, "this$0");
                ArgChecksKt.checkNotNullParameter(alertDialog, "$alertDialog");
                ArrayList<FilterItem> filterItems = SpecialityFragment.filterItems;
                ArrayList<Integer> arrayList = multiSelectAdapter.selectedIds;
                ArgChecksKt.checkNotNullParameter(arrayList, "<set-?>");
                // Stores the adapter's own lists, not copies, so later changes to the adapter's
                // selection show up in SpecialityFragment too.
                SpecialityFragment.skillsIds = arrayList;
                ArrayList<String> arrayList2 = multiSelectAdapter.selectedNames;
                ArgChecksKt.checkNotNullParameter(arrayList2, "<set-?>");
                SpecialityFragment.skillsNames = arrayList2;
                // Id, Arabic and English titles all use one element of the stored lists; their
                // result on an empty selection depends on elementOf.
                DbHelper.insertComponent(HomeSection.Speciality.name(),
                        ListType.HorizontalList.name(),
                        "skills=" + ((Number) ListHelpersKt.elementOf(SpecialityFragment.skillsIds)).intValue(),
                        " تخصصات تتطلب مهارة  " + ListHelpersKt.elementOf(SpecialityFragment.skillsNames),
                        " Specialities with skill " + ListHelpersKt.elementOf(SpecialityFragment.skillsNames));
                // Dismissed last so the selection is stored before the dialog closes.
                alertDialog.dismiss();
                return;
        }
    }
}
