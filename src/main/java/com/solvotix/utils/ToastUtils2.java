/*
 * Shows short or long toasts, optionally centered, from any thread, using the application from
 * Utils.getApp(). Each method first drops null or empty text. It then wraps the toast in a
 * Completable subscribed on the Android main thread, so the toast is created and shown there even
 * when the caller runs on a background thread. showShort and showLong are aliases for the short
 * and long forms.
 */
package com.solvotix.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtils2 {

    public static void showShortToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // subscribeOn posts the action to the main thread, so this call returns before the toast
        // appears.
        Completable.fromAction(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), content, Toast.LENGTH_SHORT);
            toast.show();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void showLongToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Completable.fromAction(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), content, Toast.LENGTH_LONG);
            toast.show();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void showCenteredShortToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Completable.fromAction(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), content, Toast.LENGTH_SHORT);
            // Gravity CENTER with zero offsets puts the toast in the middle of the screen instead
            // of its default position.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void showCenteredLongToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Completable.fromAction(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), content, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void showShort(String content) {
        showShortToast(content);
    }

    public static void showLong(String content) {
        showLongToast(content);
    }
}
