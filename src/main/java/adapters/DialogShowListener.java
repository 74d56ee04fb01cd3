package adapters;

import android.content.DialogInterface;
import android.os.Handler;

import app.home.DeferredTask;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // A zero delay still runs the task on a later message-loop pass, after the show callback
        // returns.
        new Handler().postDelayed(new DeferredTask(1, dialogInterface), 0L);
    }
}
