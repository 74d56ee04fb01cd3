/*
 * Scrolls the career details page to the section picked from a list dialog. The dialog closes, the
 * app bar collapses, and the page's scroll view moves smoothly toward the chosen section row.
 */
package app.career;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.career.CareerDetailsActivity;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SectionClickListener
    implements AdapterView.OnItemClickListener {

    public final AlertDialog dialog;

    public final CareerDetailsActivity activity;

    public SectionClickListener(AlertDialog dialog, CareerDetailsActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Dialog dialog = this.dialog;
        CareerDetailsActivity careerDetailsActivity = this.activity;
        int noValue = CareerDetailsActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(careerDetailsActivity, "this$0");
        dialog.dismiss();
        ((AppBarLayout) careerDetailsActivity._$_findCachedViewById(R.id.main_appbar_career)).setExpanded(false);
        float top = ((RecyclerView) careerDetailsActivity._$_findCachedViewById(R.id.sections)).getY();
        // The target offset is the sections list's Y in its parent plus the picked row's Y within
        // the list. For example, 400 plus 250 gives 650; with scrollY at 100 the view scrolls down
        // 550, while the horizontal delta returns scrollX to 0.
        int top2 = (int) (top + ((RecyclerView) careerDetailsActivity._$_findCachedViewById(R.id.sections)).getChildAt(position).getY());
        NestedScrollView scroll = (NestedScrollView) careerDetailsActivity._$_findCachedViewById(R.id.scroll_career);
        scroll.smoothScrollBy(0 - scroll.getScrollX(), top2 - scroll.getScrollY());
    }
}
