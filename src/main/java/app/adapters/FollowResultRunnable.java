/*
 * Applies a follow/unfollow reply to one organization row. The reply message sets the
 * organization's followed flag, the button's text color and its label. "Followed" marks the
 * organization followed and shows the unfollow label in the accent color. "Un-followed" clears the
 * flag and shows the follow label in dark gray.
 */
package app.adapters;

import android.widget.TextView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.models.Organization;

import app.graphql.FollowUnfollowOrgMutation;
import util.ViewStyler;

import java.util.Objects;

public final class FollowResultRunnable implements Runnable {
    public final FollowUnfollowOrgMutation.Data result;
    public final Organization organization;
    public final OrganizationListAdapter.OrganizationHolder holder;
    public final OrganizationListAdapter owner;

    public FollowResultRunnable(FollowUnfollowOrgMutation.Data data, Organization organization, OrganizationListAdapter.OrganizationHolder organizationHolder, OrganizationListAdapter organizationListAdapter) {
        this.result = data;
        this.organization = organization;
        this.holder = organizationHolder;
        this.owner = organizationListAdapter;
    }

    @Override
    public final void run() {
        FollowUnfollowOrgMutation.Data result = this.result;
        Organization organization = this.organization;
        OrganizationListAdapter.OrganizationHolder holder = this.holder;
        OrganizationListAdapter owner = this.owner;
        // Objects.equals also accepts a null message; any message other than the two known ones
        // leaves both the model and the button untouched.
        if (Objects.equals(result.followUnfollowOrganization.getMessage(), "Followed")) {
            organization.setFollowed(true);
            // The flag and the label change together, so the button always offers the opposite of
            // the stored state.
            TextView followButton = holder.followButton;
            ViewStyler.applyTextColor(owner.context, R.color.accent, followButton);
            holder.followButton.setText(owner.context.getString(R.string.unfollow_organization));
        } else if (Objects.equals(result.followUnfollowOrganization.getMessage(), "Un-followed")) {
            organization.setFollowed(false);
            TextView followButton = holder.followButton;
            ViewStyler.applyTextColor(owner.context, R.color.dark_gray_text, followButton);
            holder.followButton.setText(owner.context.getString(R.string.follow_organization));
        }
    }
}
