// Stand-in for Google Sign-In com.google.android.gms.auth.api.signin.GoogleSignInAccount: the
// signed-in user's profile. Only tests create one, through GoogleSignIn.setTestAccount.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import androidx.annotation.Nullable;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String givenName;
    private final String familyName;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String email, String givenName, String familyName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getGivenName() {
        return givenName;
    }

    @Nullable
    public String getFamilyName() {
        return familyName;
    }

    @Nullable
    public String getDisplayName() {
        // Joined here from the given and family names with a space between them, while the SDK
        // returns a display name stored with the account.
        if (givenName == null) {
            return familyName;
        }
        return familyName == null ? givenName : givenName + " " + familyName;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
