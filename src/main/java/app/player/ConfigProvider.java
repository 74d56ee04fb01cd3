/*
 * Supplies a Config by reading the holder's current value, casting it to ConfigWrapper and
 * returning that wrapper's config field.
 */
package app.player;

public final class ConfigProvider implements ConfigSource {
    public final ConfigHolder provider;

    public ConfigProvider(ConfigHolder provider) {
        this.provider = provider;
    }

    @Override
    public final Config getConfig() {
        // Throws ClassCastException if the holder yields anything other than a ConfigWrapper.
        ConfigWrapper wrapper = (ConfigWrapper) provider.get();
        return wrapper.config;
    }
}
