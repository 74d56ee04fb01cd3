/*
 * Abstract base for Google Play services clients; it passes the context, looper, int id and both
 * callbacks to BaseGmsClient, with null as the last argument.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ServiceClient extends BaseGmsClient {

    public ServiceClient(Context context, Looper looper, int i, BaseGmsClient.BaseConnectionCallbacks connectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener failedListener) {
        super(context, looper, i, connectionCallbacks, failedListener, null);
    }
}
