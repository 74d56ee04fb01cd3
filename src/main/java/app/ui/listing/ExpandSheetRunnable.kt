/*
 * Finds the bottom-sheet frame inside the given BottomSheetDialog and sets its BottomSheetBehavior
 * to state 3. Any other dialog type fails the cast.
 */
package app.ui.listing

import android.content.DialogInterface
import android.widget.FrameLayout
import com.nortetra.androidfor9a.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandSheetRunnable(val dialog: DialogInterface?) : Runnable {
    override fun run() {
        val layout = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(layout!!)
        behavior.setState(3)
    }
}
