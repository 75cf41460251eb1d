/*
 * Turns a request failure into a code and a message, checking the Throwable's type in a fixed
 * order. Server errors keep the backend's code, HTTP failures keep the status, and network
 * failures and everything else get -1. show toasts the message unless WhiteErrorCode lists the
 * code.
 */
package com.solvotix.common.component.rxhttp;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request as the app shows it: the server's error code and message (or the HTTP status,
 * or -1 for a network failure) and the Throwable behind them.
 */
public class ErrorInfo {
    private int errorCode;
    private String errorMsg;
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            try {
                // The backend code comes as a string; for example, "1001" gives 1001, and a code
                // that is not a number gives -1.
                errorCode = Integer.parseInt(e.getErrorCode());
            } catch (NumberFormatException ignored) {
                errorCode = -1;
            }
            errorMsg = e.getMessage();
        } else if (throwable instanceof HttpStatusCodeException) {
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
            // Example: status 502 gives the message "服务器开小差了(502)".
            errorMsg = "服务器开小差了(" + errorCode + ")";
        } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorCode = -1;
            errorMsg = "网络连接失败，请检查网络";
        } else if (throwable instanceof SocketTimeoutException) {
            errorCode = -1;
            errorMsg = "网络连接超时";
        } else {
            errorCode = -1;
            // A null Throwable still builds an ErrorInfo, with code -1 and a null message.
            errorMsg = throwable == null ? null : throwable.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** Toasts the error message, unless the code is one the app keeps quiet about. */
    public boolean show() {
        return show(null);
    }

    /** Toasts {@code text} (the error message if text is empty), unless the code is kept quiet. */
    public boolean show(String text) {
        // Returns whether a toast was shown; null or empty text falls back to the error message.
        String msg = TextUtils.isEmpty(text) ? errorMsg : text;
        // Nothing is shown when there is no message or the code is listed; for example, code 1001
        // stays quiet once the config lists 1001.
        if (TextUtils.isEmpty(msg) || WhiteErrorCode.get().contains(errorCode)) {
            return false;
        }
        ToastUtils.showShort(msg);
        return true;
    }
}
