/*
 * An error Consumer for RxJava subscribe: the default accept methods pass the Throwable through
 * ErrorDispatcher, so implementers write only onError.
 */
package com.solvotix.common.component.rxhttp;

import io.reactivex.functions.Consumer;

/**
 * The error callback of a request: usable as the error Consumer of subscribe(...), it turns the
 * Throwable into an ErrorInfo and hands it to onError.
 */
public interface OnError extends Consumer<Object> {

    @Override
    default void accept(Object throwable) throws Exception {
        // RxJava calls this Object overload through Consumer; the value is cast to Throwable.
        ErrorDispatcher.acceptCast(this, throwable);
    }

    default void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }

    void onError(ErrorInfo error) throws Exception;
}
