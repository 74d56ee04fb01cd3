/*
 * Collects per-property keyframe tables for a Sprite and builds one infinitely repeating
 * ObjectAnimator from them. Tables are registered with putFloatKeyframes or putIntKeyframes, an
 * optional segmented interpolator is set, then build is called. build rotates each table so the
 * keyframe at startIndex plays at time zero and earlier keyframes wrap to the end.
 */
package app.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import com.github.ybq.android.spinkit.sprite.Sprite;

import app.animation2.SegmentedInterpolator;

public final class KeyframeAnimatorBuilder {
    /**
     * Length of one animation cycle in milliseconds, passed to setDuration in build.
     */
    public long duration = 2000L;
    public Interpolator interpolator;
    /**
     * Maps property name to its Values table; registering a second table under the same name
     * replaces the first.
     */
    public HashMap valueHolders = new HashMap();
    public Sprite target;
    /**
     * Keyframe index that build places at fraction zero; it must be below every table's length,
     * since fractions[startIndex] is read directly.
     */
    public int startIndex = 0;

    public KeyframeAnimatorBuilder(Sprite target) {
        this.target = target;
    }

    /**
     * Throws IllegalStateException on differing counts before anything is stored, so build can
     * fill a fractions-sized array from values.
     */
    public static void checkLengths(int fractionsLength, int valuesLength) {
        if (fractionsLength != valuesLength) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", new Object[]{Integer.valueOf(fractionsLength), Integer.valueOf(valuesLength)}));
        }
    }

    public final ObjectAnimator build() {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[this.valueHolders.size()];
        Iterator it = this.valueHolders.entrySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            Values values = (Values) ((Map.Entry) it.next()).getValue();
            Keyframe[] keyframes = new Keyframe[values.fractions.length];
            int start = this.startIndex;
            float startFraction = values.fractions[start];
            // keyframes begin at startIndex and wrap around to the beginning of the values
            for (int index = start; index < this.startIndex + values.values.length; index++) {
                // keyframeIndex counts from 0 while valueIndex wraps. Example: fractions {0, 0.25,
                // 1}, startIndex 1: index 1 gives fraction 0, index 2 gives 0.75, and index 3
                // wraps to value 0 with 0 - 0.25 = -0.25, raised by the last fraction to 0.75.
                int keyframeIndex = index - this.startIndex;
                int valueIndex = index % values.values.length;
                float fraction = values.fractions[valueIndex] - startFraction;
                // A negative shift marks a keyframe before startIndex; adding the last fraction
                // moves it behind the rotation point.
                if (fraction < 0.0f) {
                    float[] fractions = values.fractions;
                    fraction += fractions[fractions.length - 1];
                }
                if (values instanceof IntValues) {
                    keyframes[keyframeIndex] = Keyframe.ofInt(fraction, ((Integer) values.values[valueIndex]).intValue());
                } else if (values instanceof FloatValues) {
                    keyframes[keyframeIndex] = Keyframe.ofFloat(fraction, ((Float) values.values[valueIndex]).floatValue());
                } else {
                    keyframes[keyframeIndex] = Keyframe.ofObject(fraction, values.values[valueIndex]);
                }
            }
            holders[i] = PropertyValuesHolder.ofKeyframe(values.property, keyframes);
            i++;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.target, holders);
        animator.setDuration(this.duration);
        // -1 is ValueAnimator.INFINITE, so the animator repeats until cancelled.
        animator.setRepeatCount(-1);
        // If setInterpolator was never called this is null, which ObjectAnimator treats as linear
        // interpolation.
        animator.setInterpolator(this.interpolator);
        return animator;
    }

    /**
     * Wraps a symmetric ease-in-out PathInterpolator in a SegmentedInterpolator and stores the
     * given stops on it unchanged.
     */
    public final void setInterpolator(float... stops) {
        SegmentedInterpolator segmentedInterpolator = new SegmentedInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
        segmentedInterpolator.stops = stops;
        this.interpolator = segmentedInterpolator;
    }

    public final void putFloatKeyframes(float[] fractions, FloatProperty floatProperty, Float[] floatValues) {
        checkLengths(fractions.length, floatValues.length);
        this.valueHolders.put(floatProperty.getName(), new FloatValues(fractions, floatProperty, floatValues));
    }

    public final void putIntKeyframes(float[] fractions, IntProperty intProperty, Integer[] intValues) {
        checkLengths(fractions.length, intValues.length);
        this.valueHolders.put(intProperty.getName(), new IntValues(fractions, intProperty, intValues));
    }

    public class Values<T> {
        public float[] fractions;
        public Property property;
        public T[] values;

        public Values(float[] fractions, Property property, T[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = values;
        }
    }

    public final class FloatValues extends Values<Float> {
        public FloatValues(float[] fractions, FloatProperty floatProperty, Float[] floatValues) {
            super(fractions, floatProperty, floatValues);
        }
    }

    public final class IntValues extends Values<Integer> {
        public IntValues(float[] fractions, IntProperty intProperty, Integer[] intValues) {
            super(fractions, intProperty, intValues);
        }
    }
}
