package app.comments;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returning true only when the dialog is canceled lets every other key reach the dialog's normal
 * handling.
 */
public final class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {
    // Cancels the dialog when the back key (4) is released (action 1) and not canceled.
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
            return false;
        }
        dialogInterface.cancel();
        return true;
    }
}
