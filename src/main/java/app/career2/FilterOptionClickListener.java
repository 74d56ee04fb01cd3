/*
 * Opens the multi-select dialog for the filter row that was clicked. The FilterItem's detail key
 * picks a localized title, one of the FilterAdapter's option lists and the matching static
 * selection list on CareerDirectoryActivity. The same key and the row position are passed on to
 * showMultiSelectDialog. A detail that matches no case does nothing.
 */
package app.career2;

import android.view.View;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.career.CareerDirectoryActivity;

import app.model2.FilterItem;

import kotlin.jvm.internal.Intrinsics;

public final class FilterOptionClickListener implements View.OnClickListener {
    /**
     * Its detail field is the key matched in onClick.
     */
    public final FilterItem filter;

    @Override
    public final void onClick(View view) {
        // A String switch compares with equals, and a null detail throws NullPointerException
        // here.
        switch (this.filter.detail) {
            case "careerField":
                String string = this.fragment.context.getResources().getString(R.string.speciality);
                // Throws if getString returns null, so the dialog never receives a null title.
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.speciality)");
                // The static selection list is passed by reference, so the dialog works on the
                // same list that ApplyFilterClickListener merges into and
                // ClearSelectionClickListener empties.
                this.fragment.showMultiSelectDialog(string, this.fragment.stageFilters, this.position,
                        CareerDirectoryActivity.selectedFields, "careerField");
                break;
            case "careerType":
                String string2 = this.fragment.context.getResources().getString(R.string.job_type);
                Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getString(R.string.job_type)");
                this.fragment.showMultiSelectDialog(string2, this.fragment.industryFilters, this.position,
                        CareerDirectoryActivity.selectedTypes, "careerType");
                break;
            case "careerDemand":
                String string3 = this.fragment.context.getResources().getString(R.string.work_demand);
                Intrinsics.checkNotNullExpressionValue(string3, "context.resources.getString(R.string.work_demand)");
                this.fragment.showMultiSelectDialog(string3, this.fragment.experienceFilters, this.position,
                        CareerDirectoryActivity.selectedDemands, "careerDemand");
                break;
            case "careerSalary":
                String string4 = this.fragment.context.getResources().getString(R.string.expected_salary);
                Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getStr…R.string.expected_salary)");
                this.fragment.showMultiSelectDialog(string4, this.fragment.regionFilters, this.position,
                        CareerDirectoryActivity.selectedSalaries, "careerSalary");
                break;
            case "careerSkills":
                String string5 = this.fragment.context.getResources().getString(R.string.required_skills);
                Intrinsics.checkNotNullExpressionValue(string5, "context.resources.getStr…R.string.required_skills)");
                this.fragment.showMultiSelectDialog(string5, this.fragment.skillFilters, this.position,
                        CareerDirectoryActivity.selectedSkills, "careerSkills");
                break;
            case "careerScientific":
                String string6 = this.fragment.context.getResources().getString(R.string.scientific_orientation);
                Intrinsics.checkNotNullExpressionValue(string6, "context.resources.getStr…g.scientific_orientation)");
                // Each key passes its own option list and selection list as written here; a new
                // key needs a matching case in both the apply and clear listeners.
                this.fragment.showMultiSelectDialog(string6, this.fragment.salaryFilters, this.position,
                        CareerDirectoryActivity.selectedScientifics, "careerScientific");
                break;
        }
    }

    /**
     * Argument order is filter, adapter, position; the adapter is kept in the field named
     * fragment.
     */
    public FilterOptionClickListener(FilterItem filter, FilterAdapter fragment2, int position) {
        this.filter = filter;
        this.fragment = fragment2;
        this.position = position;
    }

    public final FilterAdapter fragment;
    /**
     * Row index in the adapter, forwarded unchanged to showMultiSelectDialog.
     */
    public final int position;
}
