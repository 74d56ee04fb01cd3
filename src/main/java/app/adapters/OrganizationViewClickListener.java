/*
 * Opens an organization from its list row by handing its id and its category's id, both as
 * strings, to the adapter.
 */
package app.adapters;

import android.view.View;

import com.nortetra.androidfor9a.models.Organization;

public final class OrganizationViewClickListener implements View.OnClickListener {
    public final OrganizationListAdapter owner;
    public final Organization organization;

    public OrganizationViewClickListener(OrganizationListAdapter organizationListAdapter, Organization organization) {
        this.owner = organizationListAdapter;
        this.organization = organization;
    }

    @Override
    public final void onClick(View view) {
        OrganizationListAdapter owner = this.owner;
        Organization organization = this.organization;
        // String.valueOf turns both ids into text, so the adapter receives strings whatever the
        // ids' types.
        owner.openOrganization(String.valueOf(organization.getId()), String.valueOf(organization.getCategory().getId$app_release()));
    }
}
