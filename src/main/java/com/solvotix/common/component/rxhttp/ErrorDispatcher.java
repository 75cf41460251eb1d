/*
 * Static paths that turn an error into an ErrorInfo and pass it to OnError.onError. Every overload
 * ends in dispatchError; the ones taking an Object cast it to Throwable first. Any exception
 * thrown by onError passes through to the caller.
 */
package com.solvotix.common.component.rxhttp;

/**
 * What an OnError's accept methods do: the error (a Throwable, passed as such or as an Object)
 * becomes an ErrorInfo for onError.
 */
public final class ErrorDispatcher {

    private ErrorDispatcher() {
    }

    public static void dispatchError(OnError onError, Throwable throwable) throws Exception {
        onError.onError(new ErrorInfo(throwable));
    }

    /**
     * The Object must be a Throwable (or null); anything else fails the cast with
     * ClassCastException before onError runs.
     */
    public static void acceptCast(OnError onError, Object throwable) throws Exception {
        dispatchError(onError, (Throwable) throwable);
    }

    public static void acceptObject(OnError onError, Object throwable) throws Exception {
        acceptCast(onError, throwable);
    }

    public static void acceptThrowable(OnError onError, Throwable throwable) throws Exception {
        dispatchError(onError, throwable);
    }

    public static void accept(OnError onError, Object throwable) throws Exception {
        acceptCast(onError, throwable);
    }

    public static void accept(OnError onError, Throwable throwable) throws Exception {
        dispatchError(onError, throwable);
    }
}
