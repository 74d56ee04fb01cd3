/*
 * Adapts android.util.Property so subclasses receive an unboxed int; set forwards the value first
 * and the target object second.
 */
package app.animation;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        setIntValue(value, object);
    }

    public abstract void setIntValue(int value, Object obj);
}
