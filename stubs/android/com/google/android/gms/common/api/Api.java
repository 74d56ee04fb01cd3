// Stand-in for Google Play services base com.google.android.gms.common.api.Api: names an API that a
// GoogleApiClient stand-in is built with (there is no Play services process to connect to here).
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;

    /**
     * Takes only a name, while the library's constructor also takes a client builder and a key.
     */
    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }

        interface NotRequiredOptions extends ApiOptions {
        }

        interface Optional extends HasOptions, NotRequiredOptions {
        }
    }
}
