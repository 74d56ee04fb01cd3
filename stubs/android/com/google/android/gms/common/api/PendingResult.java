// Stand-in for Google Play services base com.google.android.gms.common.api.PendingResult: here every
// result is known at once (no Play services process), so this holds a ready result.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        // Calls back at once, on the caller's thread.
        callback.onResult(result);
    }
}
