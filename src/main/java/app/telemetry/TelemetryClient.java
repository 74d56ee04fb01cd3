/*
 * Client for the ClientTelemetry API; sendRequest wraps an r_2 request in a task run by
 * TelemetryCallback kind 0, which parcels it to the bound service.
 */
package app.telemetry;

import android.content.Context;

import g9.n1_2;
import g9.n_2;

import h9.r_2;
import h9.s_2;

import ka.x_2;

public final class TelemetryClient extends f9.d_2<s_2> {
    /**
     * Created once in the static block from the API name, TelemetryClientFactory and a new client
     * key.
     */
    public static final f9.a_2<s_2> API;

    static {
        f9.a_2.f_2 clientKey = new f9.a_2.f_2<>();
        TelemetryClientFactory telemetryClientFactory = new TelemetryClientFactory();
        API = new f9.a_2<>("ClientTelemetry.API", telemetryClientFactory, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, s_2.x, f9.d_2.a_2.c);
    }

    public final x_2 sendRequest(r_2 request) {
        n_2.a_2 builder = new n_2.a_2<>();
        builder.c = new e9.d_2[]{w9.d_2.a};
        builder.b = false;
        builder.a = new TelemetryCallback(0, request);
        return c(2, new n1_2(builder, builder.c, builder.b, builder.d));
    }
}
