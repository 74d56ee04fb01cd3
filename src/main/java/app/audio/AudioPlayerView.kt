/*
 * Creates a media player when constructed and sets it up for media playback, with music content
 * attributes and an error listener that is given this view.
 */
package app.audio

import android.media.AudioAttributes
import android.media.MediaPlayer

class AudioPlayerView {
    @JvmField
    var mediaPlayer: MediaPlayer? = MediaPlayer()

    init {
        PodcastItem()

        val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        mediaPlayer!!.setAudioAttributes(audioAttributes)
        mediaPlayer!!.setOnErrorListener(PlayerErrorListener(this))

    }
}
