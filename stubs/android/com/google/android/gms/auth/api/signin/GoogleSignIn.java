// Stand-in for Google Sign-In com.google.android.gms.auth.api.signin.GoogleSignIn. With no Google
// server here, sign-in answers "cancelled" unless a test sets an account with setTestAccount (only
// tests call it); a successful sign-in is kept as the last signed-in account until sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.net.Uri;

public final class GoogleSignIn {
    private static GoogleSignInAccount testAccount;
    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    /** Tests only: the account the next sign-in answers with; a null id clears it (cancel again). */
    public static synchronized void setTestAccount(String id, String email, String givenName,
                                                   String familyName, Uri photoUrl) {
        testAccount = id == null ? null : new GoogleSignInAccount(id, email, givenName, familyName, photoUrl);
    }

    /** The account set by a test, or null (sign-in then answers "cancelled"). */
    public static synchronized GoogleSignInAccount testAccount() {
        return testAccount;
    }

    /** Called by the Auth stand-in on sign-in (account) and sign-out (null). */
    public static synchronized void saveSignedInAccount(GoogleSignInAccount account) {
        lastSignedIn = account;
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        // The context is ignored and the account lives only in memory, so it is gone when the
        // process ends, while the SDK keeps it in storage.
        return lastSignedIn;
    }
}
