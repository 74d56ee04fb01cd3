/*
 * Single-method callback that is handed the clicked view.
 */
package app.util2

import android.view.View

interface ItemClickListener {
    fun onItemClicked(view : View)
}
