/*
 * When a dialog is shown, posts a DeferredTask of kind 1 holding that dialog to the current
 * thread's handler with zero delay, so it runs after onShow returns.
 */
package app.organization;

import android.content.DialogInterface;
import android.os.Handler;

import app.home.DeferredTask;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(final DialogInterface dialogInterface) {
        new Handler().postDelayed(new DeferredTask(1, dialogInterface), 0L);
    }
}
