/*
 * Runnable that acts on an integer action code. The only handled code, 0, returns a JobsActivity
 * to its idle state after loading. It restores the list and overlay through resetLoadingView,
 * clears loadingMore, hides both spinner views and dismisses the keyboard. Any other code returns
 * without effect.
 */
package app.jobs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.jobs.JobsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final int action;

    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                JobsActivity jobsActivity = (JobsActivity) this.target;
                String searchKeyword = JobsActivity.searchKeyword;
                Intrinsics.checkNotNullParameter(jobsActivity, "this$0");
                RecyclerView recyclerView = (RecyclerView) jobsActivity._$_findCachedViewById(R.id.recycle_view);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recycle_view");
                FrameLayout frameLayout = (FrameLayout) jobsActivity._$_findCachedViewById(R.id.loading_view);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "loading_view");
                jobsActivity.resetLoadingView(recyclerView, frameLayout);
                // Cleared so that code checking loadingMore no longer treats a page load as in
                // progress.
                jobsActivity.loadingMore = false;
                View view = jobsActivity.loadingView;
                // A view field that was never assigned throws
                // UninitializedPropertyAccessException, so this must run only after the activity
                // has set up its views.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                // 8 is View.GONE.
                view.setVisibility(8);
                View view2 = jobsActivity.scrollLoadingView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollLoadingView");
                    throw null;
                }
                view2.setVisibility(8);
                jobsActivity.hideKeyboard();
                return;
        }
    }
}
