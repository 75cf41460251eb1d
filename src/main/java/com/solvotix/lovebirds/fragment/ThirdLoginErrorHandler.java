/*
 * OnError callback for LoginFragment.loginThirdParty. It captures the login type, appId and
 * provider auth result at subscribe time, so onThirdLoginError can still store them in the view
 * model when the server rejects the login. Exceptions thrown by that method propagate unchanged.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.third.auth.SocialLoginResult;

public final class ThirdLoginErrorHandler implements OnError {
    /**
     * Kept for the error path, which copies its openId, unionId, token and nickname into the view
     * model.
     */
    private final SocialLoginResult authInfo;
    private final String appId;
    private final LoginFragment fragment;
    private final int type;

    public ThirdLoginErrorHandler(LoginFragment fragment, int type, String appId, SocialLoginResult authInfo) {
        this.fragment = fragment;
        this.type = type;
        this.appId = appId;
        this.authInfo = authInfo;
    }

    @Override // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) {
        try {
            this.fragment.onThirdLoginError(this.type, this.appId, this.authInfo, errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because the cast targets an erased type, it never throws at runtime; the checked
        // exception leaves onError as it was, and the return type exists only for the throw.
        throw (T) throwable;
    }
}
