/*
 * Concrete drawable resource with an estimated byte size and nothing to release on recycle.
 */
package drawable2;

import android.graphics.drawable.Drawable;

public final class PlainDrawableResource extends DrawableResource<Drawable> {

    public PlainDrawableResource(Drawable drawable) {
        super(drawable);
    }

    // Estimated size assuming four bytes per pixel.
    @Override
    public final int getSize() {
        // Example: 100 by 50 gives 20000. A drawable with no intrinsic size reports -1 per side,
        // so -1 by -1 gives 4, while a mix such as 100 by -1 goes negative and is clamped to 1.
        return Math.max(1, ((Drawable) this.drawable).getIntrinsicWidth() * ((Drawable) this.drawable).getIntrinsicHeight() * 4);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public final void recycle() {
    }
}
