package app.home3

import android.graphics.drawable.Drawable
import android.view.View
import app.home3.OpportunityAdapter.OpportunityViewHolder
import g4.d_2
import h4.g_2
import n3.a_2

 /**
  * Hides the progress overlay of one holder after its cover drawable has loaded.
  */
 class CoverLoadListener(val holder: OpportunityViewHolder):d_2<Drawable> {
    override fun b(resource: Drawable?, model: Any, target: g_2<Drawable>, dataSource: a_2) {
        holder.progressLayout.visibility = View.GONE
    }

    /**
     * On failure the overlay stays visible.
     */
    override fun a(model: Any, target: g_2<Drawable>) {}
}
