/*
 * Reflective task that gets a long identifier from a static no-argument method and writes it as
 * the device id into the report message being built. Only the first execute call across all
 * instances makes the reflective invocation, and later calls reuse the cached value.
 */
package app.player;

import java.lang.reflect.InvocationTargetException;

public final class DeviceIdTask extends ReflectiveTask {
    public static volatile Long cachedId;
    public static final Object lock = new Object();

    public DeviceIdTask(TaskHost host, TaskConfig config, int taskId) {
        super(host,
                "YKKxGLeU2zJMORJ3CXggTVER1rcusEu7lPKzdwQPcOhmeA2WpnQ11LfNiSgl6FV6",
                "MxNv/SV7UNH5A/Qktqxt6SrTl7u3N4BI3d12U6Ujm8Y=",
                config, taskId, 33);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Resolved once through reflection and shared by all instances.
        if (cachedId == null) {
            synchronized (lock) {
                // This is checked again under the lock so that threads which waited here do not
                // invoke the method a second time. The field is volatile, so the unlocked first
                // check sees the published value.
                if (cachedId == null) {
                    cachedId = (Long) targetMethod.invoke(null);
                }
            }
        }
        // Holding the builder's monitor keeps the copy and the field write together for tasks
        // sharing this builder.
        synchronized (this.builder) {
            MessageBuilder builder = this.builder;
            long value = cachedId;
            // A pending copy is taken before mutating, and the flag is cleared so later writes to
            // this builder skip it.
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            ReportMessage.setDeviceId((ReportMessage) builder.message, value);
        }
    }
}
