/*
 * Receives the asynchronous sign-out status requested by GoogleLoginHelper.signOut and ignores it,
 * so a failed sign-out does not affect login.
 */
package com.solvotix.third.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class GoogleSignOutCallback implements ResultCallback<Status> {
    final GoogleLoginHelper owner;

    GoogleSignOutCallback(GoogleLoginHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(@NonNull Status status) {

    }
}
