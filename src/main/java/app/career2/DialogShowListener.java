/*
 * When the dialog is shown, posts a BottomSheetExpandRunnable with zero delay, so that work runs
 * on a later pass of the message loop, after onShow returns.
 */
package app.career2;

import android.content.DialogInterface;
import android.os.Handler;

import app.organization.OrganizationDirectoryFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;

    public DialogShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // The no-argument Handler binds to the calling thread's Looper and throws if that
                // thread has none.
                Handler handler = new Handler();
                Runnable task = new BottomSheetExpandRunnable(dialogInterface, 0);
                handler.postDelayed(task, 0);
                return;
            default:
                String searchTerm2 = OrganizationDirectoryFragment.searchTerm;
                Handler handler2 = new Handler();
                // The runnable gets kind 1 for every non-zero kind.
                Runnable task2 = new BottomSheetExpandRunnable(dialogInterface, 1);
                handler2.postDelayed(task2, 0);
                return;
        }
    }
}
