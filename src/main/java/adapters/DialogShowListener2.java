/*
 * On show, queues a DeferredTask for the dialog on this thread's looper; it runs once onShow has
 * returned.
 */
package adapters;

import android.content.DialogInterface;
import android.os.Handler;

import app.home.DeferredTask;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        new Handler().postDelayed(new DeferredTask(1, dialogInterface), 0L);
    }
}
