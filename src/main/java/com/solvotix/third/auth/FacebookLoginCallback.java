/*
 * Receives the Facebook login outcome registered by FacebookLoginHelper. On success it passes the
 * access token on to fetchProfile, which loads the profile. Cancel and error report auth_canceled
 * or auth_fail to the helper's callback.
 */
package com.solvotix.third.auth;

import com.solvotix.third.R;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final FacebookLoginHelper owner;

    FacebookLoginCallback(FacebookLoginHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        owner.fetchProfile(loginResult.getAccessToken());
    }

    @Override
    public void onCancel() {
        // The callback is null after detach, and then the result is dropped.
        if (owner.callback != null)
            owner.callback.onLoginError(R.string.auth_canceled);
    }

    @Override
    public void onError(FacebookException exception) {
        if (owner.callback != null)
            owner.callback.onLoginError(R.string.auth_fail);
    }
}
