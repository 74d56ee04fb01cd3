/*
 * Task that calls a reflected static method with the host context and writes its boolean result
 * into the message being built, as state 2 for true or 1 for false.
 */
package app.player;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCall extends ReflectiveTask {
    public ReflectiveMethodCall(TaskHost taskHost, TaskConfig taskConfig, int i) {
        super(taskHost, "", "", taskConfig, i, 76);
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        Method method = this.method;
        boolean booleanValue = ((Boolean) method.invoke(null, host.context)).booleanValue();
        MessageBuilder messageBuilder = this.builder;
        int i = 1;
        if (true == booleanValue) {
            i = 2;
        }
        // Copy-on-write: when needsCopy is set, the message is copied first and the flag cleared,
        // so later writes reuse that copy.
        if (messageBuilder.needsCopy) {
            messageBuilder.copyMessage();
            messageBuilder.needsCopy = false;
        }
        ProtoMessage.setState((ProtoMessage) messageBuilder.message, i);
    }
}
