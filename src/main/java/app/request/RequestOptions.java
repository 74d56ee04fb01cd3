/*
 * Holds image-load settings in fields, plus a fieldsSet bit mask recording which settings were set
 * explicitly. Each setter writes a field, sets its bit and then calls checkLocked. When auto-clone
 * is on, a setter first clones the object and applies the change to the copy, leaving the original
 * untouched. apply merges another options object by copying only the fields whose bits that object
 * has set, and keeps each drawable/resource-id pair mutually exclusive. clone gives the copy its
 * own Options and transformation map. equals and hashCode compare the same settings and ignore the
 * mask and the lock state.
 */
package app.request;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import signature.EmptySignature;

import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.util.Util;

public abstract class RequestOptions<T extends RequestOptions<T>> implements Cloneable
{
    public float sizeMultiplier = 1.0f;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public com.bumptech.glide.Priority priority = com.bumptech.glide.Priority.NORMAL;
    public Drawable errorDrawable;
    public Drawable fallbackDrawable;
    public Drawable placeholderDrawable;
    public boolean isCacheEnabled = true;
    public int errorId;
    public int fallbackId;
    /**
     * Both sizes start at -1 and change only through override or apply.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public int placeholderId;
    /**
     * Each instance owns its Options; clone replaces this with a fresh copy so that copies do not
     * share option state.
     */
    public Options options = new Options();
    public Class<?> resourceClass = Object.class;
    public boolean isAutoCloneEnabled;
    public boolean isCacheable = true;
    /**
     * Once true, any later setter call made without auto-clone ends in the IllegalStateException
     * from checkLocked.
     */
    public boolean isLocked;
    public boolean isMemoryCacheable;
    public boolean isOnlyRetrieveFromCache;
    public boolean isTransformationAllowed = true;
    public boolean isTransformationRequired;
    public boolean isUseUnlimitedPool;
    /**
     * Maps a resource class to its transformation; transformWith fills it for Bitmap, Drawable,
     * BitmapDrawable and GifDrawable.
     */
    public CachedHashCodeArrayMap transformations = new CachedHashCodeArrayMap<>();
    /**
     * Bits used by apply: 2 size multiplier, 4 disk cache strategy, 8 priority, 16/32 placeholder
     * drawable/id, 64/128 error drawable/id, 256 memory cache, 512 override size, 1024 signature,
     * 2048 transformations, 4096 resource class, 8192/16384 fallback drawable/id, 32768 theme,
     * 65536 transformation allowed, 131072 transformation required, 262144 only-from-cache, 524288
     * unlimited pool, 1048576 isMemoryCacheable.
     */
    public int fieldsSet;
    public Key signature = EmptySignature.INSTANCE;
    public Resources.Theme theme;


