/*
 * Glide request listener for one opportunity row, attached when the bundled logo is loaded into
 * the cover image. When that load succeeds, it hides the row's progress frame.
 */
package app.home2

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener : RequestListener<Drawable> {
    val holder : OpportunityAdapter.OpportunityViewHolder
    constructor(holder: OpportunityAdapter.OpportunityViewHolder){
        this.holder=holder
    }

    // Hides the progress frame once the image has arrived
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        holder.imageProgress.visibility = View.GONE
        // Returning false lets Glide still put the drawable into the target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // On failure the progress frame stays visible, and Glide handles the error as usual.
        return false
    }

}
