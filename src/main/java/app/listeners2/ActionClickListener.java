/*
 * Handles clicks for two unrelated screens, with type choosing the action and deciding how the two
 * untyped payloads are cast. Type 0 closes a signup prompt, opens the signup screen and finishes
 * the host search screen. Any other type shows a swipe hint on a course row in the profile screen
 * when that adapter's list is not empty.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import adapters.CertificateAdapter;
import app.home2.OpportunityAdapter;

import com.nortetra.androidfor9a.profile.ProfileActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is matched; every other value, including negatives, falls to the course branch.
     */
    public final int type;
    /**
     * Must hold the objects that the chosen type expects, or the casts in onClick throw
     * ClassCastException.
     */
    public final Object payloadA;
    public final Object payloadB;

    public ActionClickListener(int type, Object payloadA, Object payloadB) {
        this.type = type;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Signup dialog: dismiss + open SignUpActivity + finish host
                AlertDialog alertDialog = (AlertDialog) payloadA;
                OpportunityAdapter adapter = (OpportunityAdapter) payloadB;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                alertDialog.dismiss();
                // The host context is later cast to OpportunitySearchActivity, so this branch only
                // completes when the adapter lives in that activity. The signup screen is started
                // before the host is finished.
                android.content.Intent intent = new android.content.Intent(adapter.context, com.nortetra.androidfor9a.signup.SignUpActivity.class);
                adapter.context.startActivity(intent);
                ((com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity) adapter.context).finish();
                break;
            default:
                // Course item click: hand the item's view to the profile screen when the list has entries
                CertificateAdapter coursesAdapter = (CertificateAdapter) payloadA;
                CertificateAdapter.CertificateViewHolder courseHolder = (CertificateAdapter.CertificateViewHolder) payloadB;
                Intrinsics.checkNotNullParameter(coursesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseHolder, "$holder");
                // With an empty dataSet the click does nothing.
                if (!coursesAdapter.dataSet.isEmpty()) {
                    ((ProfileActivity) coursesAdapter.context).showSwipeHint(courseHolder.getMainLayout());
                }
                break;
        }
    }
}
