/*
 * Runs Facebook login from a fragment and passes the outcome to a LoginCallback. login initializes
 * the SDK, creates a new CallbackManager, registers a FacebookLoginCallback and logs out any
 * current session before asking for public_profile. The host must forward onActivityResult to
 * handleActivityResult after login, because the CallbackManager exists only from then on. On
 * success, fetchProfile issues an asynchronous Graph "me" request whose result
 * FacebookProfileCallback turns into a SocialLoginResult.
 */
package com.solvotix.third.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class FacebookLoginHelper {
    /**
     * Package-private so the callback classes can read it; detach sets it to null so that late
     * results are dropped.
     */
    LoginCallback callback;
    private CallbackManager callbackManager;

    public FacebookLoginHelper(LoginCallback callback) {
        this.callback = callback;
    }

    private void initFacebook(Fragment fragment) {
        FacebookSdk.sdkInitialize(fragment.getContext().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    private void registerCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    public void login(Fragment fragment) {
        initFacebook(fragment);
        registerCallback();
        if (AccessToken.getCurrentAccessToken() != null) {
            // Clears an existing token so that each login goes through the permission flow again.
            logout();
        }
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile"));
    }

    public static void logout() {
        LoginManager.getInstance().logOut();
    }

    public void detach() {
        callback = null;
    }

    void fetchProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new FacebookProfileCallback(this, accessToken));
        Bundle params = new Bundle();
        // ids_for_business is what FacebookProfileCallback uses to build the id it reports.
        params.putString("fields", "id,name,birthday,email,picture,locale,updated_time,timezone,first_name,last_name,ids_for_business");
        request.setParameters(params);
        request.executeAsync();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Throws if called before login, since callbackManager is only created there.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
