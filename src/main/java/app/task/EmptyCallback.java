package app.task;

import app.callback.ResultCallback;

/**
 * ResultCallback with no members. It is the type that kind 0 expects in first in TraceStopTask and
 * DeferredTask.
 */
public final class EmptyCallback implements ResultCallback {
}
