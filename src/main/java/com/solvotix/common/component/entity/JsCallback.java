/*
 * Bridges a hosted web page to the native app: the page calls the @JavascriptInterface methods
 * with JSON or scheme strings, and each call is routed by name to a private handler. jsCallBack is
 * the only one that returns a value and covers request signing and decryption, while jsCallLocal,
 * arouter and OpenOtherActivity trigger native actions such as sharing, identity verification,
 * navigation or closing the host. Actions the host decides itself go to the OnJsCallBack listener,
 * which must be set through setOnJsCallBack before the page calls in, or those actions are
 * dropped. configUrl appends the user's session parameters to a URL before it is loaded.
 */
package com.solvotix.common.component.entity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import rp.sdk.facade.RealIdentityFacade;

import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.encrypt.DesUtil;
import com.solvotix.common.component.rxhttp.SignUtil;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.SecurityUtil;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.third.entity.Share;
import com.solvotix.third.wechat.WeChatSharer;
import com.example.component_common.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.Param;

public class JsCallback {

    private static final String JS_PRE = "lovebirds://";
    /**
     * Null when the page is hosted directly by an activity; the back and previous schemes then
     * finish the activity instead of dismissing a dialog.
     */
    private DialogFragment fragment;
    /**
     * Single listener; every forwarding path checks it for null, so with none set those page
     * requests are ignored.
     */
    private OnJsCallBack mOnJsCallBack;
    /**
     * Used for history navigation and to post the delayed verification start; onRealCertify
     * dereferences it directly, so it must be non-null whenever realCertify can be called.
     */
    private WebView webView;
    private FragmentActivity activity;

    public JsCallback(FragmentActivity activity, DialogFragment fragment, WebView webView) {
        this.activity = activity;
        this.fragment = fragment;
        this.webView = webView;
    }

    /**
     * Handles synchronous calls from the page: request signing and decryption.
     *
     * @param content JSON with "name" and "arg"
     * @return the result string, or "" when nothing applies
     */
    @JavascriptInterface
    public String jsCallBack(String content) {
        // A JSON parse failure is swallowed below, so malformed input also ends with this empty
        // result.
        String result = "";
        try {
            JSONObject object = new JSONObject(content);
            String name = object.optString("name", "");
            // optJSONObject yields null when "arg" is missing or is not an object, which skips all
            // dispatch below.
            JSONObject body = object.optJSONObject("arg");

            if (name != null &&
                    body != null) {


                if ("setMD5Encrypt".equals(name)) {
                    result = getMd5Encrypt(body);
                } else if ("jsDecrypt".equals(name)) {
                    // With the global encrypt flag at 1 the text goes through DesUtil; with any
                    // other value the page's text is handed back unchanged, so the page can call
                    // jsDecrypt without knowing the setting.
                    if (JavaGlobalConfig.getInstance().getEncrypt() == 1) {
                        result = jsDecrypt(body.optString("decryptStr"));
                    } else {
                        result = body.optString("decryptStr");
                    }
                }
            }

        } catch (JSONException e) {

        }

        return result;
    }

