package app.coroutines

/**
 * A disposable handle that also lets a child report its cancellation cause and get back a Boolean.
 */
public interface ChildJobHandle : DisposableHandle {
    public fun childCancelled(cause: Throwable): Boolean
}
