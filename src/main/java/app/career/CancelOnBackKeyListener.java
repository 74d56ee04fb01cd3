/*
 * Cancels the dialog it is attached to when the Back key is released and the key event was not
 * canceled. Every other key, and the Back key press itself, returns false so the dialog's default
 * handling still applies.
 */
package app.career;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.career.CareerDetailsActivity;

public final class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {

    @Override 
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int noValue = CareerDetailsActivity.NO_VALUE;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int action = keyEvent.getAction();
            boolean handled = true;
            if (action == KeyEvent.ACTION_UP && !keyEvent.isCanceled()) {
                dialogInterface.cancel();
                return handled;
            }
        }
        return false;
    }
}
