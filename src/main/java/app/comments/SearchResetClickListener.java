/*
 * Runs one of four click actions, chosen by classId; target and second are cast to the types that
 * branch expects. The actions are leaving a blog list for sign-up, resetting every opportunity
 * search filter and reloading the first page, opening an opportunity, and reloading a speciality
 * search page with empty filters. The filter reset writes static fields of
 * OpportunitySearchActivity, so all code reading those fields sees the cleared state. Those same
 * fields are then passed straight into loadOpportunities.
 */
package app.comments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.adapters.OpportunityAdapter;
import app.blog2.Blog;
import com.apollographql.apollo.ApolloClient;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity;

public final class SearchResetClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs.
    public final int classId;
    public final Object target;
    public final Object second;

    public SearchResetClickListener(int classId, Object target, Object second) {
        this.classId = classId;
        this.target = target;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.classId) {
            case 0:
                // Dismisses the dialog before sign-up opens. The adapter's context must be a
                // TimelineActivity, because it is cast and finished afterwards.
                Dialog dialog = (AlertDialog) this.target;
                BlogItemAdapter blogItemAdapter = (BlogItemAdapter) this.second;
                dialog.dismiss();
                Intent intent = new Intent(blogItemAdapter.context, (Class<?>) SignUpActivity.class);
                blogItemAdapter.context.startActivity(intent);
                ((TimelineActivity) blogItemAdapter.context).finish();
                return;
            case 1:
                OpportunitySearchActivity searchActivity = (OpportunitySearchActivity) this.target;
                ApolloClient graphQlClient = (ApolloClient) this.second;
                // Hides the empty-result panel and shows the loading view before the reload, so
                // the old no-result message disappears while results load.
                RelativeLayout relativeLayout = (RelativeLayout) searchActivity.findCachedView(R.id.no_result_layout_view);
                relativeLayout.setVisibility(View.GONE);
                View view = searchActivity.loadingView;
                view.setVisibility(View.VISIBLE);
                // Every filter collection and flag is reset and the page number goes back to 1, so
                // the next load starts from the first page with no filters.
                OpportunitySearchActivity.selectedOpportunityIds.clear();
                OpportunitySearchActivity.searchQuery = "";
                OpportunitySearchActivity.specialityIds.clear();
                OpportunitySearchActivity.eduLevelIds.clear();
                OpportunitySearchActivity.countryNames.clear();
                OpportunitySearchActivity.opportunityTypeIds.clear();
                // The filter adapter's selection is cleared too, so its state matches the emptied
                // id lists.
                OpportunitySearchActivity.FilterHolder.getFilterAdapter().clearSelection();
                OpportunitySearchActivity.selectedFilterItems.clear();
                OpportunitySearchActivity.nationalityNames.clear();
                OpportunitySearchActivity.fundingIds.clear();
                OpportunitySearchActivity.languageIds.clear();
                OpportunitySearchActivity.pageNumber = 1;
                OpportunitySearchActivity.isOpenFilter = false;
                OpportunitySearchActivity.isFeaturedFilter = false;
                OpportunitySearchActivity.isRemoteFilter = false;
                OpportunitySearchActivity.isUpcomingFilter = false;
                OpportunitySearchActivity.isNoEduFilter = false;
                // Passes true along with the just-reset statics. isOpenFilter and isFeaturedFilter
                // are reset above but are not among these arguments.
                searchActivity.loadOpportunities(true, graphQlClient, OpportunitySearchActivity.searchQuery, OpportunitySearchActivity.specialityIds, OpportunitySearchActivity.countryNames, OpportunitySearchActivity.eduLevelIds, OpportunitySearchActivity.opportunityTypeIds, OpportunitySearchActivity.languageIds, OpportunitySearchActivity.fundingIds, OpportunitySearchActivity.nationalityNames, OpportunitySearchActivity.pageNumber, OpportunitySearchActivity.isRemoteFilter, OpportunitySearchActivity.isUpcomingFilter, OpportunitySearchActivity.isNoEduFilter);
                return;
            case 2:
                OpportunityAdapter opportunityAdapter = (OpportunityAdapter) this.target;
                Blog opportunity = (Blog) this.second;
                opportunityAdapter.openOpportunity(opportunity);
                return;
            // Any classId other than 0 to 2 reloads speciality blogs. Here second must be a String
            // page value, which is passed with true and five empty filter strings.
            default:
                SpecialitySearchActivity specialityActivity = (SpecialitySearchActivity) this.target;
                String page = (String) this.second;
                specialityActivity.loadBlogs(true, "", "", "", "", "", page);
                RelativeLayout relativeLayout2 = (RelativeLayout) specialityActivity.findCachedView(R.id.no_result_layout_view);
                relativeLayout2.setVisibility(View.GONE);
                return;
        }
    }
}
