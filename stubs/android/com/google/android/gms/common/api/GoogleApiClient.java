// Stand-in for Google Play services base com.google.android.gms.common.api.GoogleApiClient. There is
// no Play services process here: the client counts as connected once built (sign-in itself is
// answered by the Auth.GoogleSignInApi stand-in).
package com.google.android.gms.common.api;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GoogleApiClient {
    public abstract boolean isConnected();

    public abstract Context getContext();

    public abstract void connect();

    public abstract void disconnect();

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new LinkedHashMap<>();
        private FragmentActivity autoManageActivity;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The activity and the listener are only stored. The listener is never called, since
         * connecting cannot fail here, and nothing follows the activity's lifecycle as the
         * library's auto-manage does.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return enableAutoManage(activity, 0, listener);
        }

        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            this.autoManageActivity = activity;
            this.failedListener = listener;
            return this;
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.put(api, null);
            return this;
        }

        public GoogleApiClient build() {
            LocalClient client = new LocalClient(context, apis);
            if (autoManageActivity != null) {
                client.connect();
            }
            return client;
        }
    }

    /** The built client: local state only. */
    private static final class LocalClient extends GoogleApiClient {
        private final Context context;
        private final Map<Api<?>, Object> apis;
        private boolean connected;

        LocalClient(Context context, Map<Api<?>, Object> apis) {
            this.context = context;
            this.apis = apis;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void connect() {
            // Connects at once and calls no callbacks, while the library connects asynchronously
            // and reports to ConnectionCallbacks.
            connected = true;
        }

        @Override
        public void disconnect() {
            connected = false;
        }
    }
}
