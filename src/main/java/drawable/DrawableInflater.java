/*
 * Static wrappers over Drawable inflation calls that spare callers from declaring checked
 * exceptions. Any Throwable from the platform call, such as a parser or I/O exception, is rethrown
 * unchanged through sneakyThrow.
 */
package drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public final class DrawableInflater {
    /**
     * Returns the configuration-change mask that the platform reports for the typed array.
     */
    public static int getChangingConfigurations(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }

    public static void inflate(Drawable drawable, Resources resources, XmlPullParser parser, AttributeSet set, Resources.Theme theme) {
        try {
            drawable.inflate(resources, parser, set, theme);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static Drawable createFromXml(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
        try {
            Drawable createFromXmlInner = Drawable.createFromXmlInner(res, parser, attrs, theme);
            return createFromXmlInner;
        } catch (Throwable details) {
            throw sneakyThrow(details);
        }
    }

    // Rethrows checked parser and I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown undeclared. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); nothing is
        // ever returned.
        throw (T) thrown;
    }
}
