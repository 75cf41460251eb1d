/*
 * Outcome contract for social login helpers: result or error string resource.
 */
package com.solvotix.third.auth;

public interface LoginCallback {
    void onLoginSuccess(SocialLoginResult result);

    void onLoginError(int messageId);
}
