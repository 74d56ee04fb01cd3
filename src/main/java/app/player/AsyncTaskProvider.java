/*
 * Task factory that submits a SignalCallable wrapping this instance to the given executor, so the
 * callable can read the config, environment and name. Its type id 17 is what TaskRunner reports as
 * the latency id.
 */
package app.player;

public final class AsyncTaskProvider implements TaskFactory {
    public final ListeningExecutor dispatcher;
    public final AdConfig config;
    public final RequestEnvironment clock;
    public final String name;

    public AsyncTaskProvider(AdExecutor executor, AdConfig adConfig, RequestEnvironment environment, String name) {
        this.dispatcher = executor;
        this.config = adConfig;
        this.clock = environment;
        this.name = name;
    }

    @Override
    public final Task execute() {
        return this.dispatcher.submit(new SignalCallable(this));
    }

    @Override
    public final int getType() {
        return 17;
    }
}
