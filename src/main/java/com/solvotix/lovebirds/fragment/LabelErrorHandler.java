/*
 * Sends rxhttp errors to EditProfileFragment.onAgeEditError via a shared instance; raw values and
 * throwables go through ErrorDispatcher with this handler, and an ErrorInfo at onError is relayed
 * directly.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Singleton error callback that forwards each ErrorInfo to EditProfileFragment.onAgeEditError.
 */
public final class LabelErrorHandler implements OnError {
    public final static LabelErrorHandler INSTANCE = new LabelErrorHandler();
    private LabelErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo info) {
        try {
            EditProfileFragment.onAgeEditError(info);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void accept(Object t) throws Exception {
        ErrorDispatcher.acceptCast(this, t);
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through onError undeclared; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
