package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.speciality.details.SpecialityActivity;

/**
 * Cancels the dialog on back so its cancel listener runs, not only a dismiss.
 */
public final class CancelOnBackListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int defaultId = SpecialityActivity.DEFAULT_ID;
        // Only the back key (4) is handled.
        if (keyCode != 4) {
            return false;
        }
        int action = keyEvent.getAction();
        // Cancel the dialog when the back key is released (action 1) without being cancelled.
        if (action == 1 && !keyEvent.isCanceled()) {
            dialogInterface.cancel();
            return true;
        }
        return false;
    }
}
