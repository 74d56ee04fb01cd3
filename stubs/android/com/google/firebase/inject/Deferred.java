// Stand-in for firebase-components' com.google.firebase.inject.Deferred (no Firebase library is on the
// class path here). Only the nested DeferredHandler, which app.home.UpdateListener implements.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
