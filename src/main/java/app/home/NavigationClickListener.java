/*
 * Runs one of four click behaviours, chosen by kind, on the two objects given at construction.
 * Kind 0 closes a dialog and finishes the timeline activity. Kind 1 handles a category tap: it
 * resets the static filters of either the career directory or the opportunity search, records the
 * choice through the adapter's tracker and opens the matching screen. Kind 2 closes an alert and
 * moves from an organization screen to sign-up. Any other kind shares a blog entry's URL. Each
 * branch casts first and second to its own types, so kind and objects must match.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nortetra.androidfor9a.career.CareerDirectoryActivity;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.models.BlogModel;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.org.OrganizationActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;

import app.adapters.OpportunityAdapter;
import app.base.ActionActivity;
import app.blog.BlogAdapter;
import app.blog2.Item;
import app.listeners2.CategoryAdapter;
import text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * Object used by the chosen action: a Dialog for kind 0, a CategoryAdapter for 1, an
     * AlertDialog for 2, and a BlogAdapter otherwise.
     */
    public final Object first;
    /**
     * Second object: a TimelineActivity for kind 0, an Item for 1, an OpportunityAdapter for 2,
     * and a BlogModel otherwise.
     */
    public final Object second;

    public NavigationClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.first;
                TimelineActivity timelineActivity = (TimelineActivity) this.second;
                boolean active = TimelineActivity.isActive;
                // Each Kotlin null check throws at click time if its object is null; the quoted
                // names only label the error.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(timelineActivity, "this$0");
                dialog.dismiss();
                timelineActivity.finish();
                return;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.first;
                Item item = (Item) this.second;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$category");
                // showJobLabel picks the destination: the career directory when it is set, and
                // opportunity search otherwise.
                if (categoryAdapter.showJobLabel) {
                    Intent intent = new Intent(categoryAdapter.context, CareerDirectoryActivity.class);
                    // The directory's filters live in static fields, so they are cleared first;
                    // this category is then added below as the only selected field.
                    CareerDirectoryActivity.searchKeyword = "";
                    CareerDirectoryActivity.selectedFields.clear();
                    CareerDirectoryActivity.selectedTypes.clear();
                    CareerDirectoryActivity.selectedSalaries.clear();
                    CareerDirectoryActivity.selectedDemands.clear();
                    CareerDirectoryActivity.selectedScientifics.clear();
                    CareerDirectoryActivity.selectedScientifics.clear();
                    CareerDirectoryActivity.selectedSkills.clear();
                    // Records a Career/Grid component whose query is type= plus the category id,
                    // so id "12" gives "type=12"; both titles are built from the category title.
                    categoryAdapter.tracker.insertComponent(HomeSection.Career.name(), ListType.Grid.name(),
                            StringBuilders.of("type=").append(item.id).toString(),
                            StringBuilders.finish(StringBuilders.of(" \u0627\u0642\u0631\u0623 \u0639\u0646 \u0623\u062d\u062f\u062b \u0627\u0644\u0648\u0638\u0627\u0626\u0641 \u0641\u064a \u0645\u062c\u0627\u0644 "), item.title, ' '),
                            StringBuilders.of("Read about Recent jobs in ").append(item.title).append(' ').toString());
                    // item.id is a string, and parseInt throws NumberFormatException for a
                    // non-numeric id. That happens after the component above is recorded and
                    // before the screen opens.
                    CareerDirectoryActivity.selectedFields.add(Integer.valueOf(Integer.parseInt(item.id)));
                    categoryAdapter.dataSet.indexOf(item);
                    categoryAdapter.context.startActivity(intent);
                } else {
                    Intent intent2 = new Intent(categoryAdapter.context, OpportunitySearchActivity.class);
                    // Unlike the career branch, this one writes the category into no static list;
                    // it travels as intent extras below.
                    OpportunitySearchActivity.searchHistory.clear();
                    OpportunitySearchActivity.specialityIds.clear();
                    OpportunitySearchActivity.eduLevelIds.clear();
                    OpportunitySearchActivity.countryNames.clear();
                    OpportunitySearchActivity.opportunityTypeIds.clear();
                    OpportunitySearchActivity.languageIds.clear();
                    OpportunitySearchActivity.fundingIds.clear();
                    OpportunitySearchActivity.nationalityNames.clear();
                    OpportunitySearchActivity.searchQuery = "";
                    OpportunitySearchActivity.isOpenFilter = false;
                    OpportunitySearchActivity.isRemoteFilter = false;
                    OpportunitySearchActivity.isUpcomingFilter = false;
                    OpportunitySearchActivity.isFeaturedFilter = false;
                    OpportunitySearchActivity.isNoEduFilter = false;
                    // The id is put as its string, not as a parsed number, next to the title.
                    intent2.putExtra("category_id", item.id);
                    intent2.putExtra("category_title", item.title);
                    // This query uses the form category: plus id, so id "12" gives "category:12".
                    categoryAdapter.tracker.insertComponent(HomeSection.Opportunity.name(), ListType.Grid.name(),
                            StringBuilders.of("category:").append(item.id).toString(),
                            StringBuilders.finish(StringBuilders.of(" \u0623\u062d\u062f\u062b \u0627\u0644\u0641\u0631\u0635 \u0641\u064a \u0645\u062c\u0627\u0644 "), item.title, ' '),
                            StringBuilders.of(" Recent opportunity in ").append(item.title).append(' ').toString());
                    categoryAdapter.dataSet.indexOf(item);
                    categoryAdapter.context.startActivity(intent2);
                }
                return;
            case 2:
                AlertDialog alertDialog = (AlertDialog) this.first;
                OpportunityAdapter opportunityAdapter = (OpportunityAdapter) this.second;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(opportunityAdapter, "this$0");
                // The alert closes first, then sign-up starts from the adapter's context.
                alertDialog.dismiss();
                Intent intent3 = new Intent(opportunityAdapter.context, SignUpActivity.class);
                opportunityAdapter.context.startActivity(intent3);
                ((OrganizationActivity) opportunityAdapter.context).finish();
                return;
            default:
                BlogAdapter blogAdapter = (BlogAdapter) this.first;
                BlogModel blogModel = (BlogModel) this.second;
                Intrinsics.checkNotNullParameter(blogAdapter, "this$0");
                Intrinsics.checkNotNullParameter(blogModel, "$speciality");
                int noRequest = ActionActivity.NO_REQUEST;
                // Passes the blog entry's URL and the adapter's context to ActionActivity's share
                // helper.
                ActionActivity.BlogActions.shareViaChooser(blogAdapter.context, blogModel.getUrl());
                return;
        }
    }
}
