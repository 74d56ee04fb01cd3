/*
 * Loads a drawable resource, preferring the AppCompat loader and falling back to the compat
 * framework loaders. The static useSupportDrawable flag is shared by all callers; once the
 * AppCompat class turns out to be missing it is switched off for good, and later calls go straight
 * to ResourcesCompat.
 */
package drawable2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.view.ContextThemeWrapper;

public final class ResourceDrawables {
    public static volatile boolean useSupportDrawable = true;

    /**
     * When a theme is given, AppCompat resolves the drawable through a ContextThemeWrapper of
     * resourceContext with that theme; the final fallback uses that theme or, if it is null,
     * resourceContext's own theme.
     */
    public static Drawable load(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        boolean shouldFallback = true;
        try {
            if (useSupportDrawable) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            useSupportDrawable = false;
        } catch (IllegalStateException e) {
            // Only resources of another package may fall back to the plain context lookup.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                shouldFallback = false;
            }
            if (shouldFallback) {
                return ContextCompat.getDrawable(resourceContext, resId);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // Falls through to the framework lookup below.
        }
        if (theme == null) {
            theme = resourceContext.getTheme();
        }
        Resources resources = resourceContext.getResources();
        return ResourcesCompat.getDrawable(resources, resId, theme);
    }
}
