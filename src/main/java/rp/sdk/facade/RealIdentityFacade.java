/*
 * Starts a real-person identity verification flow. init registers classes with w, sets up a
 * WindVane web bridge and the c_2.c() instance, and sets the static flags; in debuggable builds it
 * also logs errors for missing libraries and resources. Each start method first calls the default
 * init if sdkInitialized is false. If isBusy reports true, it returns early, giving the listener,
 * when not null, AUDIT_NOT with code -3. Otherwise it sets verifyInProgress and passes a task id
 * or URL, with a wrapped callback, to c_2.c(). State is shared through public static fields, so
 * every caller in the process sees the same flags.
 */
package rp.sdk.facade;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.util.PhoneInfo;
import android.util.Log;

import com.alibaba.security.biometrics.monitor.AppStableMonitor;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.biometrics.transition.TransitionMode;
import com.alibaba.security.cloud.build.C;
import com.alibaba.security.cloud.build.F;
import com.alibaba.security.cloud.build.I;
import com.alibaba.security.cloud.build.L;
import com.alibaba.security.cloud.build.Qa;
import com.alibaba.security.cloud.build.Ra;
import com.alibaba.security.cloud.build.Rb;
import com.alibaba.security.cloud.build.Ua;
import com.alibaba.security.cloud.build.Wa;
import com.alibaba.security.cloud.build._a;
import com.alibaba.security.cloud.build.db;
import com.alibaba.security.cloud.build.w;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityCallbackExt;
import com.alibaba.security.realidentity.c_2;

/**
 * RP SDK 启动入口
 */
public class RealIdentityFacade {

    /**
     * 目前验证流程是否正在进行中
     */
    public static boolean verifyInProgress = false;

    /**
     * True only while verifyInProgress is set and Ua.a(2000L) also returns true; when
     * verifyInProgress is false the && short-circuits and Ua.a is never called.
     */
    public static boolean isBusy() {
        return verifyInProgress && Ua.a(2000L);
    }

