/*
 * Dialog key listener: releasing Back, unless the release was cancelled, cancels the dialog and
 * consumes the event; every other key event returns false.
 */
package app.ui.listing;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

        @Override
        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    dialog.cancel();
                    return true;
                }
            }

            return false; // pass on to be processed as normal
        }
    }
