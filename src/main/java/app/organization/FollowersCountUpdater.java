/*
 * Copies the items held by an OrganizationActivity into a FollowersAdapter, redraws it and writes
 * the follower total given at construction into the count label. When the activity holds no items,
 * the adapter and label are left as they were.
 */
package app.organization;

import android.widget.TextView;

import app.adapters.FollowersAdapter;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.org.OrganizationActivity;

public final class FollowersCountUpdater implements Runnable {
    public final OrganizationActivity activity;

    public final FollowersAdapter followersAdapter;

    public final int totalCount;

    public FollowersCountUpdater(final OrganizationActivity organizationActivity, final FollowersAdapter followersAdapter, final int n) {
        this.activity = organizationActivity;
        this.followersAdapter = followersAdapter;
        // The label shows this number, not the list size; with 40 followers and 10 loaded it still
        // reads 40.
        this.totalCount = n;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OrganizationActivity activity = this.activity;
        if (!activity.getItems().isEmpty()) {
            this.followersAdapter.setDataSet(activity.getItems());
            this.followersAdapter.notifyDataSetChanged();
            ((TextView) activity.findCachedViewById(R.id.followers_count))
                    .setText(activity.getString(R.string.followers_count, Integer.valueOf(this.totalCount)));
        }
    }
}
