/*
 * Expands a BottomSheetDialog's design bottom sheet to its fully expanded state when run. Both
 * branches of the from switch expand the sheet the same way. The dialog must be a
 * BottomSheetDialog whose content is already set, or the cast or the !! on the sheet view throws.
 */
package app.career2

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import app.organization.OrganizationDirectoryFragment
import com.nortetra.androidfor9a.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandRunnable(val dialog: DialogInterface?, val from: Int) : Runnable {
    override fun run() {
        when(from) {
            0 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>( R.id.design_bottom_sheet) as FrameLayout?
                BottomSheetBehavior.from(bottomSheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            else -> {
                val t = OrganizationDirectoryFragment.searchTerm
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>( R.id.design_bottom_sheet) as FrameLayout?
                BottomSheetBehavior.from(bottomSheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
