package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import insets.InsetsListener;
import insets.ViewInsetsHelper;
import insets.WindowInsets;

/**
 * Lets every pager child see the window insets, then consumes from the pager's insets only what
 * all children used.
 */
public final class PagerInsetsListener implements InsetsListener {
    public final ViewPager pager;
    public final Rect insetsRect;

    public PagerInsetsListener(ViewPager pager){
        this.pager = pager;
        insetsRect = new Rect();
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsets applied = ViewInsetsHelper.dispatchApply(v, insets);
        // Once the pager itself consumed the insets, children get nothing more to apply.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect rect = insetsRect;
        rect.left = applied.left();
        rect.top = applied.top();
        rect.right = applied.right();
        rect.bottom = applied.bottom();
        // Keep the smallest inset per side over all children.
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = pager.getChildAt(i);
            WindowInsets childInsets = ViewInsetsHelper.applyChild(child, applied);
            rect.left = Math.min(childInsets.left(), rect.left);
            rect.top = Math.min(childInsets.top(), rect.top);
            rect.right = Math.min(childInsets.right(), rect.right);
            rect.bottom = Math.min(childInsets.bottom(), rect.bottom);
        }
        // Each side is reduced by the smallest amount any child took. For example, child tops of
        // 24 and 0 give a top of 0.
        return applied.inset(rect.left, rect.top, rect.right, rect.bottom);
    }
}
