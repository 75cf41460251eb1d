/*
 * OnError bound to one PhoneLoginFragment, which routes verify-code errors to its showVerifyError.
 * A checked exception from that method leaves onError as it is, without wrapping or a throws
 * clause.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class VerifyCodeErrorHandler implements OnError {

    private final PhoneLoginFragment owner;

    public VerifyCodeErrorHandler(PhoneLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(ErrorInfo error) {
        try {
            owner.showVerifyError(error);
        } catch (Exception exception) {
            // rethrow never returns; the throw here only tells the compiler this branch ends.
            throw rethrow(exception);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
