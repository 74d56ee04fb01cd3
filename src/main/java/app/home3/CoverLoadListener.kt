/*
 * Glide listener that hides a row's loading overlay once its cover drawable is ready;
 * OpportunityAdapter attaches it when loading the fallback logo.
 */
package app.home3

import android.graphics.drawable.Drawable
import android.view.View
import app.home3.OpportunityAdapter.OpportunityViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

 class CoverLoadListener(val holder: OpportunityViewHolder):RequestListener<Drawable> {
    /**
     * Returning false lets Glide still set the drawable on the target itself.
     */
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        holder.progressLayout.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false
}
