/*
 * Runs Google sign-in from a fragment and passes the outcome to a LoginCallback. login asks for
 * the email and an ID token for the web client id read from the "GOOGLE_ID" meta-data. It creates
 * the GoogleApiClient once, managed automatically with the fragment's activity, and signs out a
 * connected account. It then starts the sign-in screen from the fragment with
 * SIGN_IN_REQUEST_CODE. The host must forward onActivityResult to handleActivityResult, which maps
 * a successful account to SocialLoginResult(id, ID token, given name, email) and any failure to
 * auth_fail. detach nulls the callback so later results are dropped.
 */
package com.solvotix.third.auth;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.third.AppMetaData;
import com.solvotix.third.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleLoginHelper {
    /**
     * The request code that handleActivityResult checks to pick out the sign-in result.
     */
    private static int SIGN_IN_REQUEST_CODE = 0x10;
    private GoogleApiClient apiClient;
    LoginCallback callback;

    public GoogleLoginHelper(LoginCallback callback) {
        this.callback = callback;
    }

    public void detach() {
        callback = null;
    }

    public void login(Fragment fragment) {
        FragmentActivity fragmentActivity = fragment.getActivity();
        String webClientId = AppMetaData.getMetaData(fragmentActivity, "GOOGLE_ID");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(webClientId)
                .build();
        // The client is built only on the first login, so later logins reuse the options from that
        // first call.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(fragmentActivity)
                    .enableAutoManage(fragmentActivity, new GoogleConnectionListener(this))
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }
        // Sign-out runs asynchronously and only while the client is connected, so the sign-in
        // intent may be started before it completes.
        signOut();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        fragment.startActivityForResult(signInIntent, SIGN_IN_REQUEST_CODE);
    }

    public void signOut() {
        // apiClient exists only after login, so calling this first throws.
        if (apiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(apiClient)
                    .setResultCallback(new GoogleSignOutCallback(this));
        }
    }

    public void handleActivityResult(int requestCode, Intent data) {
        // Results for other request codes are ignored.
        if (requestCode == SIGN_IN_REQUEST_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            // A success without an account calls neither onLoginSuccess nor onLoginError.
            if (acct != null) {
                if (callback != null) {
                    callback.onLoginSuccess(
                            new SocialLoginResult(
                                    acct.getId(),
                                    acct.getIdToken(),
                                    acct.getGivenName(),
                                    acct.getEmail()));
                }
            }
        } else {
            if (callback != null) {
                callback.onLoginError(R.string.auth_fail);
            }
        }
    }
}
