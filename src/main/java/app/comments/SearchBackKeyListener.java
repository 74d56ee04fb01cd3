/*
 * Cancels a dialog when the back key is released and reports whether it consumed the key event.
 * Both classId branches apply the same test, so classId does not change the result.
 */
package app.comments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;

public final class SearchBackKeyListener implements DialogInterface.OnKeyListener {
    // Selects which of the merged key actions this listener runs.
    public final int classId;

    public SearchBackKeyListener(int classId) {
        this.classId = classId;
    }

    // Cancels the dialog when the back key (4) is released (action 1) and not canceled.
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.classId) {
            case 0:
                DialogInterface dialogInterface2 = dialogInterface;
                // A press, a repeat or a canceled release all return false, which leaves the key
                // to the dialog's default handling.
                if (i != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                    return false;
                }
                dialogInterface2.cancel();
                return true;
            // Any classId other than 0 runs this same check.
            default:
                DialogInterface dialogInterface3 = dialogInterface;
                boolean z = OpportunitySearchActivity.isInForeground;
                if (i != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                    return false;
                }
                dialogInterface3.cancel();
                return true;
        }
    }
}
