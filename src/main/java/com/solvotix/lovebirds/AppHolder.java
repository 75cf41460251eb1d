/*
 * Application subclass that starts the process: blankj Utils, activity tracking, FxLog config, one
 * OkHttpClient for RxHttp, name registrations in ObjectInject, then remote config, domain refresh,
 * NIM and KefuManager.initUnicorn, in that order. The ActivityTracker supplies the activity stack,
 * the top activity and the listener hook that BaseApplication exposes. logout uses the tracker to
 * close every screen before LoginActivity starts in a cleared task. The login token lives in User,
 * and the ZenbeDex hooks only write log lines.
 */
package com.solvotix.lovebirds;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.solvalio.live.LiveHttpWrapper;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.base.OnStateChangeListener;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.lovebirds.analytics.KefuManager;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.solvotix.lovebirds.component.activity.RechargeActivity;
import com.solvotix.lovebirds.component.activity.ReportActivity;
import com.solvotix.lovebirds.component.activity.SetRemarkActivity;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.component.df.BindPhoneDF;
import com.solvotix.lovebirds.component.df.RechargeDF;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * The app's Application: tracks the activities, sets up logging, the HTTP layer, remote config and
 * NIM, and registers by name the classes and methods that other parts look up through ObjectInject.
 */
public class AppHolder extends BaseApplication {

    /**
     * True for a fresh process until LoginActivity comes up as the root: a process that starts at any
     * other screen (restored into it) relaunches through the launcher.
     */
    public static boolean needRestart = true;

    /**
     * Registered as lifecycle callbacks in onCreate, so it sees every activity opened afterwards.
     */
    private final ActivityTracker tracker = new ActivityTracker();

    public static AppHolder getInstance() {
        return (AppHolder) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised before any blankj utility is used, such as AppUtils in updateVersionControl.
        Utils.init(this);
        registerActivityLifecycleCallbacks(tracker);
        // FxLog needs its config before any log call (NIM status, domain refresh); no xlog library here.
        FxLogConfig.with(this).logIsLoadLib(false).logIsOpenWriteDisk(false).logIsDebug(isDebug);
        // Every RxHttp request shares this client with 10 s connect, read and write timeouts.
        RxHttp.init(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        // Runs before the remote config, domain and NIM setup below, so the names are registered
        // by the time those start.
        injectNames();
        JavaGlobalConfig.getInstance().obtainConfig();
        DomainConfig.refreshDomain();
        NIMManager.init(this);
        KefuManager.initUnicorn();
    }

    /** Registers, under the simple names their callers look up, the classes and the method other parts open by name. */
    private void injectNames() {
        ObjectInject inject = ObjectInject.getInstance();
        inject.injectClass("UserCenterActivity", UserCenterActivity.class);
        inject.injectClass("WebActivity", WebActivity.class);
        inject.injectClass("ReportActivity", ReportActivity.class);
        inject.injectClass("SetRemarkActivity", SetRemarkActivity.class);
        inject.injectClass("RechargeActivity", RechargeActivity.class);
        inject.injectClass("EditProfileActivity", EditProfileActivity.class);
        inject.injectClass("RechargeDF", RechargeDF.class);
        inject.injectClass("BindPhoneDF", BindPhoneDF.class);
        inject.injectClass("HttpWrapper", HttpWrapper.class);
        inject.injectClass("LiveHttpWrapper", LiveHttpWrapper.class);
        try {
            // Looked up by its exact parameter list; a changed signature of videoChatHttpRequest
            // makes getMethod throw.
            inject.injectMethod("videoChatHttpRequest", VideoChatRxHttpTask.class.getMethod("videoChatHttpRequest",
                    FragmentActivity.class, long.class, int.class, int.class, int.class));
        } catch (NoSuchMethodException e) {
            // A missing method stops app start instead of failing later at a lookup by name.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void bindCallback(OnStateChangeListener onStateChangeListener) {
        // Delegates to the tracker, which holds the listeners.
        tracker.addListener(onStateChangeListener);
    }

    /** A message that ends the session (kicked out, banned): back to login, which shows it. */
    @Override
    public void showMessage(String msg) {
        // Any message ends the session; it is passed to the login screen as the reason.
        logout(msg);
    }

    /** The application is registered with no NIM holder list: private chat messages go to the screens. */
    @Override
    public void onMsgArrived(int fromType, String jsonBody) {
    }

    /**
     * True while the login screen is in front. Its only callers, the floating windows, ignore a tap then
     * (read as "a user is logged in", both taps were dead for every logged-in user).
     */
    @Override
    public boolean isLogin() {
        // With no tracked current activity the result is false.
        return tracker.getCurrentActivity() instanceof LoginActivity;
    }

    /** The user logged out: back to the login screen without a message. */
    @Override
    public void logout2() {
        logout(null);
    }

    /**
     * Ends the session: NIM logout, the stored user cleared, every screen closed and the login
     * screen opened (with the reason as a dialog when there is one).
     */
    public void logout(String reason) {
        // The NIM session and the stored user are cleared before the screens close and login
        // opens.
        NIMManager.logout();
        User.get().logout();
        tracker.finishAll();
        Intent intent = LoginActivity.createLogoutIntent(this, true, reason);
        // NEW_TASK is required because the start comes from the Application context; CLEAR_TASK
        // leaves the login screen as the only activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public ArrayList<Activity> getActivityStack() {
        return tracker.getActivities();
    }

    @Override
    public Activity getTopActivity() {
        return tracker.getCurrentActivity();
    }

    /** The top activity if it is a FragmentActivity, else the last FragmentActivity opened. */
    @NonNull
    @Override
    public FragmentActivity getTopFragmentActivity() {
        Activity top = tracker.getCurrentActivity();
        if (top instanceof FragmentActivity) {
            return (FragmentActivity) top;
        }
        ArrayList<Activity> activities = tracker.getActivities();
        // Searches from the end of the tracker's list, so the latest FragmentActivity wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof FragmentActivity) {
                return (FragmentActivity) activities.get(i);
            }
        }
        // Callers get a FragmentActivity or this exception, never null, as @NonNull promises.
        throw new IllegalStateException("no FragmentActivity is open");
    }

    /** Remembers the version code the app last ran as; on a new version the stored login is kept. */
    public void updateVersionControl() {
        int current = AppUtils.getAppVersionCode();
        // The -1 default makes the first run always write; only the version code is stored here.
        if (Preferences.getValue("version_code", -1) != current) {
            Preferences.setValue("version_code", current);
        }
    }

    /** The login token kept for the next start ("" clears it). */
    public void setToken(String token) {
        // Same effect as setLoginToken: both store the token in User.
        User.get().setLoginToken(token);
    }

    public void setLoginToken(String token) {
        User.get().setLoginToken(token);
    }

    /** The device-risk SDK is not part of this build: its start and events go to the log. */
    public void initZenbeDex(int scene) {
        FxLog.printLogD("AppHolder", "ZenbeDex init " + scene);
    }

    public void reportZenbeDexEvent(int event) {
        FxLog.printLogD("AppHolder", "ZenbeDex event " + event);
    }
}
