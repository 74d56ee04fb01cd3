/*
 * Checked exception for a failed AudioTrack write; the message ends with the count the write
 * returned.
 */
package app.player;

import text.StringBuilders;

public final class AudioWriteException extends Exception {
    public AudioWriteException(int writtenCount) {
        super(StringBuilders.build("AudioTrack write failed: ", writtenCount));
    }
}
