/*
 * Singleton OnError that forwards each ErrorInfo to NicknameFragment.access$4300 and rethrows
 * anything that call throws, without wrapping it.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class DefaultErrorHandler implements OnError {

    public static final DefaultErrorHandler instance = new DefaultErrorHandler();

    private DefaultErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        try {
            NicknameFragment.access$4300(errorInfo);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets the caller write it as a throw statement.
        throw (T) thrown;
    }
}
