// Stand-in for Google Play services auth/base (play-services-auth, not on the reachable registry; sign-in needs Google's servers): only the members the project calls.
// The sign-in intent names Google's sign-in activity, which does not exist here; the result intent
// that reaches getSignInResultFromIntent (only a test can make one) carries the account in the
// extras EXTRA_ID, EXTRA_ID_TOKEN, EXTRA_GIVEN_NAME and EXTRA_EMAIL. Without EXTRA_ID the sign-in
// failed (status 12501, cancelled). signOut answers success.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID = "googleSignInAccount.id";
    public static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    public static final String EXTRA_GIVEN_NAME = "googleSignInAccount.givenName";
    public static final String EXTRA_EMAIL = "googleSignInAccount.email";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Answers success at once without signing anything out, while the SDK first signs the account
     * out on the device.
     */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return new GoogleSignInResult(null, new Status(12501));
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_GIVEN_NAME),
                data.getStringExtra(EXTRA_EMAIL)), new Status(0));
    }
}
