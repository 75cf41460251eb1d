/*
 * Abstract application base that records itself in a static field at onCreate, so any code can
 * reach the app and the session, message and activity-stack methods a subclass supplies. It also
 * holds process-wide flags and posts a routing event to the default EventBus to switch tabs.
 */
package com.solvotix.common.component;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDexApplication;

import com.solvotix.common.component.base.OnStateChangeListener;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.common.component.nim.message.IYXMsgHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseApplication extends MultiDexApplication implements IYXMsgHolder {

    public static int sdkVersion = 2;

    public static boolean isTestMode = false;
    public static boolean isDebug = false;

    public static boolean isLogEnabled = false;

    /**
     * Each thread starts from isDebug as read on its first get, and can then change its own copy
     * without touching other threads.
     */
    public static ThreadLocal<Boolean> debugFlagLocal = new DebugThreadLocal();

    public static void switchToMainTab() {
        // Only posts the event; whatever subscribes to RoutStrategy on the default bus performs
        // the switch.
        EventBus.getDefault().post(new RoutStrategy("midao:", "mainfragment/switchtab/", "sitwaiting/start"));
    }

    private static BaseApplication instance;

    /**
     * Null until onCreate has run, like getContext.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /** The application as a Context (null before onCreate). */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public abstract void bindCallback(OnStateChangeListener onStateChangeListener);

    public abstract void showMessage(String msg);


    public abstract boolean isLogin();

    public abstract void logout2();

    public abstract ArrayList<Activity> getActivityStack();

    public abstract Activity getTopActivity();

    @NonNull
    public abstract FragmentActivity getTopFragmentActivity();
}
