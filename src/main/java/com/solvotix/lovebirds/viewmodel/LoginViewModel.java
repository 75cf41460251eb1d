/*
 * Drives account registration and the login that follows it. Screens fill the profile fields
 * through the setters and then call register, which uses the phone endpoint when appId is empty
 * and the third-party endpoint otherwise. Both endpoints return a user id and a login token, which
 * loginWithToken exchanges through HttpWrapper for a Login. The NIM account and token of that
 * Login are then used to log in to the NIM SDK. NimLoginCallback reports the result back by
 * setting loginState and userId, and loginState starts at 0.
 */
package com.solvotix.lovebirds.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.DeviceUtils;
import com.solvotix.common.component.base.viewmodel.BaseViewModel;
import com.solvotix.common.component.entity.Login;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.DeviceInfoUtil;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.component.df.InviteCodeDF;
import com.solvotix.lovebirds.support.DeviceIdManager;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class LoginViewModel extends BaseViewModel {

    // 用户登录状态
    private MutableLiveData<Integer> loginState = new MutableLiveData<>();
    // 用户id
    MutableLiveData<Integer> userId = new MutableLiveData<>();
    // 手机号
    private String mobile;
    // 性别
    private int sex = -1;
    // 昵称
    private String nickName;
    // 生日
    private String birthday;
    // 头像
    private String headImage;
    // 注册token
    private String registerToken;
    // 授权类型
    private int type;
    // 第三方应用标识
    private String appId;
    // 第三方用户唯一标识
    private String openId;
    // 第三方用户昵称
    private String openName;
    /**
     * unionId and accessToken are sent only by registerByThirdParty, together with type, appId,
     * openId and openName.
     */
    private String unionId;
    private String accessToken;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        // setValue in the constructor means observers get 0 on first subscribe; LiveData.setValue
        // requires the view model to be built on the main thread.
        loginState.setValue(0);
    }

    // 手机号注册失败提示
    static void showRegisterError(ErrorInfo info) throws Exception {
        // Shows a fixed message through ErrorInfo.show.
        info.show("\u6ce8\u518c\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    // 第三方注册失败提示
    static void showThirdPartyRegisterError(ErrorInfo info) throws Exception {
        info.show("\u7b2c\u4e09\u65b9\u767b\u5f55\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    /**
     * 登录状态
     */
    public MutableLiveData<Integer> getLoginState() {
        return loginState;
    }

    /**
     * appId chooses the path: null or empty, as TextUtils.isEmpty judges it, means phone
     * registration, so a screen that never calls setAppId always registers by phone.
     */
    public void register() {
        if (TextUtils.isEmpty(appId)) {
            registerByPhone();
        } else {
            registerByThirdParty();
        }
    }

    private void registerByPhone() {

        // Sends the profile fields set earlier, together with device identifiers and any invite
        // code read by InviteCodeDF; nothing here checks that those fields were set.
        RxHttp
                .postEncryptForm("/pub/mobileLogin/mobileRegister")
                .add("mobile", mobile)
                .add("sex", sex)
                .add("nickName", nickName)
                .add("headImage", headImage)
                .add("registerToken", registerToken)
                .add("birthday", birthday)
                .add("phonecode", Preferences.getValue("phoneCode", DeviceInfoUtil.getUniqueID()))
                .add("phonetype", DeviceUtils.getModel())
                .add("identification", DeviceInfoUtil.getUniqueID())
                .add("imei", DeviceInfoUtil.getIMEI())
                .add("oaid", DeviceIdManager.getInstance().getOaid())
                .add("vaid", DeviceIdManager.getInstance().getVaid())
                .add("aaid", DeviceIdManager.getInstance().getAaid())
                .add("invitation_code", InviteCodeDF.getClipboardInviteCode())
                .asResponse(Login.class)
                .as(RxLife.asOnMain(this))
                .subscribe(login -> {
                    // Only the user id and login token from the registration response are used;
                    // loginWithToken fetches the Login that drives the NIM step.
                    long id1 = login.getUserId();
                    String token = login.getLoginToken();
                    loginWithToken(id1, token);
                }, LoginRetryErrorHandler.INSTANCE);
    }

    /**
     * Same follow-up as the phone path, but a failure here goes to LoginFailureErrorHandler and
     * not to LoginRetryErrorHandler.
     */
    private void registerByThirdParty() {
        RxHttp
                .postEncryptForm("/pub/thirdPartLogin/register")
                .add("type", type)
                .add("appid", appId)
                .add("sex", sex)
                .add("openid", openId)
                .add("unionid", unionId)
                .add("accessToken", accessToken)
                .add("openName", openName)
                .add("nickName", nickName)
                .add("identification", DeviceInfoUtil.getUniqueID())
                .add("imei", DeviceInfoUtil.getIMEI())
                .add("oaid", DeviceIdManager.getInstance().getOaid())
                .add("vaid", DeviceIdManager.getInstance().getVaid())
                .add("aaid", DeviceIdManager.getInstance().getAaid())
                .add("phonecode", Preferences.getValue("phoneCode", DeviceInfoUtil.getUniqueID()))
                .add("phonetype", DeviceUtils.getModel())
                .add("invitation_code", InviteCodeDF.getClipboardInviteCode())
                .asResponse(Login.class)
                .as(RxLife.asOnMain(this))
                .subscribe(login -> {
                    long id = login.getUserId();
                    String token = login.getLoginToken();
                    loginWithToken(id, token);
                }, LoginFailureErrorHandler.INSTANCE);

    }

    public String getOpenName() {
        return openName;
    }

    public void setRegisterToken(String registerToken) {
        this.registerToken = registerToken;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * Logs in to the NIM SDK with the NIM account and token of the Login; the callback keeps the
     * Login so it can pick the next state from isNeedBindPhone.
     */
    private void loginNim(Login login) {
        String accid = login.getYxAccount();
        String token = login.getYxLoginToken();
        NIMManager.login(accid, token, new NimLoginCallback(LoginViewModel.this, login));
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    /**
     * Uses RxLife.as and not asOnMain, so this call does not move the subscriber to the main
     * thread; loginNim runs on whatever thread HttpWrapper.login emits on.
     */
    private void loginWithToken(long id, String token) {
        HttpWrapper
                .login(id, token)
                .as(RxLife.as(this))
                .subscribe(login -> {
                    loginNim(login);
                }, LoginErrorHandler.INSTANCE);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Uses setValue, so it must be called on the main thread; NimLoginCallback calls it from the
     * NIM login result.
     */
    public void setLoginState(int loginState) {
        this.loginState.setValue(loginState);
    }

    // 登录失败提示
    static void showLoginError(ErrorInfo info) throws Exception {
        // Shows a fixed message through ErrorInfo.show.
        info.show("\u767b\u5f55\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    public String getBirthday() {
        return birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
