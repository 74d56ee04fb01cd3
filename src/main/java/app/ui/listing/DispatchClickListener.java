/*
 * Click listener that picks one of two actions by kind, casting target and argument to the types
 * that action needs.
 */
package app.ui.listing;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapters.OrganizationListAdapter;

import com.nortetra.androidfor9a.models.Organization;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0: target is an AlertDialog and argument a JobsAdapter whose context must be an
            // OpportunitySearchActivity; the dialog closes, SignUpActivity starts, and the search
            // activity finishes.
            case 0:
                AlertDialog alertDialog = (AlertDialog) target;
                JobsAdapter jobsAdapter = (JobsAdapter) argument;
                alertDialog.dismiss();
                jobsAdapter.context.startActivity(new Intent(jobsAdapter.context, SignUpActivity.class));
                ((OpportunitySearchActivity) jobsAdapter.context).finish();
                return;
            default:
                // Any other kind: target is an OrganizationListAdapter and argument the clicked
                // Organization, whose id and category id are passed as strings to
                // openOrganization.
                OrganizationListAdapter organizationListAdapter = (OrganizationListAdapter) target;
                Organization organization = (Organization) argument;
                String organizationId = String.valueOf(organization.getId());
                String categoryId = String.valueOf(organization.getCategory().getId$app_release());
                organizationListAdapter.openOrganization(organizationId, categoryId);
                return;
        }
    }
}
