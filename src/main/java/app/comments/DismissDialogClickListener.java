/*
 * Dismisses the held AlertDialog on click. Both classId branches do exactly the same thing, so the
 * outcome does not depend on classId.
 */
package app.comments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs.
    public final int classId;
    public final AlertDialog dialog;

    /**
     * The parameters come as dialog first, then classId, unlike sibling listeners whose
     * constructors take classId first.
     */
    public DismissDialogClickListener(AlertDialog dialog, int classId) {
        this.classId = classId;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.classId) {
            case 0:
                AlertDialog alertDialog = this.dialog;
                alertDialog.dismiss();
                return;
            default:
                AlertDialog alertDialog2 = this.dialog;
                alertDialog2.dismiss();
                return;
        }
    }
}
