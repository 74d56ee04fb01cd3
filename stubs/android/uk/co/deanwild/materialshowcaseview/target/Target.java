// Stand-in for MaterialShowcaseView (deano2390, served on JitPack only, not on Maven Central)
// uk.co.deanwild.materialshowcaseview.target.Target: what a showcase points at.
package uk.co.deanwild.materialshowcaseview.target;

import android.graphics.Point;
import android.graphics.Rect;

public interface Target {
    Point getPoint();

    Rect getBounds();
}
