/*
 * Closes a dialog when the back key is released, and consumes only that event so every other key
 * still reaches the dialog's default handling.
 */
package app.speciality;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.model2.FilterItem;

import java.util.ArrayList;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ArrayList<FilterItem> arrayList = SpecialityFragment.filterItems;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int action = event.getAction();
            // Acting on ACTION_UP fires once per press, and a press canceled before release still
            // returns false.
            if (action == KeyEvent.ACTION_UP && !event.isCanceled()) {
                dialog.cancel();
                return true;
            }
        }
        return false;
    }
}
