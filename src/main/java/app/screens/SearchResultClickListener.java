package app.screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.blog.BlogSearchActivity;
import com.nortetra.androidfor9a.profile.ProfileActivity;

import adapters.EducationAdapter;
import app.home2.HomeAdapter;

/**
 * Runs one of three click actions, chosen by the kind passed to the constructor, and casts the
 * untyped owner and argument to match that kind. Kind 0 reruns a blog search with the argument
 * string as a filter and hides both no-result views. Kind 1 opens the career directory from a home
 * adapter with the argument as its option. Any other kind shows a swipe hint on an education row's
 * main layout.
 */
public final class SearchResultClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object argument;
    public final int kind;

    public SearchResultClickListener(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    BlogSearchActivity owner = (BlogSearchActivity) this.owner;
                    String feature = (String) this.argument;
                    // The feature string is the third argument; the rest are "0", blank or true.
                    owner.loadData("0", "", feature, "", "", true);
                    View resultLayoutView = (RelativeLayout) owner.findCachedViewById(R.id.no_result_layout_view);
                    // 8 is View.GONE; the inner view and its frame are both hidden so neither
                    // covers the new results.
                    resultLayoutView.setVisibility(8);
                    View resultLayout = (FrameLayout) owner.findCachedViewById(R.id.no_result_layout);
                    resultLayout.setVisibility(8);
                    return;
                }
            case 1:
                {
                    HomeAdapter owner = (HomeAdapter) this.owner;
                    String option = (String) this.argument;
                    owner.openCareerDirectory(option);
                    return;
                }
            default:
                {
                    EducationAdapter owner = (EducationAdapter) this.owner;
                    EducationAdapter.EducationViewHolder holder = (EducationAdapter.EducationViewHolder) this.argument;
                    // No hint appears for an empty list, and the adapter's context must be the
                    // profile screen or the cast throws.
                    if (!owner.dataSet.isEmpty()) {
                        ((ProfileActivity) owner.context).showSwipeHint(holder.getMainLayout());
                    }
                    return;
                }
        }
    }
}
