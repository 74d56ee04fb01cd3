/*
 * Implements the seek bar callbacks with empty bodies, so moving the bar triggers no action from
 * this listener.
 */
package app.audio

import android.widget.SeekBar

class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
            seekBar: SeekBar, progress: Int, fromUser: Boolean,
    ) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
