/*
 * Reports a failed GoogleApiClient connection to GoogleLoginHelper's callback as auth_fail; login
 * registers it through enableAutoManage.
 */
package com.solvotix.third.auth;

import androidx.annotation.NonNull;

import com.solvotix.third.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

class GoogleConnectionListener implements GoogleApiClient.OnConnectionFailedListener {
    final GoogleLoginHelper owner;

    GoogleConnectionListener(GoogleLoginHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        owner.callback.onLoginError(R.string.auth_fail);
    }
}
