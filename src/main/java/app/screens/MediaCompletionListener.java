/*
 * When playback ends, resets the bridge's stored position to 0 and posts an icon update to the
 * bridge's WebView.
 */
package app.screens;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioBridge owner;
    public final MediaPlayer player;

    public MediaCompletionListener(MediaPlayer player, AudioBridge audioBridge) {
        this.owner = audioBridge;
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioBridge owner = this.owner;
        MediaPlayer player = this.player;
        owner.position = 0;
        // post queues the update on the WebView's UI thread, where its methods must be called.
        owner.webView.post(new PlaybackWebViewRunnable(player, owner));
    }
}
