/*
 * Glide decoder that passes an already-loaded Drawable through unchanged by wrapping it in a
 * PlainDrawableResource.
 */
package drawable2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {

    @Override
    public final boolean handles(Object source, Options options) {
        Drawable drawable = (Drawable) source;
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        Drawable drawable = (Drawable) source;
        return drawable != null ? new PlainDrawableResource(drawable) : null;
    }
}
