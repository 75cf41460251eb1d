package com.solvotix.lovebirds.entity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import rp.sdk.facade.RealIdentityFacade;

import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.encrypt.DesUtil;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.SignUtil;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.AppHolder;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;
import com.solvotix.third.entity.Share;
import com.solvotix.third.wechat.WeChatSharer;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.Param;

public class JsCallback {

    /**
     * Set by setOnJsCallBack and null until then. Every use checks for null, so listener actions
     * are dropped silently.
     */
    private OnJsCallBack mOnJsCallBack;

    /**
     * Prefix that every navigation string from the page must carry; OpenOtherActivity and arouter
     * match the full prefixed string.
     */
    private static final String JS_PRE = "lovebirds://";

    private WebActivity activity;
    private WebView webView;

    public JsCallback(WebActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * js解密
     *
     * @return 解密后的数据
     */
    private String jsDecrypt(String str) {
        // Returns the decrypted text, or an empty string when DesUtil throws, so script cannot
        // tell a failure from an empty plaintext.
        try {
            String json = DesUtil.decrypt(str);
            FxLog.printLogD("jsDecrypt", "decrypt:" + json);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 处理js的同步调用
     *
     * @param webContent 来自js的请求内容，json格式
     * @return 返回给js的结果
     */
    @JavascriptInterface
    public String jsCallBack(String webContent) {
        // Expects JSON such as {"name":..., "arg":{...}}. A parse error, or an arg that is missing
        // or not an object, returns an empty string; an unknown name also ends in the empty
        // string.
        String methodName = "";
        JSONObject arg = null;
        try {
            JSONObject jsonObject = new JSONObject(webContent);
            methodName = jsonObject.optString("name", "");
            arg = jsonObject.optJSONObject("arg");
        } catch (JSONException jsonException) {
            methodName = "error";
        }
        if (methodName == null || arg == null)
            return "";
        switch (methodName) {
            case "setMD5Encrypt":
                return getMd5Encrypt(arg);
            case "jsDecrypt":
                // Decrypts only when the global encrypt flag is 1; otherwise decryptStr is handed
                // back unchanged. A missing decryptStr gives an empty string either way.
                return JavaGlobalConfig.getInstance().getEncrypt() == 1 ? jsDecrypt(arg.optString("decryptStr")) : arg.optString("decryptStr");
        }
        return "";
    }

    /**
     * 生成MD5加密 签名
     */
    private String getMd5Encrypt(JSONObject arg) {
        // encryptStr must itself be a JSON object string. Its key-value pairs become query
        // parameters of a GET to url, so {"a":"1"} yields a=1 before signing.
        String encryptStr = arg.optString("encryptStr");
        String webUrl = arg.optString("url");
        String result = "";
        try {
            JSONObject encryObject = new JSONObject(encryptStr);
            Iterator<String> iterator = encryObject.keys();
            NoBodyParam param = Param.get(webUrl);
            while (iterator.hasNext()) {
                String keyName = iterator.next();
                param.add(keyName, encryObject.getString(keyName));
            }
            //生成签名
            SignUtil.addSignRequestParams(param);
            // Serializes the full parameter set, including whatever SignUtil added, to JSON for
            // the page. If encryptStr is not valid JSON, the method returns an empty string
            // instead.
            result = GsonUtils.toJson(param.getParams());
            FxLog.printLogD("jsonresult", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 处理js对本地方法的调用
     *
     * @param webContent 来自js的请求内容，json格式
     */
    @JavascriptInterface
    public void jsCallLocal(String webContent) {
        // Starts as null, so a parse failure is caught by the check below and the call does
        // nothing.
        String methodName = null;
        JSONObject json = null;
        try {
            FxLog.printLogD("jsCallLocal", "content:" + webContent);
            JSONObject jsonObject = new JSONObject(webContent);
            methodName = jsonObject.optString("name", "");
            json = jsonObject.optJSONObject("arg");
            FxLog.printLogD("jsCallLocal", "json-0:" + json);
        } catch (JSONException ignore) {
        }
        // Every action requires an arg object, even those such as bindWeChat that ignore it.
        if (methodName == null || json == null)
            return;
        if ("realCertify".equals(methodName)) {
            onRealCertify(json);
        } else if ("contentShare".equals(methodName)) {
            FxLog.printLogD("jsCallLocal", "json-1:" + json);
            onShare(json);
        } else if ("bindWeChat".equals(methodName)) {
            if (mOnJsCallBack != null) {
                mOnJsCallBack.onBindWeChat();
            }
        } else if ("jumpToWaiting".equals(methodName)) {
            if (mOnJsCallBack != null) {
                // A closeweb value of 1 gives true. Any other value, or a missing key, gives
                // false.
                mOnJsCallBack.onJumpToWaiting(json.optInt("closeweb") == 1);
            }
        } else if ("launchVideochat".equals(methodName)) {
            launchVideochat(json);
        } else if ("ownPage".equals(methodName)) {
            toUserCenterActivity(json);
        } else if ("jumpToLive".equals(methodName)) {
            if (mOnJsCallBack != null)
                mOnJsCallBack.onJumpToLive(json.optLong("touserId", 0L));
        } else if ("logout".equals(methodName)) {
            logOut(json);
        }
    }

    private void logOut(JSONObject json) {
        String msg = json.optString("msg", "");
        AppHolder.getInstance().logout(msg);
    }

    /**
     * 去个人中心
     */
    private void toUserCenterActivity(JSONObject json) {
        long touserId = json.optLong("touserId", 0L);
        // Ids of 0 or below, including a missing touserId, are ignored.
        if (touserId <= 0)
            return;
        activity.startActivity(UserCenterActivity.newIntent(activity, touserId));
    }

    /**
     * Uses the same id rule as toUserCenterActivity: no request is sent unless touserId is
     * positive.
     */
    private void launchVideochat(JSONObject json) {
        long touserId = json.optLong("touserId", 0L);
        if (touserId <= 0)
            return;
        VideoChatRxHttpTask.videoChatHttpRequest(activity, touserId, 1, 105, 0);
    }

    /**
     * 处理js的页面跳转请求
     *
     * @param content webview传过来的跳转地址，如 lovebirds://back
     */
    @JavascriptInterface
    public void OpenOtherActivity(String content) {
        // An unknown string leaves type at -1, which matches no case below, so nothing happens.
        int type = -1;
        switch (content) {
            case JS_PRE + "back":
                type = 0;
                break;
            case JS_PRE + "previous":
                type = 1;
                break;
            case JS_PRE + "jumpToWaiting":
                type = 2;
                break;
            case JS_PRE + "jumpToRecharge":
                type = 3;
                break;
        }
        switch (type) {
            case 0://返回
                activity.finish();
                break;
            case 1://webview 回退
                // Interface methods run on a WebView background thread, while WebView navigation
                // must run on the UI thread. Completing an empty Completable bound to the
                // activity's lifecycle moves the work onto the main thread, and the subscription
                // is disposed with the activity.
                io.reactivex.Completable.complete().as(RxLife.asOnMain(activity)).subscribe(() -> {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        activity.finish();
                    }
                });
                break;
            case 2://等级全开界面
                if (mOnJsCallBack != null) {
                    mOnJsCallBack.onJumpToWaiting(false);//等级全开界面
                }
                break;
            case 3:
                if (mOnJsCallBack != null)
                    mOnJsCallBack.onJumpToRecharge();
                break;
        }
    }

    @JavascriptInterface
    public void arouter(String type) {
        // Only the yueliao route is handled; any other string does nothing.
        switch (type) {
            case JS_PRE + "yueliao"://yueliao:约聊
                // Users whose sex is 1 close this page and post a routing event that switches the
                // main fragment's tab. Everyone else just returns to the main tab.
                if (User.get().getSex() == 1) {//男用户,
                    activity.finish();//结束当前活动
                    EventBus.getDefault().post(new RoutStrategy("midao:", "mainfragment/switchtab/", "yueliao"));
                } else {//女道友
                    BaseApplication.switchToMainTab();//退回首页
                }
                break;
        }
    }

    /**
     * Implemented by the host to perform navigation actions. Its methods are invoked from the
     * bridge thread through jsCallLocal or OpenOtherActivity.
     */
    public interface OnJsCallBack {

        //去绑定微信
        void onBindWeChat();

        //去主页等级全开
        void onJumpToWaiting(boolean onlyCloseWebView);

        //去主播的个人主页
        void onJumpToLive(long userId);

        void onJumpToRecharge();
    }

    public void setOnJsCallBack(OnJsCallBack onJsCallBack) {
        mOnJsCallBack = onJsCallBack;
    }

    private void onShare(JSONObject json) {
        FxLog.printLogD("jsCallLocal", "onShare:" + json);
        String pic = json.optString("pic");
        // Downloads pic as a bitmap. On any download error the app logo is used instead, so the
        // share still goes ahead.
        RxHttp.get(pic).setAssemblyEnabled(false).asBitmap()
                .onErrorReturnItem(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    FxLog.printLogD("jsCallLocal", "subscribe:" + json);
                    Share share = new Share.Builder()
                            .title(json.optString("title"))
                            .url(json.optString("url"))
                            .summary(json.optString("desc"))
                            .bitmap(bitmap)
                            .type(1)
                            .build();
                    // The type field from json selects the WeChat target passed to sendMessage; it
                    // is 0 when the field is missing.
                    new WeChatSharer(activity, share).sendMessage(json.optInt("type"));
                });
    }

    /**
     * 实名认证
     */
    private void onRealCertify(JSONObject json) {
        // Video is disabled before the token and url check, so this happens even when verification
        // never starts.
        WorkerThread.getInstance().disableVideo();
        String token = json.optString("token");
        String url = json.optString("url");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(url)) {
            // Verification starts 500 ms later through postDelayed. On any result other than
            // AUDIT_NOT, the page loads url as rebuilt by activity.buildUrl; otherwise the error
            // code is shown and logged.
            webView.postDelayed(() -> RealIdentityFacade.startVerify(activity, token, (alRealIdentityResult, errorCode) -> {
                if (alRealIdentityResult != ALRealIdentityResult.AUDIT_NOT) {
                    webView.loadUrl(activity.buildUrl(url));
                } else {
                    ToastUtils.showShort("未认证 errorCode:" + errorCode);
                    FxLog.logE("JsCallback", "onRealCertify exception", "实名认证异常 errorCode：" + errorCode);
                }
            }), 500);
        }
    }
}
