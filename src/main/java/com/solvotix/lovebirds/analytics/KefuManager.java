/*
 * Wraps the Unicorn customer-service SDK. initUnicorn registers it with options from
 * createOptions, which also keeps them in the static options field so later user updates can
 * change the avatar. startConsult asks the server which service group to use and falls back to the
 * caller's group on any error. openServiceChat then pushes the current user's profile and opens
 * the chat screen. The profile is a JSON array of key/value fields built by buildInfoField, and
 * the consult methods rely on initUnicorn having run first.
 */
package com.solvotix.lovebirds.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.AppMetaDataUtils;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.entity.KeFuGroupInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class KefuManager {

    /**
     * Set by createOptions and read by updateUserInfo, and null until initUnicorn has run.
     */
    public static YSFOptions options;

    public static void initUnicorn() {
        Unicorn.init(Utils.getApp(), "YOUR_QIYU_APP_KEY", KefuManager.createOptions(), new QiyuImageLoader());
    }

    public static void clearUserInfo() {
        // Removes the profile the SDK holds until updateUserInfo sends a new one.
        Unicorn.setUserInfo(null);
    }

    /**
     * With no logged-in user nothing is sent, and any earlier profile stays in the SDK. Fields
     * with index 0, 1 and 2 are shown under their labels, while real_name and email pass -1, so
     * buildInfoField leaves their index out.
     */
    @SuppressLint("CheckResult")
    private static void updateUserInfo() {
        User user = User.get();
        if (user != null) {
            YSFUserInfo info = new YSFUserInfo();
            info.userId = user.getUserId() + "";
            JSONArray array = new JSONArray();
            array.put(buildInfoField("real_name", user.getName(), false, -1, null, null));
            array.put(buildInfoField("email", "", false, -1, null, null));
            //用户自定义信息，开发者可以根据自己的需求添加
            array.put(buildInfoField("uid", user.getUserId() + "", false, 0, "UID", null));
            // A sex value of 0 is shown as female, and every other value is shown as male.
            array.put(buildInfoField("sex", user.getSex() == 0 ? "女" : "男", false, 1, "性别", null));
            // The version, model and channel lookups share one try block, so a failure there keeps
            // the fields already added and skips the rest.
            try {
                array.put(buildInfoField("versionCode", "花缘" + AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")", false, 2, "版本号", null));
                array.put(buildInfoField("phoneType", DeviceUtils.getModel(), false, 2, "手机型号", null));
                array.put(buildInfoField("channel", AppMetaDataUtils.getMetaDataValue(Utils.getApp(), "UMENG_CHANNEL"), false, 2, "渠道号", null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            info.data = array.toString();
            Unicorn.setUserInfo(info);
            // Copies the current picture into the stored options so the right-hand avatar follows
            // the logged-in user.
            if (options != null && options.uiCustomization != null) {
                options.uiCustomization.rightAvatar = user.getUserPic();
            }

        }
    }

    /**
     * Builds a fresh options object on each call and stores it in the static field before
     * returning it.
     */
    private static YSFOptions createOptions() {

        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.logo;
        options.savePowerConfig = new SavePowerConfig();
        options.uiCustomization = new UICustomization();
        options.statusBarNotificationConfig.contentTitle = "花缘客服";
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.logo;
        options.uiCustomization.rightAvatar = User.get().getUserPic();

        // Colours are ARGB ints with full alpha: a white title bar, a light grey message
        // background and dark grey text on both sides.
        options.uiCustomization.titleBarStyle = 0;
        options.uiCustomization.titleBackgroundColor = 0xffffffff;
        options.uiCustomization.buttonBackgroundColorList = com.yuntun.huayuanvideochat.R.color.ysf_button_color_state_list;
        options.uiCustomization.msgItemBackgroundRight = com.yuntun.huayuanvideochat.R.drawable.kefu_qipao;
        options.uiCustomization.msgBackgroundColor = 0xfff5f5f5;
        options.uiCustomization.textMsgColorRight = 0xff333333;
        options.uiCustomization.textMsgColorLeft = 0xff333333;
        KefuManager.options = options;
        return options;
    }


    public static void addUnreadCountListener(UnreadCountChangeListener listener, boolean register) {
        Unicorn.addUnreadCountChangeListener(listener, register);
    }

    /**
     * On success the server's groupId is used, and on any error the caller's defaultGroupId is
     * used instead. Both branches run on the main thread and use the application context when
     * context is null.
     */
    @SuppressLint("CheckResult")
    public static void startConsult(Context context, String source, String title, ProductDetail productDetail, long defaultGroupId) {
        RxHttp.postEncryptForm("/customer/getCustomerGroupInfo")
                .asResponse(KeFuGroupInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(menuListBean -> {
                    long groupId = menuListBean.getGroupId();
                    FxLog.printLogD("consultService", "consultService groupId:" + groupId);
                    openServiceChat(context == null ? Utils.getApp() : context, groupId, source, title, productDetail);
                }, throwable -> {
                    FxLog.printLogD("consultService", "consultService defaultGroupId:" + defaultGroupId);
                    openServiceChat(context == null ? Utils.getApp() : context, defaultGroupId, source, title, productDetail);
                });
    }

    /**
     * Refreshes the user profile before the availability check, so the SDK has current data even
     * when the chat is not opened. When the service is unavailable the method shows a toast and
     * returns.
     */
    private static void openServiceChat(Context context, long defaultGroupId, String source, String title, ProductDetail productDetail) {
        updateUserInfo();
        if (!Unicorn.isServiceAvailable()) {
            ToastUtils.showShort("网络状况不佳，请稍后重试。");
            return;
        }
        ConsultSource source1 = new ConsultSource(source, title, null);
        // A group of 0 or below is never set, so a server reply of 0 leaves ConsultSource without
        // an explicit group.
        if (defaultGroupId > 0) {
            source1.groupId = defaultGroupId;
        }
        source1.robotFirst = false;
        source1.productDetail = productDetail;
        Unicorn.openServiceActivity(context, "花缘客服", source1);
    }


    /**
     * Writes only meaningful optional keys: hidden only when true, index only when 0 or more, and
     * label and href only when non-empty. For example, ("email", "", false, -1, null, null) yields
     * just key and value. Any exception is swallowed and the partly filled object is returned.
     */
    private static JSONObject buildInfoField(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject object = new JSONObject();
        try {
            object.put("key", key);
            object.put("value", value);
            if (hidden) {
                object.put("hidden", true);
            }
            if (index >= 0) {
                object.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                object.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                object.put("href", href);
            }
        } catch (Exception e) {
        }
        return object;
    }
}
