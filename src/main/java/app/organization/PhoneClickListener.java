/*
 * Click listener that passes the given Organization's phone number to
 * OrganizationActivity.callPhone. The number is read at click time, not when the listener is
 * built.
 */
package app.organization;

import android.view.View;

import com.nortetra.androidfor9a.models.Organization;
import com.nortetra.androidfor9a.org.OrganizationActivity;

public final class PhoneClickListener implements View.OnClickListener {
    public final OrganizationActivity activity;

    public final Organization organization;

    public PhoneClickListener(final OrganizationActivity organizationActivity, final Organization organization) {
        this.activity = organizationActivity;
        this.organization = organization;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.callPhone(this.organization.getPhoneNumber());
    }
}
