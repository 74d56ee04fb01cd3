package app.callbacks;

/**
 * <p>Callback for actions with no result and no input</p>
 */
@Deprecated
public interface Action {
    /**
     * Invoked with no arguments; implementers return nothing and take no input.
     */
    void run();
}
