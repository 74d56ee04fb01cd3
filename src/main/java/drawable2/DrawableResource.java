/*
 * Base Glide resource holding a non-null drawable, extended by subclasses that supply size, class
 * and recycling. get hands out a copy when the drawable allows it, and initialize prepares
 * bitmap-backed drawables before their first draw.
 */
package drawable2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    // Hands out a new instance when the drawable's state can be shared.
    @Override
    public final Object get() {
        // newDrawable gives each caller its own instance over the shared state, so one caller's
        // bounds or alpha changes do not reach another; with no constant state, the same instance
        // is returned.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.getFirstFrame().prepareToDraw();
        }
    }
}
