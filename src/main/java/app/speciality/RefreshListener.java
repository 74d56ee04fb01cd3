package app.speciality;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.model2.FilterItem;

// import fd.p0_2;  (see the note at onComplete below)

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two roles: swipe refresh, where target is a SpecialityFragment, and task completion,
 * where target is an Intent.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener /* , OnCompleteListener */ {
    public final Object target;

    public RefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        SpecialityFragment specialityFragment = (SpecialityFragment) target;
        ArrayList<FilterItem> arrayList = SpecialityFragment.filterItems;
        Intrinsics.checkNotNullParameter(specialityFragment, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = specialityFragment.refreshLayout;
        if (swipeRefreshLayout == null) {
            // Late-initialized views throw if the listener fires before the fragment has set them.
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
        swipeRefreshLayout.setRefreshing(true);
        View view = specialityFragment.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        view.setVisibility(0);
        // Clears every static filter and restarts at page 1 so the reload is unfiltered from the
        // first page.
        SpecialityFragment.typeFilter = "";
        SpecialityFragment.costFilter = "";
        SpecialityFragment.marketFilter = "";
        SpecialityFragment.skillsFilter = "";
        SpecialityFragment.searchTerm = "";
        specialityFragment.page = 1;
        SpecialityFragment.searchTerms.clear();
        SpecialityFragment.FilterHolder.getFilterAdapter().clearFilters();
        // Reload uses empty filters and the page reset above, so "1".
        specialityFragment.loadBlogs(true, "", "", "", "", "", String.valueOf(specialityFragment.page));
        SwipeRefreshLayout swipeRefreshLayout2 = specialityFragment.refreshLayout;
        if (swipeRefreshLayout2 != null) {
            // The spinner is turned off right after the load call returns, not when the data
            // arrives.
            swipeRefreshLayout2.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
    }

    // R8 merged this class with a library lambda (firebase-messaging WakeLockHolder.completeWakefulIntent); that part is not app code and its classes are internal to the library, so it is kept here as a comment.
    /*
    @Override
    public final void onComplete(Task task) {
        p0_2.a((Intent) target);
    }
    */
}
