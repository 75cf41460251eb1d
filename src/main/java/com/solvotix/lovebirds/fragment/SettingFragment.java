/*
 * Settings screen. It binds switches for nearby ranking, the chat audio tip, video subscription
 * and invitations, shows the app version and cache size, and sends row clicks to sub-screens,
 * dialogs, the update check and logout. Each server-backed switch posts its new value and caches
 * it in User only on success. The invitation and subscription switches are rolled back by the
 * revert methods, which arm a one-shot flag so the programmatic setChecked sends no second
 * request. Repeated quick clicks on the version row or the mute title show the channel, or switch
 * the server environment and kill the app.
 */
package com.solvotix.lovebirds.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.AppMetaDataUtils;
import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.setting.MessageSettings;
import com.solvotix.common.component.update.DownloadingDialogFragment;
import com.solvotix.common.component.update.UpdateDialogFragment;
import com.solvotix.common.component.update.Update;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.lovebirds.AppHolder;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.component.df.LogoutDF;
import com.solvotix.lovebirds.databinding.BaseSettingsBinding;
import com.solvotix.lovebirds.support.WebIntentFactory;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

/**
 * description: 设置中心页面
 * 包括  版本更新，功能设置，清除缓存
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {
    BaseSettingsBinding binding;
    /**
     * Works inverted: true means changes are handled normally. revertSubscribeSwitch sets it
     * false, so the next change callback is swallowed and the flag is reset to true.
     */
    boolean skipSubscribeCallback = true;
    private FragmentStackActivity stackActivity;
    /**
     * Time of the previous hidden click, 0 before the first one.
     */
    private long lastClickTime;
    /**
     * Running count of quick hidden clicks, shared by the version row and the mute title.
     */
    private int clickCount;

    /**
     * Same one-shot meaning as skipSubscribeCallback, for the invitation switch.
     */
    private boolean skipInvitationCallback = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stackActivity = (FragmentStackActivity) getActivity();
    }

    /**
     * 邀请开关变化；回滚开关状态后跳过一次回调
     *
     * @param checked 是否选中状态
     */
    private void onInvitationSwitchChanged(boolean checked) {
        // Example: after a failed request, revertInvitationSwitch sets the flag false and calls
        // setChecked. That change arrives here, resets the flag to true and returns without a
        // request.
        if (!skipInvitationCallback) {
            skipInvitationCallback = true;
            return;
        }
        if (checked) {
            requestInvitationSwitch(true);
        } else {
            requestInvitationSwitch(false);
        }
    }

    /**
     * Sends 1 for on and 0 for off. User's cached value changes only on success; errors go to
     * FlaggedErrorHandler along with the requested value.
     */
    private void requestInvitationSwitch(boolean checkbox) {
        RxHttp.postEncryptForm("/hello/setAllowInvitationBox")
                .add("invitationSwitch", checkbox ? 1 : 0)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    User.get().setInvitationSwitch(checkbox ? 1 : 0);
                    ToastUtils.showShort("设置成功");
                }, new FlaggedErrorHandler(this, checkbox));
    }

    private void onSubscribeSwitchChanged(boolean checked) {
        if (!skipSubscribeCallback) {
            skipSubscribeCallback = true;
            return;
        }
        // Turning on is sent at once; turning off first asks for confirmation in a two-button
        // dialog whose listener receives this fragment.
        if (checked) {
            requestSubscribeStatus(true);
        } else {
            DialogBuilder.create(2)
                    .setMessage("确认关闭预约功能吗？")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setOnButtonClickListener(new ConfirmDialogListener(this))
                    .show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Package-visible and final rather than private. It uses the same 1/0 mapping as the
     * invitation request, and errors go to ForwardingErrorListener with the requested value.
     */
    final void requestSubscribeStatus(boolean checked) {
        RxHttp.postEncryptForm("/videoSubscribe/setSubscribeStatus")
                .add("status", checked ? 1 : 0)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    User.get().setSubscribeStatus(checked ? 1 : 0);
                    ToastUtils.showShort("设置成功");
                }, new ForwardingErrorListener(this, checked));
    }

    private void requestNearbyRank(boolean checked) {
        // Mapping is inverted: checked sends and caches 0, unchecked 1. This matches bindViews,
        // which shows the switch on when getNearbyRank() is 0.
        RxHttp.postEncryptForm("/userSetUp/setNearbyRank")
                .add("value", checked ? 0 : 1)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    User.get().setNearbyRank(checked ? 0 : 1);
                    ToastUtils.showShort("设置成功");
                }, ErrorReporter.INSTANCE);
    }

    private void bindViews() {
        // Only ever made visible here, never hidden.
        if (JavaGlobalConfig.getInstance().isShowNearbyList()) {
            binding.nearbyItem.setVisibility(View.VISIBLE);
        }
        // Each switch gets its stored state before its listener is attached, so filling the screen
        // sends no requests.
        binding.nearbySwitch.setChecked(User.get().getNearbyRank() == 0);
        binding.nearbySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> requestNearbyRank(isChecked));
        binding.versionText.setText(AppUtils.getAppVersionName());
        binding.audioTipSwitch.setChecked(MessageSettings.getInstance().isPrivateChatAudioTip());
        // Stored locally in MessageSettings, with no server call.
        binding.audioTipSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> MessageSettings.getInstance().setPrivateChatAudioTip(isChecked));
        binding.subscribeSwitch.setChecked(User.get().getSubscribeStatus() == 1);
        binding.subscribeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSubscribeSwitchChanged(isChecked));
        binding.invitationSwitch.setChecked(User.get().getInvitationSwitch() == 1);
        binding.invitationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onInvitationSwitchChanged(isChecked));
        // The size is computed on the io scheduler and the text is set on the main thread; no
        // error consumer is passed.
        calculateCacheSize()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> binding.cacheSizeText.setText(s));
    }

    private void checkForUpdate() {
        HttpWrapper
                .checkUpdate()
                .as(RxLife.asOnMain(this))
                .subscribe(its -> showUpdateDialog(its), ContentErrorHandler.INSTANCE);
    }

    private void confirmClearCache() {
        DialogBuilder.create(2)
                .setMessage("确定要清除缓存吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setOnButtonClickListener(new CacheClearDialogListener(this))
                .show(activity.getSupportFragmentManager());
    }

    private Observable<String> calculateCacheSize() {
        // The emitted 1 only triggers a single run of the mapping on the io scheduler; the value
        // itself is ignored.
        return Observable.just(1).subscribeOn(Schedulers.io()).map(integer -> {
            File file = Utils.getApp().getCacheDir();
            File file2 = Utils.getApp().getExternalCacheDir();
            long size = FileUtils.getLength(file) + FileUtils.getLength(file2);
            // A negative sum gives an empty string. Otherwise 512 gives 512B, 5000 gives 4KB by
            // integer division, and 3145728 gives 3.0M. The default locale decides the decimal
            // separator.
            if (size < 0) {
                return "";
            } else if (size < 1024) {
                return String.format(Locale.getDefault(), "%dB", size);
            } else if (size < 1024 * 1024) {
                return String.format(Locale.getDefault(), "%dKB", size / 1024);
            } else if (size < 1024 * 1024 * 1024) {
                return String.format(Locale.getDefault(), "%.1fM", size / 1024.0 / 1024.0);
            } else {
                return String.format(Locale.getDefault(), "%.1fG", size / 1024.0 / 1024.0 / 1024.0);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        bindViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_account) {//账号管理
            FragmentStackActivity.start(activity, null, AccountManagementFragment.class.getName(), "账号管理");
        } else if (id == R.id.cl_setting_black_menu) {//黑名单管理
            openBlacklist();
        } else if (id == R.id.cl_setting_clear_cache) {//清除缓存
            confirmClearCache();
        } else if (id == R.id.cl_setting_version_code) {//连续点击显示渠道信息
            onVersionClick(1);
        } else if (id == R.id.tv_mute_title) {//连续点击切换环境
            onVersionClick(2);
        } else if (id == R.id.cl_check_update) {//检查更新
            checkForUpdate();
        } else if (id == R.id.cl_setting_exit_login) {//退出登录
            confirmLogout();
        } else if (id == R.id.cl_offline_notify) {
            startActivity(WebIntentFactory.createRulesIntent(requireContext()));
        } else if (id == R.id.cl_setting_private_scheme) {

            startActivity(WebIntentFactory.createGuideIntent(getContext()));
        }
    }

    /**
     * 两次点击间隔不超过 400ms 时累计次数，达到 7 次后触发
     */
    private void onVersionClick(int type) {
        long current = System.currentTimeMillis();
        // The very first click never resets the count. Later, a gap over 400 ms restarts the count
        // at 0 before this click is added.
        if (lastClickTime != 0) {
            if (current - lastClickTime > 400) {
                clickCount = 0;
            }
        }
        lastClickTime = current;
        clickCount++;

        // The count is never cleared after it fires, so each further quick click fires again.
        // Clicks on both hidden targets add to the same count, so their mix decides the total.
        if (clickCount >= 7) {
            if (type == 1) {
                // Shows the channel meta-data value followed by a fixed suffix.
                ToastUtils.showLong(AppMetaDataUtils.getMetaDataValue(Utils.getApp(), "UMENG_CHANNEL") + "_2020042801_2020-04-29 15:29:42");
            } else if (type == 2) {
                boolean isNormal = DomainConfig.environment == DomainConfig.ENV_RELEASE;
                // Not cancellable. Item 0 only names the current environment; item 1 switches to
                // the other one.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
                String remark = isNormal ? "当前为线上环境" : "当前为180环境";
                String toRemark = isNormal ? "180环境" : "线上环境";
                builder.setItems(new String[]{remark, toRemark}, (dialog, which) -> {
                    if (which == 1) {
                        dialog.dismiss();
                        // Parsed as (isNormal && set test) || set release. From release it tries
                        // test first and sets release if that call returns false; from any other
                        // environment it sets release.
                        boolean changeEnvSuccess = isNormal && JavaGlobalConfig.getInstance().setEnvironment(DomainConfig.ENV_TEST)
                                || JavaGlobalConfig.getInstance().setEnvironment(DomainConfig.ENV_RELEASE);
                        if (changeEnvSuccess) {
                            // On success the stored token is cleared and every process of the app
                            // is killed, so it next starts against the new domain.
                            AppHolder.getInstance().setToken("");
                            killAppProcesses();
                        }
                    }
                }).show();
            }


        }
    }

    private void openBlacklist() {
        FragmentStackActivity.start(activity, null, BlackListFragment.class.getName(), "黑名单");
    }

    /**
     * 杀死应用程序用来修改域名
     */
    private void killAppProcesses() {
        ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = mActivityManager.getRunningAppProcesses();
        // Other processes of this app are killed first, because killing its own process ends this
        // loop.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
        Process.killProcess(Process.myPid());
        // Only reached if killProcess returns.
        System.exit(0);
    }

    private void confirmLogout() {
        new LogoutDF().show(getChildFragmentManager());
    }

    public void revertInvitationSwitch(boolean checked, ErrorInfo errorInfo) throws Exception {
        // Armed before setChecked, because the listener fires on this programmatic change and
        // would otherwise post the rolled-back value. Both branches show the same message.
        skipInvitationCallback = false;
        if (checked) {
            binding.invitationSwitch.setChecked(false);
            errorInfo.show("设置失败");
        } else {
            binding.invitationSwitch.setChecked(true);
            errorInfo.show("设置失败");
        }
    }

    public void revertSubscribeSwitch(boolean checked, ErrorInfo errorInfo) throws Exception {
        // A failed turn-on reverts the switch to off with a short message. A failed turn-off
        // reverts it to on and shows a one-button dialog with the server's error text.
        skipSubscribeCallback = false;
        if (checked) {
            binding.subscribeSwitch.setChecked(false);
            errorInfo.show("设置失败");
        } else {
            binding.subscribeSwitch.setChecked(true);
            DialogBuilder.create(1)
                    .setMessage("关闭失败")
                    .setContent(errorInfo.getErrorMsg())
                    .setSingleButtonText("确定")
                    .show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Static handler that shows the generic 设置失败 message through ErrorInfo.
     */
    static void onSettingError(ErrorInfo errorInfo) throws Exception {
        errorInfo.show("设置失败");
    }

    /**
     * Ignores the error and always shows the already-latest-version string.
     */
    static void onCheckUpdateError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.showShort(com.solvotix.logger.R.string.already_latest_version);
    }

    private void showUpdateDialog(Update update) {
        UpdateDialogFragment fragment = UpdateDialogFragment.newInstance(update, false);
        // When the listener reports true, a downloading dialog is shown; false does nothing. Both
        // dialogs go through the child fragment manager.
        fragment.setOnUpdateListener((updated) -> {
            if (updated) {
                DownloadingDialogFragment fragment1 = new DownloadingDialogFragment();
                fragment1.show(getChildFragmentManager());
            }
        });

        fragment.show(getChildFragmentManager());
    }
}
