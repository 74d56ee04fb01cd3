/*
 * Applies a base timing curve piece by piece: the stops split the input range into segments, and
 * an input inside a segment is mapped through the base curve scaled to fit that segment, so the
 * output still hits each stop.
 */
package app.animation2;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public final class SegmentedInterpolator implements android.view.animation.Interpolator {
    public TimeInterpolator baseInterpolator;
    public float[] stops;

    public SegmentedInterpolator(PathInterpolator baseInterpolator, float... stops) {
        this.baseInterpolator = baseInterpolator;
        this.stops = stops;
    }

    // Inside a segment between two stops, the base curve is rescaled to that segment
    @Override
    public final synchronized float getInterpolation(float v) {
        if (this.stops.length > 1) {
            int e = 0;

            while (e < this.stops.length - 1) {
                float be = this.stops[e];
                float en;
                float percentBetween = (en = this.stops[e + 1]) - be;
                // The first matching segment wins, so a value on a shared stop belongs to the
                // earlier segment. With stops 0, 0.5, 1 and v 0.75, the result is 0.5 plus the
                // base curve at 0.5, times 0.5.
                if (v >= be && v <= en) {
                    v = be + this.baseInterpolator.getInterpolation((v - be) / percentBetween) * percentBetween;
                    return v;
                }

                ++e;
            }
        }

        // Reached with fewer than two stops, or when v lies outside every segment.
        return this.baseInterpolator.getInterpolation(v);
    }
}
