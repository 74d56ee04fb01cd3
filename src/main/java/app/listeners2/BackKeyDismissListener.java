/*
 * Cancels the dialog on a completed back-key release (key code 4, action up 1) and consumes it;
 * other key events are left unhandled.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == 4 && event.getAction() == 1 && !event.isCanceled()) {
            dialog.cancel();
            return true;
        }
        return false;
    }
}
