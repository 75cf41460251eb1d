/*
 * Wraps the app's backend calls and WeChat's OAuth API, each built with RxHttp. Most methods post
 * an encrypted form and return a cold Observable that the caller subscribes to. A few subscribe
 * themselves and act on the result: they show a toast, open a screen or store values in
 * JavaGlobalConfig. login adds several side effects after a successful token login. The WeChat
 * flow runs getWxToken, which calls getWxUserInfo synchronously to fill in the nickname.
 */
package com.solvotix.lovebirds;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.IsHi;
import com.solvotix.common.component.entity.Login;
import com.solvotix.common.component.entity.TryChatFlagRes;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.setting.MessageSettings;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.update.Update;
import com.solvotix.common.component.util.ChargeUtils;
import com.solvotix.common.component.util.DeviceInfoUtil;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.common.component.util.SecurityUtil;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.support.DeviceIdManager;
import com.solvotix.lovebirds.entity.Token;
import com.solvotix.lovebirds.entity.VideoPairInfo;
import com.solvotix.lovebirds.entity.WxLoginResult;
import com.solvotix.lovebirds.entity.WxUserInfo;
import com.solvotix.onetonechat.core.entity.SitWaiting;
import com.solvotix.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.parse.SimpleParser;

public class HttpWrapper {

    /**
     * Sends the viewed user's id as touserid and parses the response data into UserInfo; nothing
     * is sent until the caller subscribes.
     */
    public static Observable<UserInfo> getUserInfo(long userId) {
        return RxHttp.postEncryptForm("/userHome/getViewHomeInfo")
                .add("touserid", userId)
                .asResponse(UserInfo.class);
    }

    /**
     * Fire-and-forget: it subscribes itself, so the caller gets no result. appsign is an MD5
     * signature over the user id string and the session key. On success a centered toast asks the
     * user to log in again; on failure the error is shown through errorInfo.show().
     */
    public static void AccountCancelLogOff(int userId, String sessionKey) {
        RxHttp.postEncryptForm("/account/cancelLogOff")
                .add("userid", userId)
                .add("appsign", SecurityUtil.MD5SessionKey(String.valueOf(userId), sessionKey))
                .asResponse(String.class)
                .subscribe(str -> {
                            ToastUtils2.showCenteredShortToast("撤销注销成功，请重新登录");
                        },
                        (OnError) errorInfo -> errorInfo.show());
    }


