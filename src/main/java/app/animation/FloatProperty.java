/*
 * Adapts android.util.Property so subclasses receive an unboxed float whenever the boxed Float
 * setter is called.
 */
package app.animation;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String str) {
        super(Float.class, str);
    }

    @Override
    public final void set(T obj, Float v) {
        setFloatValue(obj, v);
    }

    public abstract void setFloatValue(T object, float value);
}
