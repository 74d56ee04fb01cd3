/*
 * Listens to a Facebook MediaView and reacts only to playback completion, passing it on by calling
 * b() on the owning MediaAdHolder's completionCallback. Every other media event has an empty body
 * and is ignored.
 */
package app.ads2;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

import p8.r_2;

public final class MediaCompletionListener implements MediaViewListener {
    public final MediaAdHolder owner;

    public MediaCompletionListener(final MediaAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(final MediaView mediaView) {
        // The callback is read from the owner at completion time, so one assigned after this
        // listener was created is still used, and a null one means completion is skipped.
        final r_2 completionCallback = owner.completionCallback;
        if (completionCallback != null) {
            completionCallback.b();
        }
    }

    @Override
    public void onEnterFullscreen(final MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(final MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(final MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(final MediaView mediaView) {
    }

    @Override
    public void onPause(final MediaView mediaView) {
    }

    @Override
    public void onPlay(final MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(final MediaView mediaView, final float n) {
    }
}
