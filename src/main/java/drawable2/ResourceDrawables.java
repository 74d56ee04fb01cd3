package drawable2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import content.ContextColorHelper;
import loader.ResourceLoader;
import resources.ResourceCompat;
import themed.ThemedContext;

/**
 * Loads a drawable by resource id: the support loader first, then a framework lookup with a theme.
 */
public final class ResourceDrawables {
    /**
     * Cleared for good once the support loader class is missing, so later calls go straight to the
     * framework lookup.
     */
    public static volatile boolean useSupportDrawable = true;

    public static Drawable load(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        boolean shouldFallback = true;
        try {
            if (useSupportDrawable) {
                // A non-null theme is applied by wrapping the resource context in a ThemedContext.
                return ResourceLoader.load(theme != null ? new ThemedContext(resourceContext, theme) : resourceContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            // The class is missing at runtime, so the support path is turned off and this call
            // falls through to the framework lookup.
            useSupportDrawable = false;
        } catch (IllegalStateException e) {
            // Only resources of another package may fall back to the plain context lookup.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                shouldFallback = false;
            }
            if (shouldFallback) {
                Object lock = ContextColorHelper.LOCK;
                return ContextColorHelper.DrawableGetter.getDrawable(resourceContext, resId);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // Falls through to the framework lookup below.
        }
        // With no theme given, the resource context's own theme is used.
        if (theme == null) {
            theme = resourceContext.getTheme();
        }
        Resources resources = resourceContext.getResources();
        ThreadLocal<TypedValue> typedValueCache = ResourceCompat.TYPED_VALUE;
        return ResourceCompat.DrawableGetter.getDrawable(resources, resId, theme);
    }
}
