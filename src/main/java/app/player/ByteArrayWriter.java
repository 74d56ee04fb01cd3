/*
 * Event wrapper that delivers stored event data and an offset to an EventListener.
 */
package app.player;

public final class ByteArrayWriter implements ListenerEvent {
    public final Object buffer;
    public int offset;

    public ByteArrayWriter(int size) {
        this.buffer = new byte[size];
        this.offset = 0;
    }

    @Override
    public final void writeTo(Object target) {
        // buffer is cast to EventData, so writeTo needs the (EventData, int) constructor; an
        // instance built from a size holds a byte array and throws ClassCastException here.
        EventData data = (EventData) this.buffer;
        int offset = this.offset;
        EventListener listener = (EventListener) target;
        int state = PlayerCore.DEFAULT_STATE;
        listener.onEvent(data, offset);
    }

    public ByteArrayWriter(EventData data, int offset) {
        this.buffer = data;
        this.offset = offset;
    }
}