    /**
     * Merges the source into this object. A field is copied only when its bit is set in the
     * source's fieldsSet, so unset source fields never overwrite this object's values.
     */
    public T apply(RequestOptions<?> paramOptions)
    {
        if(isAutoCloneEnabled)
        {
            return clone().apply(paramOptions);
        }
        if(isSet(paramOptions.fieldsSet, 2))
        {
            sizeMultiplier = paramOptions.sizeMultiplier;
        }
        if(isSet(paramOptions.fieldsSet, 262144))
        {
            isOnlyRetrieveFromCache = paramOptions.isOnlyRetrieveFromCache;
        }
        if(isSet(paramOptions.fieldsSet, 1048576))
        {
            isMemoryCacheable = paramOptions.isMemoryCacheable;
        }
        if(isSet(paramOptions.fieldsSet, 4))
        {
            diskCacheStrategy = paramOptions.diskCacheStrategy;
        }
        if(isSet(paramOptions.fieldsSet, 8))
        {
            priority = paramOptions.priority;
        }
        // -33 is ~32, so taking the source's placeholder drawable drops this object's placeholder
        // id and its bit; the 32 branch does the reverse with -17 (~16). If the source has both
        // bits set, the id branch runs last and wins.
        if(isSet(paramOptions.fieldsSet, 16))
        {
            placeholderDrawable = paramOptions.placeholderDrawable;
            placeholderId = 0;
            fieldsSet &= -33;
        }
        if(isSet(paramOptions.fieldsSet, 32))
        {
            placeholderId = paramOptions.placeholderId;
            placeholderDrawable = null;
            fieldsSet &= -17;
        }
        if(isSet(paramOptions.fieldsSet, 64))
        {
            errorDrawable = paramOptions.errorDrawable;
            errorId = 0;
            // The error pair follows the same pattern with -129 and -65, and the fallback pair
            // below with -16385 and -8193.
            fieldsSet &= -129;
        }
        if(isSet(paramOptions.fieldsSet, 128))
        {
            errorId = paramOptions.errorId;
            errorDrawable = null;
            fieldsSet &= -65;
        }
        if(isSet(paramOptions.fieldsSet, 256))
        {
            isCacheEnabled = paramOptions.isCacheEnabled;
        }
        if(isSet(paramOptions.fieldsSet, 512))
        {
            overrideHeight = paramOptions.overrideHeight;
            overrideWidth = paramOptions.overrideWidth;
        }
        if(isSet(paramOptions.fieldsSet, 1024))
        {
            signature = paramOptions.signature;
        }
        if(isSet(paramOptions.fieldsSet, 4096))
        {
            resourceClass = paramOptions.resourceClass;
        }
        if(isSet(paramOptions.fieldsSet, 8192))
        {
            fallbackDrawable = paramOptions.fallbackDrawable;
            fallbackId = 0;
            fieldsSet &= -16385;
        }

        if(isSet(paramOptions.fieldsSet, 16384))
        {
            fallbackId = paramOptions.fallbackId;
            fallbackDrawable = null;
            fieldsSet &= -8193;
        }

        if(isSet(paramOptions.fieldsSet, 32768))
        {
            theme = paramOptions.theme;
        }
        if(isSet(paramOptions.fieldsSet, 65536))
        {
            isTransformationAllowed = paramOptions.isTransformationAllowed;
        }
        if(isSet(paramOptions.fieldsSet, 131072))
        {
            isTransformationRequired = paramOptions.isTransformationRequired;
        }
        if(isSet(paramOptions.fieldsSet, 2048))
        {
            transformations.putAll((androidx.collection.SimpleArrayMap) paramOptions.transformations);
            isCacheable = paramOptions.isCacheable;
        }
        if(isSet(paramOptions.fieldsSet, 524288))
        {
            isUseUnlimitedPool = paramOptions.isUseUnlimitedPool;
        }
        // If transformations end up disallowed after merging, the map is emptied, bits 2048 and
        // 131072 are cleared (-2049 and -131073), the required flag is reset and isCacheable
        // returns to true.
        if(!isTransformationAllowed)
        {
            transformations.clear();
            int i = fieldsSet & -2049;
            isTransformationRequired = false;
            fieldsSet = i & -131073;
            isCacheable = true;
        }
        // The source's bits are OR-ed in only after the branches. For example, if the source sets
        // 16 only, this object's bit 32 is cleared above and stays cleared.
        fieldsSet |= paramOptions.fieldsSet;
        // Options are merged wholesale, with no bit check.
        options.putAll(paramOptions.options);
        checkLocked();

        return (T)this;
    }

    /**
     * Stores the downsample strategy as an option, then registers the transformation as not
     * required. optionalTransform does the same but passes true, which marks it required.
     */
    public final RequestOptions transform(DownsampleStrategy paramDownsampleStrategy, BitmapTransformation paramTransformation)
    {
        if(isAutoCloneEnabled)
        {
            return clone().transform(paramDownsampleStrategy, paramTransformation);
        }
        Option option = DownsampleStrategy.OPTION;
        Preconditions.checkNotNull(paramDownsampleStrategy);
        setOption(option, paramDownsampleStrategy);

        return transformWith(paramTransformation, false);
    }

    public final T transformWith(Transformation<Bitmap> paramTransformation, boolean paramBoolean)
    {
        if(isAutoCloneEnabled)
        {
            return clone().transformWith(paramTransformation, paramBoolean);
        }
        // One bitmap transformation is registered four times: directly for Bitmap, wrapped in a
        // DrawableTransformation for Drawable, via asBitmapDrawable for BitmapDrawable, and
        // wrapped in a GifDrawableTransformation for GifDrawable.
        DrawableTransformation drawableTransformation = new DrawableTransformation(paramTransformation, paramBoolean);

        putTransformation(Bitmap.class, paramTransformation, paramBoolean);
        putTransformation(Drawable.class, drawableTransformation, paramBoolean);
        putTransformation(BitmapDrawable.class, drawableTransformation.asBitmapDrawable(), paramBoolean);
        putTransformation(GifDrawable.class, new GifDrawableTransformation(paramTransformation), paramBoolean);
        checkLocked();

        return (T)this;
    }

