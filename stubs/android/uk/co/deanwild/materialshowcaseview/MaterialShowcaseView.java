// Stand-in for MaterialShowcaseView (deano2390, served on JitPack only, not on Maven Central)
// uk.co.deanwild.materialshowcaseview.MaterialShowcaseView and its Builder: a full-window overlay in
// the mask colour with the tooltip next to the target; a touch dismisses it. A single-use showcase
// is shown once per id (remembered in the app's preferences).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import uk.co.deanwild.materialshowcaseview.target.Target;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

public class MaterialShowcaseView extends FrameLayout {
    static final String PREFS_NAME = "material_showcaseview_prefs";

    private Target mTarget;
    private ShowcaseTooltip toolTip;
    private int maskColour = Color.parseColor("#dd335075");
    private boolean dismissOnTouch = false;
    private boolean targetTouchable = false;
    private int delayInMillis = 0;
    private String singleUseId;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setTarget(Target target) {
        mTarget = target;
    }

    public Target getTarget() {
        return mTarget;
    }

    void setToolTip(ShowcaseTooltip toolTip) {
        this.toolTip = toolTip;
    }

    void setMaskColour(int maskColour) {
        this.maskColour = maskColour;
    }

    void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    void setTargetTouchable(boolean targetTouchable) {
        this.targetTouchable = targetTouchable;
    }

    void setDelay(int delayInMillis) {
        this.delayInMillis = delayInMillis;
    }

    void singleUse(String showcaseId) {
        singleUseId = showcaseId;
    }

    public boolean hasFired() {
        return singleUseId != null && prefs().getInt("status_" + singleUseId, 0) == -1;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Shows the showcase over the activity's window; returns false when it is not shown. */
    public boolean show(final Activity activity) {
        if (activity.isFinishing() || hasFired()) {
            return false;
        }
        if (toolTip != null && !(mTarget instanceof ViewTarget)) {
            throw new IllegalArgumentException("The target must be of type: " + ViewTarget.class.getCanonicalName());
        }
        // The whole overlay is the plain mask colour with no hole over the target, so the circle
        // or rectangle shape chosen on the Builder has no effect here; the library cuts the target
        // out of the mask in that shape.
        setBackgroundColor(maskColour);
        if (toolTip != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.START);
            Rect bounds = mTarget.getBounds();
            params.leftMargin = bounds.left;
            params.topMargin = bounds.bottom;
            addView(toolTip.getView(), params);
        }
        // posted on the window, which is attached: a view's own post would wait for an attach that never comes
        activity.getWindow().getDecorView().postDelayed(() -> {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(MaterialShowcaseView.this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (singleUseId != null) {
                prefs().edit().putInt("status_" + singleUseId, -1).apply();
            }
        }, delayInMillis);
        return true;
    }

    /**
     * Removes the view at once, with no fade-out and no dismiss listeners, unlike the library.
     */
    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch) {
            hide();
        }
        // When the target is touchable, touches pass through anywhere on the overlay; the library
        // lets them through only inside the target's bounds.
        return !targetTouchable;
    }

    public static class Builder {
        private boolean fullWidth = false;
        private boolean circle = true;

        final MaterialShowcaseView showcaseView;

        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(android.view.View target) {
            showcaseView.setTarget(target == null ? null : new ViewTarget(target));
            return this;
        }

        public Builder setToolTip(ShowcaseTooltip toolTip) {
            showcaseView.setToolTip(toolTip);
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            showcaseView.setMaskColour(maskColour);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.setDismissOnTouch(dismissOnTouch);
            return this;
        }

        public Builder setTargetTouchable(boolean targetTouchable) {
            showcaseView.setTargetTouchable(targetTouchable);
            return this;
        }

        public Builder setDelay(int delayInMillis) {
            showcaseView.setDelay(delayInMillis);
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcaseView.singleUse(showcaseId);
            return this;
        }

        public Builder withCircleShape() {
            circle = true;
            return this;
        }

        public Builder withRectangleShape(boolean fullWidth) {
            circle = false;
            this.fullWidth = fullWidth;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }

        public MaterialShowcaseView show() {
            build().show(activity);
            return showcaseView;
        }
    }
}