    /**
     * Signs the parameters in "encryptStr" for the request "url".
     *
     * @param body JSON with "url" and "encryptStr"
     * @return the signed parameters as JSON, or "" on a parse error
     */
    private String getMd5Encrypt(JSONObject body) {
        String encyptStr = body.optString("encryptStr");
        String url = body.optString("url");
        try {
            // encryptStr is itself a JSON object in string form; a string that does not parse
            // throws and ends in the empty result.
            JSONObject encryptJson = new JSONObject(encyptStr);
            Iterator<String> iterator = encryptJson.keys();
            NoBodyParam noBodyParam = Param.get(url);
            // Each key is copied into the GET parameters for url in the object's key order, its
            // value read as a string; for example {"page":"2"} adds page=2.
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = encryptJson.getString(key);
                noBodyParam.add(key, value);
            }
            // Signing runs after all page parameters are added, and whatever addSignRequestParams
            // leaves in the parameter set is what the page receives as JSON.
            SignUtil.addSignRequestParams(noBodyParam);
            String jsonResult = GsonUtils.toJson(noBodyParam.getParams());
            // Only the url is logged, not the parameter values.
            FxLog.printLogD("jsonresult", "signed params for url:" + url);
            return jsonResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param decryptStr encrypted text from the page
     * @return the decrypted text, or "" on failure
     */
    private String jsDecrypt(String decryptStr) {
        try {
            // Any exception from DesUtil is caught and becomes the empty string, which the page
            // cannot tell apart from an empty plaintext.
            String decrypt = DesUtil.decrypt(decryptStr);
            FxLog.printLogD("jsDecrypt", "decrypt:" + decrypt);
            return decrypt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public void jsCallLocal(String content) {
        // Both start as null so a parse failure leaves body null and the call does nothing.
        JSONObject body = null;
        String name = null;
        try {
            FxLog.printLogD("jsCallLocal", "content:" + content);
            JSONObject object = new JSONObject(content);
            name = object.optString("name", "");
            body = object.optJSONObject("arg");
            FxLog.printLogD("jsCallLocal", "json-0:" + body);
        } catch (JSONException e) {
        }

        if (name != null &&
                body != null) {
            // Dispatch by name, ignoring unknown names; every branch needs a non-null "arg"
            // object, even actions such as bindWeChat that never read it.
            if ("realCertify".equals(name)) {
                onRealCertify(body);
            } else if ("contentShare".equals(name)) {
                FxLog.printLogD("jsCallLocal", "json-1:" + body);
                onShare(body);
            } else if ("bindWeChat".equals(name)) {
                if (mOnJsCallBack != null) {
                    mOnJsCallBack.onBindWeChat();
                }
            } else if ("jumpToWaiting".equals(name)) {
                if (mOnJsCallBack != null) {
                    // closeweb must be exactly 1 to ask the host to close the page; a missing or
                    // different value gives false.
                    mOnJsCallBack.onJumpToWaiting(body.optInt("closeweb") == 1);
                }
            } else if ("launchVideochat".equals(name)) {
                launchVideochat(body);
            } else if ("ownPage".equals(name)) {
                toUserCenterActivity(body);
            } else if ("jumpToLive".equals(name)) {
                if (mOnJsCallBack != null) {
                    // touserId is passed through unchecked, as 0 when missing, unlike ownPage and
                    // launchVideochat which stop on ids of zero or below.
                    mOnJsCallBack.onJumpToLive(body.optLong("touserId", 0));
                }
            } else if ("logout".equals(name)) {
                logOut(body);
            }
        }
    }

    private void logOut(JSONObject body) {
        // Only shows msg, empty when missing, through BaseApplication.showMessage; any further
        // logout handling is up to that call.
        String msg = body.optString("msg", "");
        BaseApplication.getInstance().showMessage(msg);
    }

    /**
     * 去个人C面
     *
     * @param body JSON with "touserId"
     */
    private void toUserCenterActivity(JSONObject body) {
        // Ids of zero or below, including a missing touserId, end the call without opening
        // anything.
        long touserId = body.optLong("touserId", 0);
        if (touserId <= 0) return;
        // The target class is looked up by name through ObjectInject; the extra key is toUserId
        // with a capital U, unlike the JSON field touserId.
        Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("UserCenterActivity"));
        intent.putExtra("toUserId", touserId);
        activity.startActivity(intent);
    }

    private void launchVideochat(JSONObject json) {
        long touserId = json.optLong("touserId", 0);
        if (touserId <= 0)
            return;
        // The request method is found by name through ObjectInject; if none is returned the call
        // does nothing.
        Method methodInvoke = ObjectInject.getInstance().getMethod("videoChatHttpRequest");
        if (methodInvoke != null) {
            methodInvoke.setAccessible(true);
            try {
                // The null receiver means the looked-up method must be static; it gets the
                // activity, the target id and the fixed values 1, 105 and 0, and only the two
                // reflection exceptions are caught.
                methodInvoke.invoke(null, activity, touserId, 1, 105, 0);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    private void onShare(JSONObject body) {
        FxLog.printLogD("jsCallLocal", "onShare:" + body);
        final String picUrl = body.optString("pic");
        // The picture at "pic" is fetched as a bitmap with RxHttp's common parameter assembly
        // turned off; any download error is replaced by the bundled logo, so a share is still
        // attempted, and that logo is decoded when the chain is built whether or not the download
        // fails.
        RxHttp.get(picUrl)
                .setAssemblyEnabled(false).asBitmap()
                .onErrorReturnItem(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    FxLog.printLogD("jsCallLocal", "subscribe:" + body);
                    // Runs on the main thread; title, url and desc come from the page, the Share
                    // type is fixed at 1, and the page's "type" (0 when missing) is passed to
                    // sendMessage.
                    Share share = new Share.Builder().title(body.optString("title"))
                            .url(body.optString("url"))
                            .summary(body.optString("desc"))
                            .bitmap(bitmap).type(1).build();
                    WeChatSharer wxsharer = new WeChatSharer(activity, share);
                    wxsharer.sendMessage(body.optInt("type"));
                });
    }

    @JavascriptInterface
    public void arouter(String scheme) {
        switch (scheme) {
            case "lovebirds://yueliao":
                activity.finish();
                EventBus.getDefault().post(new RoutStrategy("midao:", "mainfragment/switchtab/", "yueliao"));
                break;
        }
    }

    @JavascriptInterface
    public void OpenOtherActivity(String jsparams) {
        // The page passes whole scheme strings and unmatched ones do nothing; jumpToWaiting from
        // here always passes false, unlike the jsCallLocal route that reads closeweb.
        switch (jsparams) {


            case "lovebirds://jumpToRecharge":
                if (mOnJsCallBack != null) {
                    mOnJsCallBack.onJumpToRecharge();
                }
                break;
            case "lovebirds://jumpToWaiting":
                if (mOnJsCallBack != null) {
                    mOnJsCallBack.onJumpToWaiting(false);
                }
                break;
            case "lovebirds://previous":
                // Hops to the main thread, where WebView history calls must run, because
                // JavaScript interface calls arrive on a WebView background thread; RxLife ties
                // the work to the activity's lifecycle.
                io.reactivex.Completable.complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(com.rxjava.rxlife.RxLife.as(activity))
                        .subscribe(() -> {
                            // Fallback order: step back in the web history if possible, else
                            // dismiss the hosting dialog, else finish the activity.
                            if (webView != null && webView.canGoBack()) {
                                webView.goBack();
                            } else if (fragment != null) {
                                fragment.dismiss();
                            } else {
                                activity.finish();
                            }
                        });
                break;
            case "lovebirds://back":
                // Unlike previous, this closes the host at once without consulting the web
                // history.
                if (fragment != null) {
                    fragment.dismiss();
                } else {
                    activity.finish();
                }

                break;


        }
    }

    /**
     * The URL is returned unchanged when the user id is -1 or the URL is null or empty.
     */
    public String configUrl(String mUrl) {
        if (User.get().getUserId() != -1 && !TextUtils.isEmpty(mUrl)) {
            StringBuilder builder = new StringBuilder(mUrl);
            if (mUrl.contains("?")) {
                builder.append("&");
            } else {
                builder.append("?");
            }

            long userId = User.get().getUserId();
            int curCVersion = AppUtils.getAppVersionCode();
            // ctype, server and apptype are fixed values; appsign comes from SecurityUtil using
            // the user id and session key, and t is the current time in milliseconds, so each call
            // yields a different URL. The status bar height is turned from pixels into
            // density-independent units as a float, so 72 px at density 3.0 gives 24.0.
            builder.append("cversion=").append(curCVersion).append("&ctype=").append(2)
                    .append("&userid=").append(userId)
                    .append("&sex=").append(User.get().getSex())
                    .append("&appsign=").append(SecurityUtil.MD5SessionKey(String.valueOf(userId), User.get().getSessionKey()))
                    .append("&server=").append(1)
                    .append("&t=").append(Calendar.getInstance().getTimeInMillis())
                    .append("&apptype=").append(24)
                    .append("&statusBarHeight=").append(BarUtils.getStatusBarHeight() / activity.getResources().getDisplayMetrics().density);

            mUrl = builder.toString();
            FxLog.printLogD("webActivity", "mUrl configured");
        }
        return mUrl;
    }

    /**
     * 实名认证
     *
     * @param json JSON with "token" and "url"
     */
    private void onRealCertify(JSONObject json) {

        // Video is disabled before the token check, so this happens even when the page sends an
        // incomplete request.
        WorkerThread.getInstance().disableVideo();
        String token = json.optString("token");
        String url = json.optString("url");
        // Both token and url are required; if either is empty, verification is skipped.
        if (!TextUtils.isEmpty(token) &&
                !TextUtils.isEmpty(url)) {
            // Posting through the WebView starts verification on the UI thread after a 500 ms
            // delay, with the activity as host and the page's token.
            webView.postDelayed(() -> RealIdentityFacade.startVerify(activity, token, (result, errorMessage) -> {
                // Every result except AUDIT_NOT reloads the page's url with fresh parameters from
                // configUrl; AUDIT_NOT shows a toast and logs the error message instead.
                if (result != ALRealIdentityResult.AUDIT_NOT) {
                    webView.loadUrl(configUrl(url));
                } else {
                    ToastUtils.showShort("未认证 errorCode:" + errorMessage);
                    FxLog.logE("JsCallback", "onRealCertify exception", "实名认证异常 errorCode：" + errorMessage);
                }
            }), 500);

        }
    }

    /**
     * Replaces any previous listener; passing null turns all forwarded actions off.
     */
    public void setOnJsCallBack(OnJsCallBack onJsCallBack) {
        mOnJsCallBack = onJsCallBack;
    }

    public interface OnJsCallBack {
        /**
         * 跳入绑定微信流程
         */
        void onBindWeChat();

        /**
         * isclose is true only when jsCallLocal's jumpToWaiting carries closeweb 1; the scheme
         * route always sends false.
         */
        void onJumpToWaiting(boolean isclose);

        void onJumpToRecharge();

        /**
         * Receives the page's touserId unchecked, 0 when it is missing.
         */
        void onJumpToLive(long lvId);

    }

}
