/*
 * Turns one video state transition into lifecycle callbacks, holding the holder's lock throughout.
 * A move to state 1, 2 or 3 fires play, pause or end; the first move to 1 also fires start; and a
 * change in the enabled flag fires mute. This code never sets the holder's started flag back to
 * false once it is true.
 */
package app.player;

import android.os.RemoteException;

public final class StateChangeRunnable implements Runnable {
    public final VideoStateHolder owner;
    public final int oldState;
    public final int newState;
    public final boolean enabled;
    public final boolean previousEnabled;

    public StateChangeRunnable(VideoStateHolder owner, int oldState, int newState, boolean enabled, boolean previousEnabled) {
        this.owner = owner;
        this.oldState = oldState;
        this.newState = newState;
        this.enabled = enabled;
        this.previousEnabled = previousEnabled;
    }

    @Override
    public final void run() {
        VideoStateHolder holder = this.owner;
        int previousState = this.oldState;
        int state = this.newState;
        boolean enabled = this.enabled;
        boolean previousEnabled = this.previousEnabled;
        synchronized (holder.lock) {
            boolean wasStarted = holder.started;
            boolean nowStarted = false;
            // First start needs only the new state to be 1, even if the old state was 1 as well,
            // while play also needs the state to change. For example, 0 to 1 on a fresh holder
            // fires start then play, and 1 to 1 fires only start.
            boolean firstStart = !wasStarted && state == 1;
            boolean playing = (previousState == state || state != 1) ? false : true;
            boolean paused = previousState != state && state == 2;
            boolean ended = previousState != state && state == 3;
            if (wasStarted || firstStart) {
                nowStarted = true;
            }
            holder.started = nowStarted;
            // A RemoteException from any callback skips the remaining callbacks for this
            // transition; started has already been updated by then.
            try {
                if (firstStart) {
                    adsapi.VideoLifecycleCallbacks callbacks = holder.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoStart();
                    }
                }
                if (playing) {
                    adsapi.VideoLifecycleCallbacks callbacks = holder.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoPlay();
                    }
                }
                if (paused) {
                    adsapi.VideoLifecycleCallbacks callbacks = holder.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoPause();
                    }
                }
                if (ended) {
                    adsapi.VideoLifecycleCallbacks callbacks = holder.callbacks;
                    if (callbacks != null) {
                        callbacks.onVideoEnd();
                    }
                    // The player is told that playback ended even when no callbacks are set.
                    holder.player.onPlaybackEnded();
                }
                if (enabled != previousEnabled) {
                    adsapi.VideoLifecycleCallbacks callbacks = holder.callbacks;
                    if (callbacks != null) {
                        // The callback receives previousEnabled, the flag's value before this
                        // change.
                        callbacks.onVideoMute(previousEnabled);
                    }
                }
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
    }
}
