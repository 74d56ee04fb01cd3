/*
 * Glide request listener for an opportunity card's cover image. When the drawable is ready it
 * hides the row's progress overlay; on failure it leaves the row untouched.
 */
package app.adapters

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CoverImageListener(var holder: OpportunityAdapter.OpportunityHolder) :
        RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable?,
                                 model: Any,
                                 target: Target<Drawable>,
                                 dataSource: DataSource,
                                 isFirstResource: Boolean): Boolean {
        // Returning false lets Glide go on to put the drawable into the target itself. Returning
        // true would stop the image from being set.
        holder.progressLayout.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(e: GlideException?,
                              model: Any,
                              target: Target<Drawable>,
                              isFirstResource: Boolean): Boolean {
        return false
    }
}
