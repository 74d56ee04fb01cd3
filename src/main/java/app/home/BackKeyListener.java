/*
 * Cancels the dialog when the back key is released, consuming that event.
 */
package app.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.home.TimelineActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int i,
                               final KeyEvent keyEvent) {
        var new_principal = TimelineActivity.isActive;
        // Key code 4 is the back key and action 1 is key-up; canceled gestures fall through and
        // return false, so the dialog applies its default handling.
        if (i == 4 && keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
            dialogInterface.cancel();
            return true;
        }
        return false;
    }
}