    /**
     * Needs a foreground FragmentActivity; when there is none, the request is never sent. On
     * success it opens WebActivity on the URL configured under key m1046 with touserid appended.
     * On failure it either starts the quick-charge flow or shows the error.
     */
    @SuppressLint("CheckResult")
    public static void checkAddSubscribe(long touserid) {
        // The activity is captured here and used by both callbacks, so it is the one on top at
        // call time, not when the response arrives.
        FragmentActivity fragmentActivity = AppHolder.getInstance().getTopFragmentActivity();
        if (fragmentActivity==null){
            return;
        }
        RxHttp.postEncryptForm("videoSubscribe/checkAddSubscribe")
                .add("touserid", touserid)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // Callbacks run on the main thread because of observeOn above, since they
                    // start activities and show fragments. Example: touserid 42 adds ?touserid=42
                    // to the configured URL, or &touserid=42 if it already has a query.
                    Uri.Builder uri = Uri.parse(JavaGlobalConfig.getInstance().getConfig("m1046")).buildUpon();
                    uri.appendQueryParameter("touserid", String.valueOf(touserid));
                    Intent webIntent = WebActivity.createIntent(fragmentActivity, uri.toString());
                    // The intent is built with the captured activity as context but launched from
                    // the MainActivity registered in ObjectInject.
                    ObjectInject.getInstance().getMainActivity().startActivity(webIntent);
                }, (OnError) errorInfo -> {
                    // 余额不足时引导充值
                    if (errorInfo.getErrorCode() == 10019) {
                        ChargeUtils.quickCharge(fragmentActivity.getSupportFragmentManager(), 4);
                    } else {
                        errorInfo.show("该用户暂未开启预约功能");
                    }
                });

    }

    /**
     * The doOnNext steps run on the main thread, only after a successful login, and only once the
     * caller subscribes. In order they: send device info, store the login in User, close the open
     * database, point logging at the new user id with disk writes off, and refresh greeting rules
     * and the own profile. The last three requests are fire-and-forget.
     */
    @SuppressLint("CheckResult")
    public static Observable<Login> login(long userId, String token) {
        return RxHttp.postEncryptForm("/pub/login/tokenLogin")
                .add("userid", userId)
                .add("loginToken", token)
                .add("identification", DeviceInfoUtil.getUniqueID())
                .add("oaid", DeviceIdManager.getInstance().getOaid())
                .add("vaid", DeviceIdManager.getInstance().getVaid())
                .add("aaid", DeviceIdManager.getInstance().getAaid())
                .asResponse(Login.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(login -> {
                    updateUserExpandInfo();
                    User.get().set(login);
                    DbManagerRegistry.closeDatabase();
                    FxLogConfig.with(Utils.getApp())
                            .logIsOpenWriteDisk(false)
                            .logUserId(login.getUserId() + "");
                    HelloIsAllowSayHello();
                    HttpCommonWrapper.getMeInfo().subscribe();
                });
    }

    /**
     * Binds a WeChat account, sending type 2 and the token, openid, unionid and nickname from
     * getWxToken's result. subscribeOnCurrent runs the request on the subscribing thread.
     */
    public static Observable<String> bindWx(WxLoginResult wxLoginResult) {
        return RxHttp.postEncryptForm("/thirdPartLogin/binding")
                .add("type", 2)
                .add("accessToken", wxLoginResult.getAccessToken())
                .add("appid", "YOUR_WX_APP_ID")
                .add("nickName", wxLoginResult.getNickname())
                .add("openid", wxLoginResult.getOpenId())
                .add("unionid", wxLoginResult.getUnionid())
                .subscribeOnCurrent()
                .asResponse(String.class);
    }

    /**
     * Caches the server's greeting rules in JavaGlobalConfig. An allowSayHello of exactly 1 means
     * allowed; any other value means not allowed.
     */
    public static void HelloIsAllowSayHello() {
        RxHttp.postEncryptForm("/hello/isAllowSayHello")
                .asResponse(IsHi.class)
                .subscribe(isHi -> {
                    JavaGlobalConfig.getInstance().setIsAllowSayHello(isHi.getAllowSayHello() == 1);
                    JavaGlobalConfig.getInstance().setSayHelloConfig(isHi.getSayHelloConfig());
                });
    }

    /** WeChat's web API host; on the stand-in server when DomainConfig is (stubserver.url). */
    public static String wxApiHost = DomainConfig.environment == DomainConfig.ENV_LOCAL ? DomainConfig.apiDomain : "https://api.weixin.qq.com";

    /**
     * Exchanges a WeChat authorization code for an access token with a plain GET. Assembly and
     * converter are turned off, so the app-wide request additions and response conversion are
     * skipped and the raw JSON is parsed straight into WxLoginResult.
     */
    public static Observable<WxLoginResult> getWxToken(String code) {
        return RxHttp.get(wxApiHost + "/sns/oauth2/access_token")
                .setAssemblyEnabled(false)
                .setConverterEnabled(false)
                .add("appid", "YOUR_WX_APP_ID")
                .add("code", code)
                .add("secret", "YOUR_WX_APP_SECRET")
                .add("grant_type", "authorization_code")
                .asObject(WxLoginResult.class)
                .map(wxLoginResult -> {
                    // 补充微信昵称
                    wxLoginResult.setNickname(getWxUserInfo(wxLoginResult).getNickname());
                    // Reached only if the nested nickname lookup succeeded. An IOException from it
                    // fails the whole stream; no token is emitted without a nickname.
                    return wxLoginResult;
                });

    }

    /**
     * Takes no parameters and parses the response data into VideoPairInfo.
     */
    public static Observable<VideoPairInfo> GetVideoPairInfo(){
        return RxHttp.postEncryptForm("/videoPair/getVideoPairInfo")
                .asResponse(VideoPairInfo.class);
    }


        /**
         * execute blocks the calling thread, so this must not run on the main thread. Here it is
         * only called from inside getWxToken's map step, on the thread that delivered the token.
         */
        static WxUserInfo getWxUserInfo(WxLoginResult wxLoginResult) throws IOException {
        return RxHttp.get(wxApiHost + "/sns/userinfo")
                .setAssemblyEnabled(false)
                .setConverterEnabled(false)
                .add("access_token", wxLoginResult.getAccessToken())
                .add("openid", wxLoginResult.getOpenId())
                .execute(SimpleParser.get(WxUserInfo.class));
    }

    /**
     * Checks an SMS code for the given type, together with the device identification, and returns
     * a Token.
     */
    public static Observable<Token> checkVerityCode(int type, String mobile, String code) {
        return RxHttp.postEncryptForm("/pub/sms/checkSms")
                .add("mobile", mobile)
                .add("code", code)
                .add("type", type)
                .add("identification", DeviceInfoUtil.getUniqueID())
                .asResponse(Token.class);
    }

    /**
     * Requests an SMS code. sign is SecurityUtil.MD5 over the mobile number and the type as a
     * string, so it must be built from the same values that are sent.
     */
    public static Observable<String> getVerityCode(int type, String mobile) {
        return RxHttp.postEncryptForm("/pub/sms/sendSms")
                .add("mobile", mobile)
                .add("type", type)
                .add("sign", SecurityUtil.MD5(mobile, String.valueOf(type)))
                .asResponse(String.class);
    }

    /**
     * phonecode is the stored phoneCode preference, with the device unique id passed as the
     * default. Both the response and any error are ignored.
     */
    public static void updateUserExpandInfo() {
        RxHttp.postEncryptForm("/userEdit/updateUserExpandInfo")
                .add("phonecode", Preferences.getValue("phoneCode", DeviceInfoUtil.getUniqueID()))
                .add("phonetype", DeviceUtils.getModel())
                .asString()
                .subscribe();
    }

    public static void QuickPairStayLog(int type, long time){
        RxHttp ire = RxHttp.postEncryptForm("/dataLog/quickPairStayLog");
        ire.add("type", type);
        // time is added only for type 2; for every other type it is not sent.
        if(type == 2){

            ire.add("time", time);
        }
        ire.asResponse(String.class)
                .subscribe();

    }
    public static Observable<String> setTryVideoChat(int switch_status){
        return RxHttp.postEncryptForm("/tryChat/setTryChatFlag")
                .add("tryChatFlag",switch_status)
                .asResponse(String.class);
    }

    public static Observable<TryChatFlagRes> getTryVideoChat(){
        return RxHttp.postEncryptForm("/tryChat/getTryChatFlag")
                .asResponse(TryChatFlagRes.class);
    }

    /**
     * The new value is applied locally only after the server accepts it. It is posted to User's
     * LiveData, and MessageSettings treats 1 as on and any other value as off.
     */
    public static Observable<String> setDisturb(int did){
        return RxHttp.postEncryptForm("/userSetUp/setNotDisturb")
                .add("value",did)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s->{
                    User.get().getNotDisturb().postValue(did);
                    MessageSettings.getInstance().setDisturbOpen(did==1);
                });

    }

    /**
     * Parses the response as SitWaiting and serialises it back to a JSON string. MainActivity.w
     * passes that string to AvVideoChatActivity.createIntent.
     */
    public static Observable<String> checkSitPermission(){
        return RxHttp.postEncryptForm("/videoPair/checkIsVideoPair")
                .asResponse(SitWaiting.class)
                .map(GsonUtils::toJson);
    }

    /**
     * The filter never returns false. updateMode 0 throws an IOException, so "no update" reaches
     * the subscriber as an error rather than as an empty completion; every other mode is emitted.
     */
    public static Observable<Update> checkUpdate() {
        return RxHttp.postEncryptForm("/pub/version/getVersionControl")
                .add("type", 1)
                .asResponse(Update.class)
                .filter(
                        updateInfo -> {
                            if (updateInfo.getUpdateMode() == 0) {
                                throw new IOException("没有更新");
                            }
                            return true;
                        });
    }
}
