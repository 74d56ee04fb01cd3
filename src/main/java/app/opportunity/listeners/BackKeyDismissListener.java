/*
 * Cancels a dialog on release of the back key and consumes that event; any other key or action
 * returns false and falls through to the dialog's default handling.
 */
package app.opportunity.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import java.util.ArrayList;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ArrayList<Country> countries = FilterBy.countries;

        // Matching only ACTION_UP keeps the down and up halves of one press from acting twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            dialog.cancel();
            return true;
        }
        return false;
    }

}
