/*
 * Retries loading one results page for a speciality fragment. A click reloads the stored page with
 * every other loadBlogs argument empty, then hides the no-result layout.
 */
package app.speciality;

import android.view.View;
import android.widget.RelativeLayout;

import com.nortetra.androidfor9a.R;

import kotlin.jvm.internal.Intrinsics;

public final class PageRetryListener implements View.OnClickListener {
    public final String page;
    public final SpecialityFragment owner;

    public PageRetryListener(SpecialityFragment specialityFragment, String str) {
        this.owner = specialityFragment;
        this.page = str;
    }

    @Override
    public final void onClick(View v) {
        SpecialityFragment this$0 = this.owner;
        String page = this.page;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(page, "$page");
        this$0.loadBlogs(true, "", "", "", "", "", page);
        // Hiding runs only after the reload has been requested, and if the fragment has no
        // no_result_layout_view, checkNotNull throws before the visibility change.
        RelativeLayout relativeLayout = (RelativeLayout) this$0.findViewCached(R.id.no_result_layout_view);
        Intrinsics.checkNotNull(relativeLayout);
        relativeLayout.setVisibility(View.GONE);
    }
}
