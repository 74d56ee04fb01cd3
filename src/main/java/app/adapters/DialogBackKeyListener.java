/*
 * Dialog key listener that consumes only a back-key release.
 */
package app.adapters;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Cancel the dialog when the back key is released.
        if (keyCode == 4) {
            int action = keyEvent.getAction();
            boolean handled = true;
            // Action 1 is key-up, so the back key's down event, a canceled release and every other
            // key return false and are left to the dialog.
            if (action == 1 && !keyEvent.isCanceled()) {
                dialogInterface.cancel();
                return handled;
            }
        }
        return false;
    }
}
