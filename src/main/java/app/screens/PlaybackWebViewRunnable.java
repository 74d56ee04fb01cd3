/*
 * Runs the page's changeIcon script with true in the bridge's WebView by loading a javascript:
 * URL.
 */
package app.screens;

import android.media.MediaPlayer;

public final class PlaybackWebViewRunnable implements Runnable {
    public final MediaPlayer player;
    public final AudioBridge owner;

    public PlaybackWebViewRunnable(MediaPlayer player, AudioBridge audioBridge) {
        this.player = player;
        this.owner = audioBridge;
    }

    @Override
    public final void run() {
        owner.webView.loadUrl("javascript:changeIcon(true)");
    }
}
