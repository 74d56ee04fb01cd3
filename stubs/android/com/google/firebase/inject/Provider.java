// Stand-in for firebase-components' com.google.firebase.inject.Provider (no Firebase library is on the
// class path here): a value made on demand. Only get(), which the app's R8-merged listeners call.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
