/*
 * Forwards messages to ToastUtils2. show and showShort give the same short toast, showLong gives a
 * long one, and showSuccess gives a centred short toast with no separate success style.
 */
package com.solvotix.utils;

/**
 * Short and long toasts from any thread (ToastUtils2 does the posting).
 */
public class ToastUtils {

    public static void show(String content) {
        ToastUtils2.showShortToast(content);
    }

    public static void showShort(String content) {
        ToastUtils2.showShortToast(content);
    }

    public static void showLong(String content) {
        ToastUtils2.showLongToast(content);
    }

    public static void showSuccess(String content) {
        ToastUtils2.showCenteredShortToast(content);
    }
}
