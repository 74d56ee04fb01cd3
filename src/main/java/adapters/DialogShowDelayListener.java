/*
 * When a dialog appears, posts a DeferredTask for it with zero delay, so it runs only after onShow
 * returns.
 */
package adapters;

import app.home.DeferredTask;

import android.content.DialogInterface;
import android.os.Handler;

public final class DialogShowDelayListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        new Handler().postDelayed(new DeferredTask(1, dialogInterface), 0L);
    }
}
