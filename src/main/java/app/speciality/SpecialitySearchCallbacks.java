package app.speciality;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.model2.FilterItem;

// import hc.l0_2;  (see the notes at e() and then() below)

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

// import t7.s_2;

/**
 * Multi-purpose callback: target is a SpecialitySearchActivity for refresh, a z7.o for e(), and a
 * TaskCompletionSource for then().
 */
public final class SpecialitySearchCallbacks implements SwipeRefreshLayout.OnRefreshListener, /* b8.b_2.a_2, */ Continuation {
    public final Object target;

    public SpecialitySearchCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        SpecialitySearchActivity specialitySearchActivity = (SpecialitySearchActivity) target;
        ArrayList<FilterItem> arrayList = SpecialitySearchActivity.filterItems;
        Intrinsics.checkNotNullParameter(specialitySearchActivity, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = specialitySearchActivity.refreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
        swipeRefreshLayout.setRefreshing(true);
        View view = specialitySearchActivity.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        view.setVisibility(0);
        // Resets all static filters and the page to 1 so refresh reloads an unfiltered first page.
        SpecialitySearchActivity.typeFilter = "";
        SpecialitySearchActivity.costFilter = "";
        SpecialitySearchActivity.marketFilter = "";
        SpecialitySearchActivity.skillsFilter = "";
        SpecialitySearchActivity.searchTerm = "";
        specialitySearchActivity.page = 1;
        // Recent queries are cleared along with the visible filters.
        SpecialitySearchActivity.recentQueries.clear();
        arrayList.clear();
        SpecialitySearchActivity.FilterAdapterHolder.getFilterAdapter().clearFilters();
        specialitySearchActivity.loadBlogs(true, "", "", "", "", "", String.valueOf(specialitySearchActivity.page));
        SwipeRefreshLayout swipeRefreshLayout2 = specialitySearchActivity.refreshLayout;
        if (swipeRefreshLayout2 != null) {
            // Stops the spinner immediately after starting the load rather than on its completion.
            swipeRefreshLayout2.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
    }

    // R8 merged this class with a library lambda (datatransport WorkInitializer / SynchronizationGuard.CriticalSection); that part is not app code and its classes are internal to the library, so it is kept here as a comment.
    /*
    // Schedules each context returned by the owner's store once.
    @Override
    public final Object e() {
        z7.o owner = (z7.o) target;
        // The list from owner.b.w() is walked in order, each item passed with 1; an empty list
        // schedules nothing.
        Iterator<s_2> it = ((List<s_2>) owner.b.w()).iterator();
        while (it.hasNext()) {
            s_2 next = it.next();
            owner.c.a(next, 1);
        }
        return null;
    }
    */

    // Forwards the outcome of the finished task to the completion source.
    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        // ExecutorService executorService = l0_2.a;  (a Crashlytics executor holder, unused here)
        // Success copies the result; failure passes the exception, which must be non-null or
        // requireNonNull throws.
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }
}
