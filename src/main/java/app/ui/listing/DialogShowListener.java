/*
 * On show, posts an ExpandSheetRunnable for the dialog with zero delay, so it runs after onShow
 * returns.
 */
package app.ui.listing;

import android.content.DialogInterface;
import android.os.Handler;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final void onShow(DialogInterface dialog) {
        new Handler().postDelayed(new ExpandSheetRunnable(dialog), 0);
    }
}
