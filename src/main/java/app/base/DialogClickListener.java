/*
 * Handles a button click in a dialog, choosing one of two actions by kind. Kind 0 dismisses an
 * alert dialog, clears the saved setting, opens the sign-up screen and closes the timeline screen.
 * Any other kind dismisses the dialog and finishes the context, which must be a TimelineActivity.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Zero selects the sign-up path; every other value selects the close-the-timeline path.
     */
    public final int kind;
    public final Dialog dialog;
    public final Context context;

    public DialogClickListener(Dialog dialog, Context context, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // For kind 0 the dialog must be an androidx AlertDialog, or this cast throws.
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.dialog;
                Context appContext = this.context;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(appContext, "$context");
                alertDialog.dismiss();
                Intent intent = new Intent(appContext, SignUpActivity.class);
                // The saved setting is cleared to an empty string before the next screen starts.
                AppController.savedSetting = "";
                appContext.startActivity(intent);
                // This relies on the static TimelineActivity.instance having been set by that
                // activity.
                TimelineActivity.instance.finish();
                break;
            }
            default: {
                Dialog ownerDialog = this.dialog;
                // For other kinds the stored context must itself be the TimelineActivity that gets
                // finished.
                TimelineActivity activity = (TimelineActivity) this.context;
                boolean active = TimelineActivity.isActive;
                Intrinsics.checkNotNullParameter(ownerDialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ownerDialog.dismiss();
                activity.finish();
            }
        }
    }
}
