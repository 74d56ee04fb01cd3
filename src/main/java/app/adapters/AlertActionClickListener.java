/*
 * Runs one of two click actions, chosen by the kind passed to the constructor, and casts the
 * untyped adapter and argument to match that kind. Kind 0 takes an alert dialog and an
 * organization list adapter: it dismisses the dialog, starts sign-up from the adapter's context
 * and finishes that context as the opportunity search screen. Any other kind takes profile data
 * and opens its project URL in a viewer app.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.profile.models.ProfileData;
import com.nortetra.androidfor9a.signup.SignUpActivity;

import adapters.ProfileAdapter;

public final class AlertActionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter<?> adapter;
    public final Object argument;
    public final int kind;

    public AlertActionClickListener(int kind, RecyclerView.Adapter<?> adapter, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    AlertDialog alertDialog = (AlertDialog) this.argument;
                    OrganizationListAdapter owner = (OrganizationListAdapter) this.adapter;
                    alertDialog.dismiss();
                    Intent intent = new Intent(owner.context, SignUpActivity.class);
                    // Finishing right after starting sign-up removes the search screen, so going
                    // back does not return to it.
                    owner.context.startActivity(intent);
                    ((OpportunitySearchActivity) owner.context).finish();
                    return;
                }
            default:
                {
                    // These casts throw ClassCastException if the kind does not match the types
                    // given to the constructor.
                    ProfileData project = (ProfileData) this.argument;
                    ProfileAdapter owner = (ProfileAdapter) this.adapter;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(project.getProjectData().getUrl()));
                    try {
                        owner.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // An empty URL, or one that no installed app handles, opens nothing.
                    }
                    return;
                }
        }
    }
}
