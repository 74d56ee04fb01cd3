/*
 * Gives every item a left offset of offset pixels, -90 unless changed, pulling each item leftward.
 * Only the left side is set.
 */
package app.organization

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

    var offset = -90
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        outRect.left = offset
    }
}
