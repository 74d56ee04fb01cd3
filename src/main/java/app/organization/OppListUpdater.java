package app.organization;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapters.OpportunityAdapter;
import com.apollographql.apollo.api.Response;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.org.OrganizationActivity;

import app.graphql.GetOppOfOrgQuery;

import java.util.ArrayList;

/**
 * Shows one page of an organization's opportunities and updates paging and the show-more button.
 */
public final class OppListUpdater implements Runnable {
    public final OrganizationActivity activity;

    public final boolean isApend;

    public final ArrayList list;

    public final Response response;

    public OppListUpdater(final OrganizationActivity organizationActivity, final boolean isApend, final ArrayList list, final Response response) {
        this.activity = organizationActivity;
        this.isApend = isApend;
        this.list = list;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OrganizationActivity activity = this.activity;
        ((CardView) activity.findCachedViewById(R.id.opp_info_empty)).setVisibility(8);
        ((CardView) activity.findCachedViewById(R.id.opp_info_2)).setVisibility(0);
        OpportunityAdapter adapter = activity.oppAdapter;
        if (this.isApend) {
            // The old size is where the new rows start; for example, 10 rows plus 5 added gives an
            // insert at 10 of 5 items.
            int size = adapter.getDataSet().size();
            adapter.getDataSet().addAll(this.list);
            adapter.notifyItemRangeInserted(size, adapter.getDataSet().size() - size);
        } else {
            adapter.setDataSet(this.list);
            adapter.notifyDataSetChanged();
        }
        // The page is counted even when nothing was appended, so the lastPage check sees the pages
        // loaded.
        // It takes the page this answer holds: "show more" adds 1 to it and asks for that one.
        activity.oppPage = ((GetOppOfOrgQuery.Data) this.response.getData()).getOpportunities().getPaginatorInfo().getCurrentPage();
        // More than five opportunities in total: offer to load the rest.
        if (((GetOppOfOrgQuery.Data) this.response.getData()).getOpportunities().getPaginatorInfo().getTotal() > 5) {
            ((TextView) activity.findCachedViewById(R.id.show_more_opp)).setVisibility(0);
        }
        int lastPage = ((GetOppOfOrgQuery.Data) this.response.getData()).getOpportunities().getPaginatorInfo().getLastPage();
        // Once the page count reaches lastPage, the button is hidden even if total is over five.
        if (activity.oppPage >= lastPage) {
            ((TextView) activity.findCachedViewById(R.id.show_more_opp)).setVisibility(8);
        }
    }
}
