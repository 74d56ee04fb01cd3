/*
 * Sends the tapped sort option back as SortBy's result: its position plus the id and title at that
 * index of sortOptions go into an Intent with result code 123, the choice is logged and the screen
 * finishes.
 */
package app.opportunity.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.opportunity.filter.SortBy;

import app.base.AppAnalytics;

public final class SortItemClickListener implements AdapterView.OnItemClickListener {

    public final SortBy sortBy;

    public SortItemClickListener(SortBy sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SortBy sortBy = this.sortBy;
        int defaultSortId = SortBy.defaultSortId;
        Intent intent = new Intent();
        intent.putExtra("pos", position);
        // The position indexes sortOptions directly, so the list must be in the order of the rows
        // shown.
        intent.putExtra("id", sortBy.sortOptions.get(position).getId());
        intent.putExtra("title", sortBy.sortOptions.get(position).getTitle());
        boolean isInForeground = OpportunitySearchActivity.isInForeground;
        // setResult comes before finish so the result is delivered as the activity closes.
        sortBy.setResult(123, intent);
        // The title is appended with no space, so a title Date logs "Sort OppDate".
        AppAnalytics.logPageView("Sort Opp" + sortBy.sortOptions.get(position).getTitle());
        sortBy.finish();
    }

}
