// Stand-in for MaterialShowcaseView uk.co.deanwild.materialshowcaseview.target.ViewTarget: a
// showcase target that is a view.
package uk.co.deanwild.materialshowcaseview.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ViewTarget implements Target {
    private final View mView;

    public ViewTarget(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    @Override
    public Point getPoint() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        return new Point(location[0] + mView.getWidth() / 2, location[1] + mView.getHeight() / 2);
    }

    @Override
    public Rect getBounds() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + mView.getMeasuredWidth(),
                location[1] + mView.getMeasuredHeight());
    }
}