    public final T setResourceClass(Class<?> paramClass)
    {
        if(isAutoCloneEnabled)
        {
            return clone().setResourceClass(paramClass);
        }
        resourceClass = paramClass;
        fieldsSet |= 4096;
        checkLocked();
        return (T)this;
    }

    public final T setDiskCacheStrategy(DiskCacheStrategy paramDiskCacheStrategy)
    {
        if(isAutoCloneEnabled)
        {
            return clone().setDiskCacheStrategy(paramDiskCacheStrategy);
        }
        Preconditions.checkNotNull(paramDiskCacheStrategy);
        diskCacheStrategy = paramDiskCacheStrategy;
        fieldsSet |= 4;
        checkLocked();

        return (T)this;
    }

    /**
     * True when the two masks share any bit: isSet(2048 | 8, 8) is true, and isSet(16, 32) is
     * false.
     */
    public static boolean isSet(int paramInt1, int paramInt2)
    {
        if((paramInt1 & paramInt2) != 0)
        {
            return true;
        }
        return false;
    }


    public final T setPriority(com.bumptech.glide.Priority paramPriority)
    {
        if(isAutoCloneEnabled)
        {
            return clone().setPriority(paramPriority);
        }
        Preconditions.checkNotNull(paramPriority);
        priority = paramPriority;
        fieldsSet |= 8;
        checkLocked();
        return (T)this;
    }

