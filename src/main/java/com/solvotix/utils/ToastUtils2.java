package com.solvotix.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import io.reactivex.a.b.b_2;
import io.reactivex.a_2;

/**
 * Each toast is posted through the same chain, so callers need not be on the UI thread themselves.
 */
public class ToastUtils2 {

    public static void showShortToast(String content) {
        // Null or empty text shows nothing, so no blank toast ever appears.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        a_2.a(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), content, Toast.LENGTH_SHORT);
            toast.show();
        })
                .b(b_2.a())
                .d();
    }

    public static void showLongToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        a_2.a(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), content, Toast.LENGTH_LONG);
            toast.show();
        })
                .b(b_2.a())
                .d();
    }

    /**
     * Same as the short toast but centred on screen with no offset.
     */
    public static void showCenteredShortToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        a_2.a(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), content, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        })
                .b(b_2.a())
                .d();
    }

    /**
     * Same as the long toast but centred on screen with no offset.
     */
    public static void showCenteredLongToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        a_2.a(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), content, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        })
                .b(b_2.a())
                .d();
    }
}
