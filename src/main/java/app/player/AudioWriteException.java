package app.player;

import app.player.Strings;

public final class AudioWriteException extends Exception {
    public AudioWriteException(int writtenCount) {
        super(Strings.concat("AudioTrack write failed: ", writtenCount));
    }
}
