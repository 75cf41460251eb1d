/*
 * Forwards a message to ToastUtils2, which shows it as a short toast centred on screen.
 */
package com.solvotix.utils;

/**
 * Centred toasts from any thread (ToastUtils2 does the posting).
 */
public class ToastUtil {

    public static void showCenteredShortToast(String content) {
        ToastUtils2.showCenteredShortToast(content);
    }
}
