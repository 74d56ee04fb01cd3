/*
 * Closes a dialog when the back key is released: onKey cancels the dialog and consumes that event,
 * and every other key or action returns false so the dialog handles it as usual.
 */
package app.opportunity.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import java.util.ArrayList;

public final class BackKeyCancelListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ArrayList<Country> countries = FilterBy.countries;

        // Only the release of a back press that the framework has not marked canceled counts, so
        // one full press cancels once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            dialog.cancel();
            return true;
        }

        return false;
    }

}
