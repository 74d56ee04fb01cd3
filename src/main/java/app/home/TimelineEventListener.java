/*
 * Implements EventCallback with an onEvent handler that reads TimelineActivity.isActive and acts
 * on nothing else.
 */
package app.home;

import com.nortetra.androidfor9a.home.TimelineActivity;

import event.Event;

import events.EventCallback;

public final class TimelineEventListener implements EventCallback
{
    @Override
    public final void onEvent(Event event)
    {
        boolean isActive = TimelineActivity.isActive;
    }
}
