package app.transform;

import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;

import load.Transformation;

import engine.YearChangedListenerNoWrap;

/**
 * Transformation that returns the resource unchanged and adds nothing to the disk cache key.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * Shared instance. It holds no state, so one instance serves every type.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final YearChangedListenerNoWrap<T> transform(GlideContext context, YearChangedListenerNoWrap<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
