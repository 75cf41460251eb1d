/*
 * Carries a key alongside an InviteCodeDF so that a request failure is reported back with the key
 * it belongs to: onError hands both the stored key and the ErrorInfo to handleInviteCodeError.
 */
package com.solvotix.lovebirds.component.df;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class KeyedErrorHandler implements OnError {
    private final InviteCodeDF receiver;

    private final String key;

    public KeyedErrorHandler(com.solvotix.lovebirds.component.df.InviteCodeDF inviteCodeDF, String str) {

        this.receiver = inviteCodeDF;
        this.key = str;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        receiver.handleInviteCodeError(key, error);
    }
}
