// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login is served, but sign-in needs the Facebook app/site and its servers, which no test can reach): only the members the project calls.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
