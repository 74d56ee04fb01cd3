package app.home2

import android.graphics.drawable.Drawable
import android.view.View
import g4.d_2
import h4.g_2
import n3.a_2

/**
 * Glide request listener for an opportunity cover.
 */
class ImageLoadListener : d_2<Drawable> {
    val holder : OpportunityAdapter.OpportunityViewHolder
    constructor(holder: OpportunityAdapter.OpportunityViewHolder){
        this.holder=holder
    }

    // Hides the progress frame once the image has arrived
    override fun b(resource: Drawable?, model: Any, target: g_2<Drawable>, dataSource: a_2) {
        holder.imageProgress.visibility = View.GONE
    }

    /**
     * Load failure leaves the progress frame as it is.
     */
    override fun a(model: Any, target: g_2<Drawable>) {
    }

}
