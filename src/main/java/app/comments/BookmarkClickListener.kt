/*
 * Handles a tap on a BlogAdapter row's bookmark button. When AppController.savedSetting is empty,
 * it shows a signup dialog and changes nothing. Otherwise it swaps the icon at once and calls
 * ActionActivity to favourite or unfavourite the blog, choosing by the blog's current isPinned.
 */
package app.comments

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.ActionActivity
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.BlogModel

class BookmarkClickListener(val adapter: BlogAdapter, val blog: BlogModel, val holder: BlogAdapter.BlogViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppController.savedSetting.isEmpty()) {

            val builder = AlertDialog.Builder(
                adapter.context
            )
            val parent = adapter.inflater.inflate(
                R.layout.signup_dialog,
                null
            )

            builder.setView(parent);
            // Not cancelable, so back and outside taps do not close it; only the two buttons wired
            // below act on it.
            builder.setCancelable(false)
            builder.setOnCancelListener { it.dismiss() }

            var dialog: AlertDialog? = builder.create()

            val sign_up_text = parent.findViewById<View>(R.id.signup_button) as TextView
            val dismiss = parent.findViewById<View>(R.id.dismissText) as TextView

            // The sign-up button gets a SignUpNavigateClickListener holding this dialog and the
            // adapter.
            sign_up_text.setOnClickListener(
                SignUpNavigateClickListener(
                    dialog!!,
                    adapter,
                    0x0
                )
            )
            dismiss.setOnClickListener(DismissDialogClickListener(dialog,0x0))

            dialog.show()
        } else {

            //Add Or Remove Favourite
            if (blog.isPinned) {
                holder.saveButton.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.bookmark_outline,null))
                ActionActivity.unfavourite(adapter.context, blog);
            } else {
                holder.saveButton.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.bookmark,null))
                ActionActivity.favourite(adapter.context, blog)
            }
        }
    }

}
