/*
 * Runs one of two click actions, chosen by the kind passed to the constructor, and casts the
 * untyped owner and argument to match that kind. Kind 0 opens the argument organization through an
 * organization adapter. Any other kind reloads a speciality fragment's data for the given page
 * with all filters blank, then hides the fragment's no-results view.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.models.Organization;

import app.speciality.SpecialityFragment;

public final class OrganizationActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object argument;
    public final int kind;

    public OrganizationActionClickListener(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    OrganizationAdapter owner = (OrganizationAdapter) this.owner;
                    Organization organization = (Organization) this.argument;
                    owner.openOrganization(organization);
                    return;
                }
            default:
                {
                    SpecialityFragment owner = (SpecialityFragment) this.owner;
                    String page = (String) this.argument;
                    // The page string is the only non-blank value; the first argument is true.
                    owner.loadData(true, "", "", "", "", "", page);
                    View resultLayoutView = (RelativeLayout) owner.findCachedViewById(R.id.no_result_layout_view);
                    // 8 is View.GONE, so the no-results panel takes no space while new data loads.
                    resultLayoutView.setVisibility(8);
                    return;
                }
        }
    }
}
