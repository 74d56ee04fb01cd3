/*
 * Dismisses the held dialog on every click, whatever kind it was built with.
 */
package app.ui.clicks

import android.content.DialogInterface
import android.view.View

/**
 * Closes the dialog it was built with (the "not now" text of a sign-up prompt).
 */
class DialogDismissListener(val kind: Int, val dialog: DialogInterface) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
