/*
 * A deferred UI step for the feed. When run, it inserts a podcast Section built from the captured
 * strings and item list into the ForYouFragment's adapter at the captured position, then hides
 * both the full-screen and the scroll loading views. Because it changes views, Android requires it
 * to run on the main thread.
 */
package app.home;

import android.view.View;

import app.blog2.Section;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PodcastRunnable implements Runnable
{
    public final app.home.ForYouFragment activity;
    public final String title;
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
        String textColor = layout;
        String backgroundImageUrl = option;
        ArrayList list = this.list;
        Intrinsics.checkNotNullParameter(forYouFragment, "this$0");
        Intrinsics.checkNotNullParameter(headline, "$title");
        Intrinsics.checkNotNullParameter(textColor, "$layout");
        Intrinsics.checkNotNullParameter(backgroundImageUrl, "$option");
        Intrinsics.checkNotNullParameter(list, "$list");
        // The Section's second argument is always "podCast" and its third is position + 1, so an
        // insertion at index 2 passes 3.
        forYouFragment.getAdapter().insertItem(listItemId, new Section(headline, "podCast", listItemId + 1, textColor, backgroundImageUrl, list));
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
     * Constructor arguments land in differently named fields: listItemId in position, headline in
     * title, textColor in layout and backgroundImageUrl in option.
     */
    public PodcastRunnable(ForYouFragment forYouFragment, int listItemId, String headline, String textColor, String backgroundImageUrl, ArrayList items)
    {
        this.activity = forYouFragment;
        this.position = listItemId;
        this.title = headline;
        this.layout = textColor;
        this.option = backgroundImageUrl;
        this.list = items;
    }
}
