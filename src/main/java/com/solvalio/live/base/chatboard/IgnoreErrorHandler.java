package com.solvalio.live.base.chatboard;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class IgnoreErrorHandler implements OnError {
    /**
     * One shared stateless instance. The constructor is private so no other copies are made.
     */
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    private IgnoreErrorHandler() {
    }

    public void accept(Object obj) throws Exception {
        ErrorDispatcher.acceptCast(this, obj);
    }

    public void accept(Throwable th) throws Exception {
        ErrorDispatcher.dispatchError(this, th);
    }

    /**
     * Only calls ErrorInfo.getErrorCode(); nothing else is done. Anything it throws is rethrown as-is.
     */
    public final void onError(ErrorInfo errorInfo) {
        try {
            errorInfo.getErrorCode();
        } catch (Throwable thrown) {
            // Passes checked exceptions through without wrapping them, using the erased generic
            // cast below.
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
