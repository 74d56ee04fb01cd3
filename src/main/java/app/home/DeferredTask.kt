package app.home

import android.content.DialogInterface
import android.widget.FrameLayout
import app.base.DbHelper
import android.view.View
import com.nortetra.androidfor9a.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Runnable that runs one of several small deferred actions on [target],
 * chosen by [kind].
 */
class DeferredTask(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        // kind picks both the action and the type target is cast to; a mismatched target throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val fragment = target as ForYouFragment

                // page is set to the number of stored rows, which the scroll listener compares
                // against.
                fragment.page = DbHelper.db.homeDao().getAllHomeItems().size

                // The UI task is posted only when both the adapter and the fragment's items are
                // empty, and only while the fragment is attached.
                if (fragment.getAdapter().dataSet.isEmpty()) {
                    if (fragment.items.isEmpty()) {
                        // Nothing to show: the loading view is hidden.
                        fragment.activity?.runOnUiThread(
                            Runnable {
                                fragment.loadingView.visibility = View.GONE
                            }
                        )
                    }
                }
            }

            1 -> {
                val bottomSheetDialog = target as DialogInterface
                val sheet = (bottomSheetDialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // Forces the sheet fully open; throws if the dialog has no design_bottom_sheet
                // view.
                BottomSheetBehavior.from(sheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

        }
    }
}
