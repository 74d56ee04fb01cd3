/*
 * A deferred UI step for the feed. When run, it inserts a Section built from the captured strings
 * and item list into the ForYouFragment's adapter at the captured position, then hides both the
 * full-screen and the scroll loading views. Because it changes views, Android requires it to run
 * on the main thread.
 */
package app.home;

import android.view.View;

import app.blog2.Section;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ShowListRunnable implements Runnable
{
    public final app.home.ForYouFragment activity;
    public final String title;
    public final String activityTitle;
    public final String layout;
    public final String option;
    public final ArrayList list;
    public final int position;

    @Override
    public final void run()
    {
        ForYouFragment forYouFragment = activity;
        int listItemId = position;

        String headline = title;
        String backgroundColor = activityTitle;
        String textColor = layout;
        String backgroundImageUrl = option;
        ArrayList list = this.list;

        Intrinsics.checkNotNullParameter(forYouFragment, "this$0");
        Intrinsics.checkNotNullParameter(headline, "$title");
        Intrinsics.checkNotNullParameter(backgroundColor, "$activityTitle");
        Intrinsics.checkNotNullParameter(textColor, "$layout");
        Intrinsics.checkNotNullParameter(backgroundImageUrl, "$option");
        Intrinsics.checkNotNullParameter(list, "$list");
        // The caller's backgroundColor, kept in activityTitle, becomes the Section's second
        // argument, where PodcastRunnable passes a fixed "podCast". The third argument is position
        // + 1, so an insertion at index 0 passes 1.
        forYouFragment.getAdapter().insertItem(listItemId, new Section(headline, backgroundColor, listItemId + 1, textColor, backgroundImageUrl, list));
        View loadingView = forYouFragment.loadingView;
        if(loadingView == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        loadingView.setVisibility(View.GONE);
        forYouFragment.getScrollLoadingView().setVisibility(View.GONE);
    }

    /**
     * Constructor arguments land in differently named fields: backgroundColor in activityTitle,
     * textColor in layout, backgroundImageUrl in option and listItemId in position.
     */
    public ShowListRunnable(ForYouFragment forYouFragment, int listItemId, String headline, String backgroundColor, String textColor, String backgroundImageUrl, ArrayList items)
    {
        this.activity = forYouFragment;
        this.position = listItemId;
        this.title = headline;
        this.activityTitle = backgroundColor;
        this.layout = textColor;
        this.option = backgroundImageUrl;
        this.list = items;
    }
}
