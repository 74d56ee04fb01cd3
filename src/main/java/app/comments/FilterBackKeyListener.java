/*
 * Closes a dialog when the back key is released. It returns true to consume that event and false
 * so the dialog handles every other key. Each classId branch applies the same test, so classId
 * does not change the outcome.
 */
package app.comments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import java.util.ArrayList;

public final class FilterBackKeyListener implements DialogInterface.OnKeyListener {
    // Selects which of the merged key actions this listener runs.
    public final int classId;

    public FilterBackKeyListener(int classId) {
        this.classId = classId;
    }

    // Cancels the dialog when the back key (4) is released (action 1) and not canceled.
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.classId) {
            case 0:
                DialogInterface dialog = dialogInterface;
                // Waiting for the release means one back tap cancels the dialog once. A release
                // flagged as canceled is passed on unhandled.
                if (i != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                    return false;
                }
                dialog.cancel();
                return true;
            case 1:
                DialogInterface dialog2 = dialogInterface;
                if (i != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                    return false;
                }
                dialog2.cancel();
                return true;
            // Any classId other than 0 and 1 reaches this branch, which behaves the same way.
            default:
                DialogInterface dialog3 = dialogInterface;
                ArrayList<Country> countries = FilterBy.countries;
                if (i != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                    return false;
                }
                dialog3.cancel();
                return true;
        }
    }
}
