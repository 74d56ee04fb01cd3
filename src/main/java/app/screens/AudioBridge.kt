/*
 * Lets scripts in a WebView page drive audio playback. JavaScript calls playCurrentUrl and
 * pauseMedia, and polls returnCurrentPos and returnIsPlaying. All calls share one MediaPlayer in
 * player and one saved position in milliseconds, and currentUrl decides whether a play request
 * resumes or starts over.
 */
package app.screens

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.webkit.JavascriptInterface
import android.webkit.WebView

class AudioBridge(context: Context, webView: WebView) {

    @JvmField
    var position: Int = 0
    var player: MediaPlayer = MediaPlayer()
    @JvmField
    var webView: WebView
    var currentUrl: String = ""

    init {
        this.webView = webView
    }

    @JavascriptInterface
    fun returnCurrentPos(): Int {
        return position
    }

    @JavascriptInterface
    fun returnIsPlaying(): Boolean {
        return player.isPlaying
    }

    @JavascriptInterface
    fun playCurrentUrl(url: String) {
        if (currentUrl == url) {
            if (position == 0) {
                playSound(url)
            } else {
                player.seekTo(position)
                player.start()
            }
            player.seekTo(position)
            player.start()

        } else {
            // A different url restarts from zero, and reset clears the old player before playSound
            // builds another one.
            position = 0
            player.reset()
            playSound(url)
        }
    }

    @JavascriptInterface
    fun pauseMedia() {
        // The position is saved so that a later playCurrentUrl with the same url can seek back to
        // it.
        position = player.currentPosition
        player.pause()
    }

    @JavascriptInterface
    fun playSound(url: String) {
        currentUrl = url
        val song = MediaPlayer()

        song.setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build())
        song.setDataSource(url)
        // prepare() blocks the calling thread until the stream is ready to play.
        song.prepare()
        song.start()
        song.setOnCompletionListener(MediaCompletionListener(song, this))
        // The field takes the new player only after it has started, and from then on
        // returnIsPlaying and pauseMedia act on it.
        player = song
    }


}