    /**
     * SDK初始化
     * 初始化SDK以后，可以通过startVerify、startVerifyWithUrl或者startVerifyByNative拉起实人SDK
     * @param context Application
     */
    public static void init(Context context, boolean logEnabled, ALBiometricsConfig config) {
        Rb rb = Rb.a_2.a;
        rb.a = new Qa();

        if (rb.a != null) {
            w.a.clear();
            Class[] cls = rb.a.a();

            w.a(new Class[]{C.class, F.class, I.class, L.class});

            // cls was read before the fixed four classes were registered but is registered after
            // them, so their order in w follows the calls here.
            w.a(cls);
        }

        Ra.a = "rpsdk";
        Ra.a = "4.0.0";
        Ra.c = "Examplesoft";
        Ra.d = "4.0.0 20200318";

        /*
         * 1. init web-bridge
         */
        initWebBridge(context);

        // The verify URL goes to c_2 before c_2 is set up with the config at the next call; Ua.e
        // receives the application context rather than the given one.
        c_2.c().a(verifyUrl);
        Ua.e = context.getApplicationContext().getApplicationContext();

        c_2.c().a(context, config);

        // Clearing verifyInProgress here means any call to init drops an in-progress flag left by
        // an earlier verification.
        sdkInitialized = true;
        verifyInProgress = false;

        // These checks run only when the FLAG_DEBUGGABLE bit is set in the app's flags; other
        // builds skip straight to AppStableMonitor.init.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {

            // Each dependency is probed with Class.forName; a ClassNotFoundException only logs the
            // same error three times under the tag RPSDK, and init carries on.
            try {
                Class.forName("com.alibaba.fastjson.a");
            } catch (ClassNotFoundException rme) {
                Log.e("RPSDK", "重要的接入错误日志打三次，检查FastJson是否接入且依赖版本功能与fastjson-1.2.62一致!!!");
                Log.e("RPSDK", "重要的接入错误日志打三次，检查FastJson是否接入且依赖版本功能与fastjson-1.2.62一致!!!");
                Log.e("RPSDK", "重要的接入错误日志打三次，检查FastJson是否接入且依赖版本功能与fastjson-1.2.62一致!!!");
            }

            try {
                Class.forName("okhttp3.OkHttpClient");
            } catch (ClassNotFoundException rme) {
                Log.e("RPSDK", "重要的接入错误日志打三次，检查okhttp3是否接入正确！！！");
                Log.e("RPSDK", "重要的接入错误日志打三次，检查okhttp3是否接入正确！！！");
                Log.e("RPSDK", "重要的接入错误日志打三次，检查okhttp3是否接入正确！！！");
            }

            try {
                Class.forName("okhttp3.logging.HttpLoggingInterceptor");
            } catch (ClassNotFoundException rme) {
                Log.e("RPSDK", "重要的接入错误日志打三次，检查logging-interceptor是否接入！！！");
                Log.e("RPSDK", "重要的接入错误日志打三次，检查logging-interceptor是否接入！！！");
                Log.e("RPSDK", "重要的接入错误日志打三次，检查logging-interceptor是否接入！！！");
            }

            try {
                // getIdentifier returns 0 when no drawable has that name, which the resId <= 0
                // test catches; any Throwable is printed and ignored.
                int resId = context.getResources().getIdentifier("yw_1222_0670", "drawable", context.getPackageName());
                "yw_1222_0670 resId:".concat(String.valueOf(resId));
                if (resId <= 0) {
                    Log.e("RPSDK", "重要的接入错误日志打三次，检查yw_1222_0670是否接入！！！");
                    Log.e("RPSDK", "重要的接入错误日志打三次，检查yw_1222_0670是否接入！！！");
                    Log.e("RPSDK", "重要的接入错误日志打三次，检查yw_1222_0670是否接入！！！");
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }


            try {
                int resId = context.getResources().getIdentifier("yw_1222_0670", "drawable", context.getPackageName());
                if (resId <= 0) {
                    Log.e("RPSDK", "重要的接入错误日志打三次，检查yw_1222_0670是否接入！！！");
                    Log.e("RPSDK", "重要的接入错误日志打三次，检查yw_1222_0670是否接入！！！");
                    Log.e("RPSDK", "重要的接入错误日志打三次，检查yw_1222_0670是否接入！！！");
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            //检查native库是否接入
            try {
                // Ua.a is given the context and each of four native library file names in turn; if
                // any call throws, the remaining ones are skipped and the error is printed, so
                // init still finishes.
                Ua.a(context, "libALBiometricsJni.so");
                Ua.a(context, "libALBiometricsCameraAdapter.so");
                Ua.a(context, "libALBiometricsCamera2Adapter.so");
                Ua.a(context, "libc++_shared.so");
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        AppStableMonitor.init(logEnabled);
    }

    /**
     * Default init with logging off and an ALBiometricsConfig of seven nulls, TransitionMode.NULL
     * and true; each start method falls back to this overload when the SDK was not initialized.
     */
    public static void init(Context context) {
        TransitionMode mode = TransitionMode.NULL;
        init(context, false, new ALBiometricsConfig(null, null, null, null, null, null, null, mode, true));
    }

    /**
     * Enables WindVane logging and the online environment, then fills app params. IMEI and IMSI
     * come from PhoneInfo, and both become empty strings if reading either throws. The SDK is then
     * initialized, followed by the JS bridge, in that order.
     */
    public static void initWebBridge(Context context) {
        WindVaneSDK.openLog(true);
        WindVaneSDK.setEnvMode(EnvEnum.ONLINE);
        WVAppParams wvAppParams = new WVAppParams();

        try {
            wvAppParams.imei = PhoneInfo.getImei(context);
            wvAppParams.imsi = PhoneInfo.getImsi(context);
        } catch (Exception e) {
            wvAppParams.imei = "";
            wvAppParams.imsi = "";
        }
        wvAppParams.ttid = "";
        wvAppParams.appTag = "rpsdktest";
        wvAppParams.appVersion = "1.0";
        wvAppParams.appKey = "YOUR_APP_KEY";

        WindVaneSDK.init(context, wvAppParams);

        WVJsBridge.getInstance().init();
    }

    /**
     * 启动实人认证流程。
     *
     * @param context   context
     * @param startTaskId   Task链接
     * @param listener  生物检测结果监听器
     */
    public static void startVerify(final Context context, final String startTaskId, final ALRealIdentityCallback listener) {
        // Because lazy init uses the default config, a custom ALBiometricsConfig takes effect only
        // if the three-argument init ran before this call.
        if (!sdkInitialized) {
            init(context);
        }

        // A rejected call returns before verifyInProgress, Ua.f or c_2 are touched, so the running
        // flow keeps its state.
        if (isBusy()) {
            AppStableMonitor.log("start invoke too quickly", startTaskId, "");
            if (listener != null) {
                listener.onAuditResult(ALRealIdentityResult.AUDIT_NOT, String.valueOf(-3));
            }
            return;
        }

        // Set before delegating, so a second start call made soon after finds verifyInProgress
        // already true when it checks isBusy.
        verifyInProgress = true;

        // Ua.f holds the task id before Ua.a(context) runs; startVerifyWithUrl leaves Ua.f as it
        // was.
        Ua.f = startTaskId;

        Ua.a(context);

        AppStableMonitor.startCrashMonitor();
        // The listener is always wrapped, so c_2 gets a callback object even when the caller
        // passed null.
        c_2.c().a(startTaskId, context, wrapListener(context, listener));
    }

    /**
     * 启动实人认证流程。自定义任务链接
     * @param context Application
     * @param verifyUrl Task链接
     * @param listener 生物检测结果监听器
     */
    public static void startVerifyWithUrl(final Context context, final String verifyUrl, final ALRealIdentityCallback listener) {
        if (!sdkInitialized) {
            init(context);
        }

        if (isBusy()) {
            // Logged with an empty task id, since this path has only a URL.
            AppStableMonitor.log("startVerifyWithUrl invoke too quickly", "", "");
            if (listener != null) {
                listener.onAuditResult(ALRealIdentityResult.AUDIT_NOT, String.valueOf(-3));
            }
            return;
        }

        verifyInProgress = true;

        Ua.a(context);

        AppStableMonitor.startCrashMonitor();
        // URL flows go to c_2.c().c, task ids to .a and native task ids to .b.
        c_2.c().c(verifyUrl, context, wrapListener(context, listener));
    }

    /**
     * 启动实人认证流程。Native生成taskId
     *
     * @param context   context
     * @param nativeTaskId   native生成TaskId
     * @param listener  生物检测结果监听器
     */
    public static void startVerifyByNative(final Context context, final String nativeTaskId, final ALRealIdentityCallback listener) {
        if (!sdkInitialized) {
            init(context);
        }

        if (isBusy()) {
            AppStableMonitor.log("startVerifyByNative invoke too quickly", nativeTaskId, "");
            if (listener != null) {
                listener.onAuditResult(ALRealIdentityResult.AUDIT_NOT, String.valueOf(-3));
            }
            return;
        }

        verifyInProgress = true;

        Ua.a(context);

        AppStableMonitor.startCrashMonitor();

        //Native生成TaskId传递
        Ua.f = nativeTaskId;

        c_2.c().b(nativeTaskId, context, wrapListener(context, listener));
    }

    /**
     * Picks a wrapper by listener kind: null gets Wa with only the context, a ALRealIdentityCallbackExt gets _a, and any
     * other ALRealIdentityCallback gets db.
     */
    public static ALRealIdentityCallback wrapListener(final Context context, final ALRealIdentityCallback listener) {
        ALRealIdentityCallback wrapResultListener;

        // Every branch creates a wrapper, so the method never returns null.
        if (listener == null) {
            wrapResultListener = new Wa(context);
        } else if (listener instanceof ALRealIdentityCallbackExt){
            wrapResultListener = new _a(listener, context);
        } else {
             wrapResultListener = new db(context, listener);
        }

        return wrapResultListener;
    }

    /**
     * Read by each start method to decide on lazy init; set true in init before the debug-only
     * checks run.
     */
    public static boolean sdkInitialized = false;

    /**
     * Passed to c_2 inside init, so reassigning this field later reaches c_2 only when init runs
     * again.
     */
    public static String verifyUrl = "https://market.m.taobao.com/app/msd/m-rp-h5/cloud.html";
}
