// Stand-in for Google Play services auth/base (play-services-auth, not on the reachable registry; sign-in needs Google's servers): only the members the project calls.
// No Play services here: the client never connects (isConnected stays false); sign-in itself goes
// through the sign-in activity's result (see auth.api.signin.GoogleSignInApi).
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public boolean isConnected() {
        return false;
    }

    public static class Builder {
        public Builder(FragmentActivity activity) {
        }

        /**
         * The listener is never called; the SDK connects the client with the activity and reports
         * failures there.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