    public final void checkLocked()
    {
        if(isLocked)
        {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    public final <Y> T setOption(Option<Y> paramOption, Y paramObject)
    {
        if(isAutoCloneEnabled)
        {
            return clone().setOption(paramOption, paramObject);
        }
        Preconditions.checkNotNull(paramOption);
        Preconditions.checkNotNull(paramObject);
        options.set(paramOption, paramObject);
        checkLocked();

        return (T)this;
    }

    /**
     * 0x400 is 1024, the bit that apply checks before copying the signature.
     */
    public final T setSignature(Key signature)
    {
        if(isAutoCloneEnabled)
        {
            return clone().setSignature(signature);
        }
        this.signature = signature;
        fieldsSet |= 0x400;
        checkLocked();

        return (T)this;
    }

    /**
     * Turns the memory cache off under bit 0x100 (256), the bit apply uses for isCacheEnabled. It
     * returns the raw type rather than T.
     */
    public final RequestOptions disableMemoryCache()
    {
        if(isAutoCloneEnabled)
        {
            return clone().disableMemoryCache();
        }
        isCacheEnabled = false;
        fieldsSet |= 0x100;
        checkLocked();
        return this;
    }

    /**
     * The first argument becomes overrideHeight and the second overrideWidth; bit 0x200 (512)
     * makes apply copy both.
     */
    public final T override(int paramInt1, int paramInt2)
    {
        if(isAutoCloneEnabled)
        {
            return clone().override(paramInt1, paramInt2);
        }
        overrideHeight = paramInt1;
        overrideWidth = paramInt2;
        fieldsSet |= 0x200;
        checkLocked();
        return (T)this;
    }

    /**
     * Adding a transformation also marks transformations as allowed (bit 65536) and the result as
     * not cacheable. Passing true additionally sets bit 131072 and isTransformationRequired.
     */
    public final <Y> T putTransformation(Class<Y> paramClass, Transformation<Y> paramTransformation, boolean paramBoolean)
    {
        if(isAutoCloneEnabled)
        {
            return clone().putTransformation(paramClass, paramTransformation, paramBoolean);
        }
        Preconditions.checkNotNull(paramTransformation);
        transformations.put(paramClass, paramTransformation);
        fieldsSet |= 2048;
        isTransformationAllowed = true;
        fieldsSet |= 65536;
        isCacheable = false;
        if(paramBoolean)
        {
            fieldsSet |= 131072;
            isTransformationRequired = true;
        }
        checkLocked();

        return (T)this;
    }


    public final RequestOptions optionalTransform(DownsampleStrategy paramStrategy, CenterCrop paramTransformation)
    {
        if(isAutoCloneEnabled)
        {
            return clone().optionalTransform(paramStrategy, paramTransformation);
        }
        Option option = DownsampleStrategy.OPTION;
        Preconditions.checkNotNull(paramStrategy);
        setOption(option, paramStrategy);

        return transformWith(paramTransformation, true);
    }


    /**
     * Sets isMemoryCacheable under bit 0x100000 (1048576), which apply copies back into the same
     * field.
     */
    public final RequestOptions setUseAnimationPool()
    {
        if(isAutoCloneEnabled)
        {
            return clone().setUseAnimationPool();
        }
        isMemoryCacheable = true;
        fieldsSet |= 0x100000;
        checkLocked();
        return this;
    }

    /**
     * Object.clone copies every field by reference. Options and the transformation map are then
     * replaced with fresh copies, so later changes to the clone do not reach the source;
     * drawables, signature and theme stay shared. The copy is unlocked and has auto-clone off, so
     * setters change it directly.
     */
    @Override
    public T clone()
    {
        try
        {
            RequestOptions options = (RequestOptions)super.clone();
            Options copiedOptions = options.options = new Options();
            copiedOptions.putAll(this.options);

            (options.transformations = new CachedHashCodeArrayMap<>()).putAll((androidx.collection.SimpleArrayMap) transformations);

            options.isLocked = false;
            options.isAutoCloneEnabled = false;
            return (T)options;
        }
        catch(CloneNotSupportedException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Compares the settings field by field. fieldsSet, isLocked, isAutoCloneEnabled, isCacheable
     * and isMemoryCacheable are not compared, so lock state and the bit mask never affect
     * equality.
     */
    @Override
    public final boolean equals(Object paramObject)
    {
        if((paramObject instanceof RequestOptions))
        {
            RequestOptions other = (RequestOptions)paramObject;
            if((Float.compare(other.sizeMultiplier, sizeMultiplier) == 0) &&

                    (placeholderId == other.placeholderId) && (Util.bothNullOrEqual(placeholderDrawable, other.placeholderDrawable)) &&

                    (errorId == other.errorId) && (Util.bothNullOrEqual(errorDrawable, other.errorDrawable)) &&

                    (fallbackId == other.fallbackId) && (Util.bothNullOrEqual(fallbackDrawable, other.fallbackDrawable)) &&

                    (isCacheEnabled == other.isCacheEnabled) && (overrideWidth == other.overrideWidth) && (overrideHeight == other.overrideHeight) && (isTransformationRequired == other.isTransformationRequired) && (isTransformationAllowed == other.isTransformationAllowed) && (isOnlyRetrieveFromCache == other.isOnlyRetrieveFromCache) && (isUseUnlimitedPool == other.isUseUnlimitedPool) && (diskCacheStrategy.equals(other.diskCacheStrategy)) && (priority == other.priority) && (options.equals(other.options)) && (transformations.equals(other.transformations)) && (resourceClass.equals(other.resourceClass)) && (Util.bothNullOrEqual(signature, other.signature)) && (Util.bothNullOrEqual(theme, other.theme))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mixes the same fields that equals compares, in a fixed order. Each Util.hashCode step
     * multiplies the running value by 31 and adds the field's hash, or 0 for null. For the default
     * 1.0f the start is (1065353216 + 527) * 31 + placeholderId, which overflows and wraps as int
     * arithmetic does.
     */
    @Override
    public final int hashCode()
    {
        float f = sizeMultiplier;
        int k = (Float.floatToIntBits(f) + 527) * 31 + placeholderId;
        k = Util.hashCode(placeholderDrawable, k) * 31 + errorId;
        k = Util.hashCode(errorDrawable, k) * 31 + fallbackId;
        k = Util.hashCode(fallbackDrawable, k);

        k = k * 31 + (isCacheEnabled ? 1 : 0);
        k = k * 31 + overrideWidth;
        k = k * 31 + overrideHeight;
        k = k * 31 + (isTransformationRequired ? 1 : 0);
        k = k * 31 + (isTransformationAllowed ? 1 : 0);
        k = k * 31 + (isOnlyRetrieveFromCache ? 1 : 0);
        k = k * 31 + (isUseUnlimitedPool ? 1 : 0);
        k = Util.hashCode(diskCacheStrategy, k);
        k = Util.hashCode(priority, k);
        k = Util.hashCode(options, k);
        k = Util.hashCode(transformations, k);

        k = Util.hashCode(resourceClass, k);
        k = Util.hashCode(signature, k);
        return Util.hashCode(theme, k);
    }
}
