package app.ads;

import android.content.Context;
import android.os.Looper;

import remote.BaseServiceClient;

/**
 * Passes every argument through unchanged to BaseServiceClient.
 */
public abstract class ServiceClient extends BaseServiceClient {

    public ServiceClient(Context context, Looper looper, int i, BaseServiceClient.ConnectionCallbacks connectionCallbacks, BaseServiceClient.ConnectionFailedListener failedListener) {
        super(context, looper, i, connectionCallbacks, failedListener);
    }
}
