// Stand-in for Google Play services auth/base (play-services-auth, not on the reachable registry; sign-in needs Google's servers): only the members the project calls.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String givenName;
    private final String email;

    GoogleSignInAccount(String id, String idToken, String givenName, String email) {
        this.id = id;
        this.idToken = idToken;
        this.givenName = givenName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getEmail() {
        return email;
    }
}
