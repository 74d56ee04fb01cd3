/*
 * Static helpers forward to Context and Resources for permission checks, storage directories,
 * colors, drawables, system services, and activity or service starts, with small nested classes
 * holding direct calls to newer Context methods. Most methods are one-line pass-throughs, and b
 * picks between a nested call and the older Resources.getColor by API level. c resolves a
 * ColorStateList in three steps: it first consults a cache in f_2 keyed by the Resources and
 * theme, then parses the resource's XML and caches the result, and finally falls back to the
 * framework.
 */
package d0;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import f0.f_2;

import java.io.File;

@SuppressLint("PrivateConstructorForUtilityClass")
public class a_2 {

    public static final Object a = new Object();
    public static final Object b = new Object();

    /**
     * Checks whether the calling process and user hold the given permission.
     *
     * @param permission the name of the permission
     * @return PERMISSION_GRANTED or PERMISSION_DENIED.
     * @throws NullPointerException if permission is null.
     */
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Uses this process's own pid and uid, so the answer is about the calling app itself.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static final class d_2 {
        public static File b(Context context) {
            return context.getDataDir();
        }

        public static Context a(Context context) {
            return context.createDeviceProtectedStorageContext();
        }

        public static boolean c(Context context) {
            return context.isDeviceProtectedStorage();
        }
    }

    public static final class e_2 {
        public static ComponentName a(Context context, Intent intent) {
            return context.startForegroundService(intent);
        }
    }

    public static int b(Context context, int id) {
        // From API 23 Context.getColor resolves the color through the context's theme; earlier
        // levels use the deprecated Resources.getColor, which takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return c_2.a(context, id);
        }
        //noinspection deprecation
        return context.getResources().getColor(id);
    }

    public static ColorStateList c(Context context, int id) {
        ColorStateList value;

        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();

        //check cache
        f_2.d_2 key = new f_2.d_2(resources, theme);
        // Lookup and eviction run under the f_2.c lock because the store step below writes the
        // same map and per-key arrays.
        synchronized (f_2.c) {
            SparseArray<f_2.c_2> entries = f_2.b.get(key);
            if (entries != null && entries.size() > 0 && entries.get(id) != null) {
                f_2.c_2 entry = entries.get(id);
                // An entry is reused only if its stored configuration equals the current one and
                // its stored theme hash matches, which is 0 for a null theme and theme.hashCode()
                // otherwise; after a configuration change such as a rotation, equals fails and the
                // entry is removed and rebuilt.
                if (entry.b.equals(resources.getConfiguration())
                        && ((theme == null && entry.c == 0)
                        || (theme != null && entry.c == theme.hashCode()))) {
                    value = entry.a;
                } else {
                    entries.remove(id);
                    value = null; // Recreate below
                }
            } else {
                value = null; // Recreate below
            }
        }
        if (value != null) return value;

        //check whether the resource is a plain color value
        boolean isColorInt = false;
        TypedValue tmpValue = f_2.a.get();
        if (tmpValue == null) {
            tmpValue = new TypedValue();
            f_2.a.set(tmpValue);
        }
        // With resolveRefs true, an id that aliases a literal color still counts as a color int,
        // so it skips XML parsing and reaches the framework lookup at the end.
        resources.getValue(id, tmpValue, true);
        if (tmpValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && tmpValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            isColorInt = true;
        }

        ColorStateList cl = null;
        if (!isColorInt) {
            XmlResourceParser parser = resources.getXml(id);
            try {
                // Parse failures are logged and leave cl null, so the method still answers through
                // the framework path instead of throwing.
                cl = f0.b_2.a(resources, parser, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        //Cache result
        if (cl != null) {
            synchronized (f_2.c) {
                SparseArray<f_2.c_2> entries = f_2.b.get(key);
                if (entries == null) {
                    entries = new SparseArray<f_2.c_2>();
                    f_2.b.put(key, entries);
                }
                // Only lists built from XML are stored, together with the configuration and theme
                // that the lookup above checks on the next call.
                entries.append(id, new f_2.c_2(cl, key.a.getConfiguration(), theme));
            }

            return cl;
        }

        // Reached for plain color values and failed parses: API 23 and later go through f_2.b_2.b
        // with the theme, and older levels use the theme-less Resources.getColorStateList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return f_2.b_2.b(resources, id, theme);
        } else {
            //noinspection deprecation
            return resources.getColorStateList(id);
        }
    }

    public static final class c_2 {
        public static int a(Context context, int id) {
            return context.getColor(id);
        }

        public static <T> T b(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }

        public static String c(Context context, Class<?> serviceClass) {
            return context.getSystemServiceName(serviceClass);
        }
    }

    public static final class b_2 {
        public static File c(Context context) {
            return context.getNoBackupFilesDir();
        }

        public static Drawable b(Context context, int drawableResId) {
            return context.getDrawable(drawableResId);
        }

        public static File a(Context context) {
            return context.getCodeCacheDir();
        }
    }

    public static final class a_3 {
        public static void a(Context context, Intent[] intents, Bundle options) {
            context.startActivities(intents, options);
        }

        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
