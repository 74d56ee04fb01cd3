/*
 * Handles a tap on a row in a dialog list for SpecialityActivity. It closes the dialog, collapses
 * the app bar and smooth-scrolls the page's nested scroll view to the child of the sections
 * RecyclerView at the tapped position.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SectionScrollListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final SpecialityActivity activity;

    public SectionScrollListener(AlertDialog dialog, SpecialityActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Dialog alertDialog = this.dialog;
        SpecialityActivity specialityActivity = this.activity;
        int defaultId = SpecialityActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(specialityActivity, "this$0");
        alertDialog.dismiss();
        ((AppBarLayout) specialityActivity.findCachedViewById(R.id.main_appbar)).setExpanded(false);
        // Scroll to the chosen section's position inside the sections list.
        float sectionsY = ((RecyclerView) specialityActivity.findCachedViewById(R.id.sections)).getY();
        // The target is the list's top plus the child's offset inside it: a list at 400 with the
        // child at 250 gives 650. The position must match an attached child, or getChildAt returns
        // null.
        float targetY = ((RecyclerView) specialityActivity.findCachedViewById(R.id.sections)).getChildAt(position).getY() + sectionsY;
        NestedScrollView nestedScrollView = (NestedScrollView) specialityActivity.findCachedViewById(R.id.scroll);
        // The horizontal delta returns scrollX to 0. The vertical delta is relative, so at scrollY
        // 300 a target of 650 scrolls by 350.
        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), (int) targetY - nestedScrollView.getScrollY());
    }
}
