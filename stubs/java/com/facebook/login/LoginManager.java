// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login is served, but sign-in needs the Facebook app/site and its servers, which no test can reach): only the members the project calls.
// logInWithReadPermissions starts FacebookActivity for result, as the real SDK does. The result
// that the fragment hands to CallbackManager.onActivityResult decides: RESULT_OK with the extras
// EXTRA_TOKEN and EXTRA_USER_ID is a login (only a test can give them), RESULT_CANCELED a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";

    private static final LoginManager instance = new LoginManager();
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    /**
     * The permissions are ignored, since no login screen runs; the SDK asks the user to grant
     * them.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), FacebookActivity.class), REQUEST_CODE);
    }

    /**
     * Clears only the token, while the SDK's logOut also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public boolean onActivityResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent data) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_TOKEN) != null) {
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), null, data.getStringExtra(EXTRA_USER_ID));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onError(new FacebookException("Facebook login failed"));
        }
        return true;
    }
}
