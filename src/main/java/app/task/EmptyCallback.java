package app.task;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback with no reaction: the answer to a request whose result nobody reads. It is the type that
 * kind 0 expects in first in TraceStopTask and DeferredTask.
 */
public final class EmptyCallback implements Callback<JSONObject> {
    @Override
    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
    }
}
