/*
 * Immutable pair of a media record and a duration in milliseconds, both fixed at construction.
 */
package app.player;

public final class MediaRecordEntry {
    public final MediaRecord record;
    public final long durationMillis;

    public MediaRecordEntry(MediaRecord record, long durationMillis) {
        this.record = record;
        this.durationMillis = durationMillis;
    }
}
