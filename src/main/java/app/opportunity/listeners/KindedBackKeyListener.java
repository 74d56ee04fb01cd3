/*
 * Cancels a dialog when the back key is released and consumes that event. The kind field picks a
 * switch branch, but both branches apply the same test, so every kind behaves alike. Other keys
 * and actions return false and fall through to default handling.
 */
package app.opportunity.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import java.util.ArrayList;

public final class KindedBackKeyListener implements DialogInterface.OnKeyListener {

    public final int kind;

    public KindedBackKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch(kind) {
            case 0:
                ArrayList<Country> countries = FilterBy.countries;

                // Acting only on ACTION_UP, and skipping events flagged as canceled, means one
                // completed press cancels the dialog once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    dialog.cancel();
                    return true;
                }

                return false;

            default:
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    dialog.cancel();
                    return true;
                }

                return false;
        }
    }

}
