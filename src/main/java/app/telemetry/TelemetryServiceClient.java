/*
 * Binds to the telemetry service and hands back a TelemetryServiceProxy for its binder, which
 * TelemetryCallback.i uses to send requests. It supplies the service descriptor and start action
 * strings, and builds the bundle from its s_2 config.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import g9.j_2;

import h9.f_2;
import h9.s_2;

public final class TelemetryServiceClient extends f_2 {
    public final s_2 config;

    public TelemetryServiceClient(Context context, Looper looper, h9.c_2 settings, s_2 config, g9.c_2 callbacks, j_2 listener) {
        super(context, looper, 270, settings, callbacks, listener);
        this.config = config;
    }

    @Override
    public final IInterface v(IBinder iBinder) {
        TelemetryServiceProxy service;
        // A null binder yields null; a same-process implementation already of type
        // TelemetryServiceProxy is reused, otherwise the binder is wrapped in a new proxy.
        if (iBinder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            service = queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder);
        }
        return service;
    }

    @Override
    public final e9.d_2[] x() {
        return w9.d_2.b;
    }

    @Override
    public final Bundle z() {
        s_2 config = this.config;
        Bundle bundle = new Bundle();
        String str = config.w;
        // The "api" key is added only when config.w is non-null; otherwise the bundle is empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String C() {
        // Same descriptor string that v queries.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String D() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean E() {
        return true;
    }

    @Override
    public final int o() {
        return 203400000;
    }
}
