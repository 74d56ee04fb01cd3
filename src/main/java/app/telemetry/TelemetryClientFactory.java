/*
 * Factory behind TelemetryClient.API: c creates a TelemetryServiceClient, casting the options
 * object to s_2 so its config feeds the bundle built by z.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import g9.j_2;

import h9.s_2;

public final class TelemetryClientFactory extends f9.a_2.a_3 {
    @Override
    public final f9.a_2.e_2 c(Context context, Looper looper, h9.c_2 settings,
                              Object obj, g9.c_2 callbacks, j_2 listener) {
        return new TelemetryServiceClient(context, looper, settings, (s_2) obj, callbacks, listener);
    }
}
