/*
 * Runs one of three click behaviours, chosen by kind, on the two objects given at construction.
 * Kind 0 opens the store listing for the timeline activity's own package and then closes a dialog.
 * Kind 1 resets the opportunity search filters kept in OpportunitySearchActivity's static fields
 * and reloads the first page of results. Any other kind records a speciality component through
 * DbHelper and opens SpecialityActivity for a blog entry. Each branch casts first and second to
 * its own types, so the caller must pair each kind with matching objects or the click throws
 * ClassCastException.
 */
package app.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.models.BlogModel;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity;

import app.base.DbHelper;
import app.blog.BlogAdapter;
import com.apollographql.apollo.ApolloClient;
import text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * Object used by the chosen action: a TimelineActivity for kind 0, an
     * OpportunitySearchActivity for kind 1, and a BlogModel otherwise.
     */
    public final Object first;
    /**
     * Second object: a Dialog for kind 0, an ApolloClient for kind 1, and a BlogAdapter otherwise.
     */
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimelineActivity timelineActivity = (TimelineActivity) this.first;
                Dialog dialog = (Dialog) this.second;
                boolean active = TimelineActivity.isActive;
                // These Kotlin null checks throw at click time if either object is null; the
                // quoted names only label the error.
                Intrinsics.checkNotNullParameter(timelineActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                String packageName = timelineActivity.getPackageName();
                // Open the store app, falling back to the web page when no store app is installed.
                try {
                    // Both URIs end with this app's package name, so the listing that opens is the
                    // app's own.
                    timelineActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException unused) {
                    // If no app can handle the web URI either, this second exception is not caught
                    // and leaves onClick.
                    timelineActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                // The dialog closes only after a store or browser screen has started; an exception
                // above skips this step.
                dialog.dismiss();
                return;
            case 1:
                OpportunitySearchActivity opportunitySearchActivity = (OpportunitySearchActivity) this.first;
                ApolloClient graphQlClient = (ApolloClient) this.second;
                Intrinsics.checkNotNullParameter(opportunitySearchActivity, "this$0");
                Intrinsics.checkNotNullParameter(graphQlClient, "$graphQlClient");
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the empty-results layout is
                // hidden and the loader is shown while results reload.
                View noResultView = (RelativeLayout) opportunitySearchActivity.findCachedViewById(R.id.no_result_layout_view);
                // Throws if the cached lookup found no view with that id.
                Intrinsics.checkNotNull(noResultView);
                noResultView.setVisibility(8);
                View loadingView = opportunitySearchActivity.loadingView;
                // A null loadingView raises UninitializedPropertyAccessException naming the field,
                // before any filter state is touched.
                if (loadingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                loadingView.setVisibility(0);
                // The filters are static fields shared with the search screen, so the next load
                // reads whatever is cleared here; the filter adapter's selections are reset too.
                OpportunitySearchActivity.selectedOpportunityIds.clear();
                OpportunitySearchActivity.searchQuery = "";
                OpportunitySearchActivity.specialityIds.clear();
                OpportunitySearchActivity.eduLevelIds.clear();
                OpportunitySearchActivity.countryNames.clear();
                OpportunitySearchActivity.opportunityTypeIds.clear();
                OpportunitySearchActivity.FilterHolder.getFilterAdapter().resetSelections();
                OpportunitySearchActivity.selectedFilterItems.clear();
                OpportunitySearchActivity.nationalityNames.clear();
                OpportunitySearchActivity.fundingIds.clear();
                OpportunitySearchActivity.languageIds.clear();
                // Page 1 restarts paging from the beginning instead of continuing from the last
                // page loaded.
                OpportunitySearchActivity.pageNumber = 1;
                OpportunitySearchActivity.isOpenFilter = false;
                OpportunitySearchActivity.isFeaturedFilter = false;
                OpportunitySearchActivity.isRemoteFilter = false;
                OpportunitySearchActivity.isUpcomingFilter = false;
                OpportunitySearchActivity.isNoEduFilter = false;
                // The call receives the values just reset: an empty query, empty id and name
                // lists, page 1, and false remote, upcoming and no-education flags. isOpenFilter
                // and isFeaturedFilter are reset but not passed.
                opportunitySearchActivity.loadOpportunities(true, graphQlClient, OpportunitySearchActivity.searchQuery, OpportunitySearchActivity.specialityIds, OpportunitySearchActivity.countryNames, OpportunitySearchActivity.eduLevelIds, OpportunitySearchActivity.opportunityTypeIds, OpportunitySearchActivity.languageIds, OpportunitySearchActivity.fundingIds, OpportunitySearchActivity.nationalityNames, OpportunitySearchActivity.pageNumber, OpportunitySearchActivity.isRemoteFilter, OpportunitySearchActivity.isUpcomingFilter, OpportunitySearchActivity.isNoEduFilter);
                return;
            default:
                BlogModel blogModel = (BlogModel) this.first;
                BlogAdapter blogAdapter = (BlogAdapter) this.second;
                Intrinsics.checkNotNullParameter(blogModel, "$speciality");
                Intrinsics.checkNotNullParameter(blogAdapter, "this$0");
                // Records a Speciality/HorizontalList component whose query is type= plus the
                // category id, so id 7 gives "type=7". It also stores two titles that each end
                // with the category title and a space.
                new DbHelper().insertComponent(HomeSection.Speciality.name(), ListType.HorizontalList.name(),
                        StringBuilders.of("type=").append(blogModel.getCategory().getId()).toString(),
                        StringBuilders.of(" \u0623\u062d\u062f\u062b \u0627\u0644\u062a\u062e\u0635\u0635\u0627\u062a \u0641\u064a \u0645\u062c\u0627\u0644 ").append(blogModel.getCategory().getTitle()).append(' ').toString(),
                        StringBuilders.of(" Recent Specialities in ").append(blogModel.getCategory().getTitle()).append(' ').toString());
                Intent intent = new Intent(blogAdapter.context, SpecialityActivity.class);
                int defaultId = SpecialityActivity.DEFAULT_ID;
                // The blog entry's id goes under the speciality_id extra, and the adapter's
                // context starts the screen.
                intent.putExtra("speciality_id", blogModel.getId());
                blogAdapter.context.startActivity(intent);
                return;
        }
    }
}
