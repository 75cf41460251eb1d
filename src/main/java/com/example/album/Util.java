/*
 * Static helpers for the album screens: disposing Rx subscriptions, reading screen size,
 * formatting the current time, showing toasts and styling the status bar. The status-bar helpers
 * chain together. setWhiteStateBar paints the bar white and then calls setStatusBarFontToBlack,
 * which tries a vendor-specific dark-icon flag through reflection when vendor build properties are
 * found, and then sets the platform light-status-bar flag. setTranslucentStatusBar separately lets
 * content draw under a transparent bar.
 */
package com.example.album;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

class Util {
    /**
     * A null array, an empty array, null entries and already-disposed entries are all skipped, so
     * callers can pass fields that were never assigned.
     */
    static void dispose (Disposable... disposable) {
        if (disposable == null || disposable.length == 0)
            return;

        for (Disposable item : disposable) {
            if (item != null && !item.isDisposed())
                item.dispose();
        }

    }

    /**
     * Pixels from the current display metrics, which follow the current orientation.
     */
    static int getScreenHeight (Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();

        return dm.heightPixels;
    }

    static int getScreenWidth (Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();

        return dm.widthPixels;
    }

    /**
     * A new formatter is created on each call with the default locale, so no instance is shared
     * between callers or threads.
     */
    static SimpleDateFormat getSimpleDateFormat (String pattern) {
        return new SimpleDateFormat(pattern);
    }

    static String getTodayTime (String format) {
        SimpleDateFormat dateFormat = getSimpleDateFormat(format);
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * 判断手机是否是小米
     *
     */
    private static boolean isMIUI () {
        // The presence of any one of the three properties is enough; a failure to read them counts
        // as false.
        try {
            final BuildProperties prop = BuildProperties.newInstance();
            return prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null;
        }
        catch (IOException e) {
            return false;
        }
    }

    /**
     * 更改小米手机的状态栏字体颜色
     *
     */
    private static boolean setMiuiStatusBarDarkMode (Activity activity, boolean darkmode) {
        // Looks up the vendor flag constant and calls setExtraFlags(value, mask) with the flag as
        // the mask, so only that bit changes: it is set when darkmode is true and cleared
        // otherwise. Any reflection failure, such as the class being absent, returns false.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改状态栏字体颜色<br>
     * 适配 MIUI 与 6.0
     *
     */
    private static void setStatusBarFontToBlack (Activity activity) {
        // The light-status-bar flag exists only from API 23, so below that nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
            if (isMIUI()) {
                setMiuiStatusBarDarkMode(activity, true);
            }
            Window window = activity.getWindow();

            int systemUi = window.getDecorView().getSystemUiVisibility();
            // ORs the flag into the existing system UI flags so that earlier flags are kept.
            window.getDecorView().setSystemUiVisibility(systemUi | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    static void setTranslucentStatusBar (Window window) {
        if (window == null)
            return;

        // The layout flags let content extend under the status bar while keeping insets stable.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setWhiteStateBar (Activity activity) {
        // Applied only from API 23, where setStatusBarFontToBlack can switch the icons to dark; on
        // older versions the bar is left untouched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//6.0

            Window window = activity.getWindow();
            window.setStatusBarColor(Color.WHITE);

            setStatusBarFontToBlack(activity);
        }
    }

    /**
     * 显示Toast
     *
     * @param context 上下文
     * @param tip     Toast提示
     */
    static void showShortTip (Context context, CharSequence tip) {
        showTip(context, tip, false);
    }

    /**
     * 显示Toast
     *
     * @param context    上下文
     * @param tip        Toast内容
     * @param isLongTime 是否长时间显示
     */
    static void showTip (Context context, CharSequence tip, boolean isLongTime) {
        Toast.makeText(context, tip, isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }


}
