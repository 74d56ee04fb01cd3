package app.audio

import android.media.AudioAttributes
import android.media.MediaPlayer

class AudioPlayerView {
    var player: MediaPlayer = MediaPlayer()

    /**
     * Sets music/media attributes before playback is prepared, and routes player errors to
     * PlayerErrorListener.
     */
    init {
        PodcastItem()

        val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        player.setAudioAttributes(audioAttributes)
        player.setOnErrorListener(PlayerErrorListener(playerView = this))

    }
}
