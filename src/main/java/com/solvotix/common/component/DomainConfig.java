/*
 * Picks the API, log and video-log hosts once, in the static initializer, from the stored
 * environment and domain settings or a stubserver.url system property. It can later swap the API
 * host for one fetched from a directory service. Fields are public and static, so readers see
 * whatever the initializer or the last refresh left. environment is read before the static block
 * runs, since static initializers run in source order.
 */
package com.solvotix.common.component;

import android.text.TextUtils;

import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;
import rxhttp.wrapper.param.RxHttp;

public class DomainConfig {

    private  static String domainHost = "service.example";

    public static int ENV_RELEASE = 0;
    public static int ENV_TEST = 1;
    /**
     * This machine's stand-in server: every domain is the stored domain setting taken as a whole URL
     * (e.g. "http://127.0.0.1:8080"), or the system property stubserver.url, which also selects it.
     */
    public static int ENV_LOCAL = 2;
    /** ENV_RELEASE; a constant, so JavaGlobalConfig can read it while this class is loading. */
    public static final int DEFAULT_ENVIRONMENT = 0;
    public static int environment = JavaGlobalConfig.getInstance().getEnvironment();

    @Domain
    public static String logDomain;
    public static String javaLogDomain;
    @DefaultDomain
    public static String apiDomain;
    //上传视频日志日志接口地址
    public static final String videoLogUploadUrl;
    public static boolean isReleaseEnv;
    /** The directory service that refreshDomain asks for the current API host. */
    public static String directoryUrl = "https://www.directory.example/gethosts";

    static {
        String stubServerUrl = System.getProperty("stubserver.url");
        // A non-empty property forces the local environment regardless of the stored setting.
        if (!TextUtils.isEmpty(stubServerUrl)) {
            environment = ENV_LOCAL;
        }
        if (environment == ENV_LOCAL) {
            String local = TextUtils.isEmpty(stubServerUrl) ? JavaGlobalConfig.getInstance().getDoMain() : stubServerUrl;
            if (TextUtils.isEmpty(local)) {
                local = "http://127.0.0.1";
            }
            domainHost = local.substring(local.indexOf("://") + 3);
            apiDomain = local;
            logDomain = local;
            javaLogDomain = local;
            directoryUrl = local + "/gethosts";
        } else if (environment == ENV_RELEASE) {
            String fixDomain = JavaGlobalConfig.getInstance().getDoMain();
            if (!TextUtils.isEmpty(fixDomain)) {
                domainHost = fixDomain;
            }
            apiDomain = "https://api." + domainHost;
            logDomain = "https://logfile.reports.example";
            javaLogDomain = "https://javalog.reports.example";
        } else if (environment == ENV_TEST) {
            apiDomain = "https://test180-hwapi1.staging.example";
            javaLogDomain = "https://test180-javalog.staging.example";
        }
        isReleaseEnv = environment == ENV_RELEASE;
        // Built after the branches so it uses whichever javaLogDomain the chosen environment set.
        videoLogUploadUrl = javaLogDomain + "/appsea/uploadVideoLog";
    }

    private static Disposable domainDisposable;

    public static void refreshDomain() {
        // Skips while an earlier request's subscription is not yet disposed, so repeated calls
        // don't stack requests.
        if (domainDisposable != null && !domainDisposable.isDisposed()) {
            return;
        }
        // Expects JSON whose "midao-data" array holds the new host first; retry(2) allows three
        // attempts in all, and an empty host is dropped by the filter.
        domainDisposable = RxHttp.get(directoryUrl)
                .setAssemblyEnabled(false)
                .setConverterEnabled(false)
                .asString()
                .map(s -> new JSONObject(s).optJSONArray("midao-data").get(0).toString())
                .retry(2)
                .filter(s -> !TextUtils.isEmpty(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (domainHost.equals(s)) return;
                    apiDomain = apiDomain.replace(domainHost, s);
                    JavaGlobalConfig.getInstance().setDomain(s);//更新配置文件
                    JavaGlobalConfig.getInstance().obtainConfig();
                    ToastUtils2.showShortToast("网络配置更新成功");
                    FxLog.logE("updateDomain", "updateDomain exception", "域名替换");
                }, Throwable::printStackTrace);   // started with the app: an unreachable directory keeps the host
    }
}
