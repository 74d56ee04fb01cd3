/*
 * Builds a new AppInfoSignal on every get() call. It combines the shared background executor with
 * an environment, package info and session info, each read again from its provider on each call,
 * so this class caches nothing.
 */
package app.player;

import android.content.pm.PackageInfo;

import util.FileUtils;

public final class AdInfoSupplier implements ConfigSource {
    public final ConfigHolder contextProvider;
    public final ConfigHolder packageInfoProvider;
    public final ConfigHolder sessionProvider;

    public AdInfoSupplier(ConfigHolder contextProvider, ConfigHolder packageInfoProvider, SessionInfoProvider sessionProvider) {
        this.contextProvider = contextProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        AdExecutor executor = AdExecutors.BACKGROUND;
        FileUtils.ensureNotNull(executor);
        // contextProvider must be an EnvironmentProvider and sessionProvider a
        // SessionInfoProvider, or these casts throw ClassCastException.
        RequestEnvironment environment = ((EnvironmentProvider) this.contextProvider).getEnvironment();
        PackageInfo packageInfo = (PackageInfo) this.packageInfoProvider.get();
        adsutil.SessionInfo sessionInfo = ((SessionInfoProvider) this.sessionProvider).get();
        return new AppInfoSignal(executor, environment, packageInfo, sessionInfo);
    }
}
