/*
 * A click listener for navigation, shared in the same way: caseIndex picks the action and target
 * is cast to the screen or dialog it acts on. The actions open the career directory with its
 * search filters reset, open the password-change screen, open search on the tab that matches the
 * visible fragment, leave the opportunity search for the timeline, close a dialog, or open the
 * speciality filter screen. Several branches read or write static fields on activity classes, so
 * their effect reaches beyond the clicked screen.
 */
package app.career;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nortetra.androidfor9a.career.CareerDirectoryActivity;
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity;
import com.nortetra.androidfor9a.drawer.SettingActivity;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;
import com.nortetra.androidfor9a.search.SearchActivity;
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity;

import app.jobs.JobsFragment;
import app.organization.OrganizationDirectoryFragment;
import app.screens.BlogFragment;
import app.speciality.SpecialityFragment;

import app.model2.FilterItem;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Dispatches a click to one of six navigation branches fixed when the listener is built.
 */
public final class NavClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 pick a named case; every other value falls to the SpecialitySearchActivity
     * branch.
     */
    public final int caseIndex;
    /**
     * Cast on every click to the type the chosen case needs, so it must match caseIndex.
     */
    public final Object target;

    public NavClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                CareerFragment careerFragment = (CareerFragment) this.target;
                int defaultCode = CareerFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(careerFragment, "this$0");
                // The keyword and filter lists are static on CareerDirectoryActivity, so they are
                // reset here before the activity starts, and the directory opens without filters
                // from an earlier visit.
                CareerDirectoryActivity.searchKeyword = "";
                CareerDirectoryActivity.selectedFields.clear();
                CareerDirectoryActivity.selectedTypes.clear();
                CareerDirectoryActivity.selectedSalaries.clear();
                CareerDirectoryActivity.selectedDemands.clear();
                CareerDirectoryActivity.selectedScientifics.clear();
                CareerDirectoryActivity.selectedScientifics.clear();
                CareerDirectoryActivity.selectedSkills.clear();
                careerFragment.startActivity(new Intent(careerFragment.requireContext(), CareerDirectoryActivity.class));
                return;
            case 1:
                SettingActivity settingActivity = (SettingActivity) this.target;
                int settingCode = SettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, ChangePasswordActivity.class);
                // isEmail is passed as false to ChangePasswordActivity.
                intent.putExtra("isEmail", false);
                settingActivity.startActivity(intent);
                return;
            case 2:
                TimelineActivity timelineActivity = (TimelineActivity) this.target;
                boolean isActive = TimelineActivity.isActive;
                Intrinsics.checkNotNullParameter(timelineActivity, "this$0");
                Intent intent2 = new Intent(timelineActivity, SearchActivity.class);
                // The visible fragment picks the search tab: JobsFragment 1, BlogFragment 2,
                // SpecialityFragment 3, CareerFragment 4, OrganizationDirectoryFragment 5. Any
                // other fragment, or null, falls through every instanceof test to tab 0.
                Fragment fragment = timelineActivity.currentFragment;
                if (fragment instanceof JobsFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TabNumber", 1);
                    intent2.putExtras(bundle);
                } else if (fragment instanceof BlogFragment) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("TabNumber", 2);
                    intent2.putExtras(bundle2);
                } else if (fragment instanceof SpecialityFragment) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("TabNumber", 3);
                    intent2.putExtras(bundle3);
                } else if (fragment instanceof CareerFragment) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("TabNumber", 4);
                    intent2.putExtras(bundle4);
                } else if (fragment instanceof OrganizationDirectoryFragment) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("TabNumber", 5);
                    intent2.putExtras(bundle5);
                } else {
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("TabNumber", 0);
                    intent2.putExtras(bundle6);
                }
                // Search opens with a slide-in-left and slide-out-right animation, and the
                // keyboard is hidden after the launch.
                timelineActivity.startActivity(intent2, ActivityOptionsCompat.makeCustomAnimation(timelineActivity, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
                timelineActivity.hideKeyboard();
                return;
            case 3:
                OpportunitySearchActivity opportunitySearchActivity = (OpportunitySearchActivity) this.target;
                boolean isInForeground = OpportunitySearchActivity.isInForeground;
                Intrinsics.checkNotNullParameter(opportunitySearchActivity, "this$0");
                // Both paths clear the static isInForeground flag before finishing. When
                // TimelineActivity.isActive is false, a TimelineActivity is started before this
                // activity finishes.
                if (TimelineActivity.isActive) {
                    OpportunitySearchActivity.isInForeground = false;
                    opportunitySearchActivity.finish();
                } else {
                    OpportunitySearchActivity.isInForeground = false;
                    opportunitySearchActivity.startActivity(new Intent(opportunitySearchActivity, TimelineActivity.class));
                    opportunitySearchActivity.finish();
                }
                return;
            case 4:
                AlertDialog alertDialog = (AlertDialog) this.target;
                ArrayList<Country> arrayList = FilterBy.countries;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // Case 4 only closes the dialog.
                alertDialog.dismiss();
                return;
            default:
                SpecialitySearchActivity specialitySearchActivity = (SpecialitySearchActivity) this.target;
                ArrayList<FilterItem> arrayList2 = SpecialitySearchActivity.filterItems;
                Intrinsics.checkNotNullParameter(specialitySearchActivity, "this$0");
                // The "filter" extra set to "speciality" is the only input passed to FilterBy
                // here.
                Intent intent3 = new Intent(specialitySearchActivity, FilterBy.class);
                intent3.putExtra("filter", "speciality");
                specialitySearchActivity.startActivity(intent3);
                return;
        }
    }
}
