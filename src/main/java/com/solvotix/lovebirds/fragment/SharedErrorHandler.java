/*
 * Singleton OnError that passes each request error to EditHeadFragment.onRequestError. A checked
 * exception from that call leaves onError as it is, without wrapping or a throws clause.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SharedErrorHandler implements OnError {
    public static final SharedErrorHandler INSTANCE = new SharedErrorHandler();

    private SharedErrorHandler() {}

    @Override
    public void onError(ErrorInfo error) {
        try {
            EditHeadFragment.onRequestError(error);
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
