// Stand-in for the Facebook SDK com.facebook.GraphRequest. There is no Graph API server here: a
// "me" request answers with the profile of the stand-in login's test account (see
// LoginManager.setTestAccount) when its token is the current one; any other request gets an error.
package com.facebook;

import android.os.Bundle;
import com.facebook.login.LoginManager;
import org.json.JSONObject;

public class GraphRequest {
    public static final Companion Companion = new Companion();

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject obj, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private JSONObject graphObject;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return Companion.newMeRequest(accessToken, callback);
    }

    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject,
                                              Callback callback) {
        return Companion.newPostRequest(accessToken, graphPath, graphObject, callback);
    }

    public static final class Companion {
        private Companion() {
        }

        public GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
            return new GraphRequest(accessToken, "me", null, callback == null ? null
                    : response -> callback.onCompleted(response.getJSONObject(), response));
        }

        public GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject,
                                           Callback callback) {
            GraphRequest request = new GraphRequest(accessToken, graphPath, null, callback);
            request.setGraphObject(graphObject);
            return request;
        }
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public JSONObject getGraphObject() {
        return graphObject;
    }

    public void setGraphObject(JSONObject graphObject) {
        this.graphObject = graphObject;
    }

    public Callback getCallback() {
        return callback;
    }

    public GraphResponse executeAndWait() {
        // No network call is made. Only a "me" request without a graph object can succeed,
        // answered by LoginManager.profileFor from the token and the "fields" parameter. So a post
        // with a body always fails in this stub, while the SDK sends it to the Graph API.
        JSONObject me = "me".equals(graphPath) && graphObject == null
                ? LoginManager.profileFor(accessToken, parameters.getString("fields")) : null;
        if (me == null) {
            return new GraphResponse(this, null,
                    new FacebookRequestError("Graph API not reachable (Facebook SDK stand-in)"));
        }
        return new GraphResponse(this, me, null);
    }

    public GraphRequestAsyncTask executeAsync() {
        GraphRequestAsyncTask task = new GraphRequestAsyncTask(new GraphRequestBatch(this));
        task.executeOnExecutor(FacebookSdk.getExecutor());
        return task;
    }

    void deliver(GraphResponse response) {
        if (callback != null) {
            callback.onCompleted(response);
        }
    }
}
