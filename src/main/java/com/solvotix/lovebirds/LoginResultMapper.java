/*
 * Works as an RxJava map step that stores the login token through HttpWrapper.saveToken and passes
 * the same result on unchanged; it holds no state, so one shared INSTANCE is enough.
 */
package com.solvotix.lovebirds;

import com.solvotix.lovebirds.entity.WxLoginResult;

import io.reactivex.functions.Function;

public final class LoginResultMapper implements Function<WxLoginResult, WxLoginResult> {
    public static final LoginResultMapper INSTANCE = new LoginResultMapper();

    private LoginResultMapper() {
    }

    @Override
    public final WxLoginResult apply(WxLoginResult result) throws Exception {
        HttpWrapper.saveToken(result);
        return result;
    }
}
