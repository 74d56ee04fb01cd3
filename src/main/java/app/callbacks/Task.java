package app.callbacks;

/**
 * <p>Callback that executes a task with no result and no input</p>
 */
@Deprecated
public interface Task {
    /**
     * Invoked with no arguments; implementers return nothing and take no input.
     */
    void execute();
}
