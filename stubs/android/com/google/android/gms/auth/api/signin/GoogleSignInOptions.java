// Stand-in for Google Sign-In com.google.android.gms.auth.api.signin.GoogleSignInOptions and its
// Builder: the scopes asked for (no Google server reads them here).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions implements Api.ApiOptions.Optional {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().requestId().requestProfile().build();

    private final ArrayList<Scope> scopes;

    private GoogleSignInOptions(Set<Scope> scopes) {
        this.scopes = new ArrayList<>(scopes);
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    /**
     * Offers only the id, email and profile requests, while the SDK builder also asks for ID
     * tokens, server auth codes and further scopes.
     */
    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
        }

        public Builder requestId() {
            scopes.add(new Scope(Scopes.OPEN_ID));
            return this;
        }

        public Builder requestEmail() {
            scopes.add(new Scope(Scopes.EMAIL));
            return this;
        }

        public Builder requestProfile() {
            scopes.add(new Scope(Scopes.PROFILE));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes);
        }
    }
}
