/*
 * Handles playback errors for an AudioPlayerView by tearing down its player. If the view holds a
 * player, it is stopped, rewound, reset and released. Returning false tells MediaPlayer the error
 * was not handled, so the platform goes on to call the player's completion listener if one is set.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;


public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayerView owner;

    public PlayerErrorListener(AudioPlayerView audioPlayerView) {
        this.owner = audioPlayerView;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AudioPlayerView audioPlayerView = this.owner;
        Intrinsics.checkNotNullParameter(audioPlayerView, "this$0");
        MediaPlayer mediaPlayer2 = audioPlayerView.mediaPlayer;
        // The player is read again before each step so the same view field is used throughout, and
        // checkNotNull throws if that field became null partway through.
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            MediaPlayer mediaPlayer3 = audioPlayerView.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer3);
            mediaPlayer3.seekTo(0);
            MediaPlayer mediaPlayer4 = audioPlayerView.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer4);
            mediaPlayer4.reset();
            MediaPlayer mediaPlayer5 = audioPlayerView.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer5);
            mediaPlayer5.release();
            audioPlayerView.mediaPlayer = null;
        }
        // Cleared again outside the check, so the view is left with no player even when none was
        // set on entry.
        audioPlayerView.mediaPlayer = null;
        return false;
    }
}
