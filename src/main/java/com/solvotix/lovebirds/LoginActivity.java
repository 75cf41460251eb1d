/*
 * Runs the sign-in screen. onCreate shows the login fragment after a logout, or a splash fragment
 * otherwise. LoginViewModel's state then drives navigate, which swaps fragments for each step or
 * leaves for the main or phone-binding screen. Push payloads come as an extras string, the intent
 * data or a JMessageExtra bundle entry. parseExtras extracts them and reports the open, and
 * handleIntent hands them to a running MainActivity. The parsed extras are kept so a successful
 * login can forward them.
 */
package com.solvotix.lovebirds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.jpush.android.api.JPushInterface;

import com.solvalio.live.host.LiveHostActivity;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.DialogActivity;
import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.rxhttp.WhiteErrorCode;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.fragment.SplashFragment;
import com.solvotix.lovebirds.fragment.GenderSelectionFragment;
import com.solvotix.lovebirds.fragment.NicknameInputFragment;
import com.solvotix.lovebirds.fragment.LoginFragment;
import com.solvotix.lovebirds.fragment.PhoneLoginFragment;
import com.solvotix.lovebirds.viewmodel.LoginViewModel;
import com.solvotix.lovebirds.component.activity.BindPhoneActivity;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;
import com.solvotix.onetonechat.component.activity.MatchVideochatSmallActivity;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class LoginActivity extends MobileActivity {
    /**
     * Snapshot of the application's activity stack, taken and read only in handleIntent.
     */
    ArrayList<Activity> activitys;
    /**
     * Latest push payload parsed from the launch or new intent; null when there is none. It is
     * forwarded to MainActivity when login succeeds (state 1).
     */
    String extras;

    /**
     * Maps LoginViewModel states to screens: 2 login page, 3 phone login, 4 gender, 5 nickname, 1
     * main screen, 6 phone binding. States 1 and 6 finish this activity, so Back cannot return to
     * login. Unknown states do nothing.
     */
    private void navigate(int state) {
        switch (state) {
            case 2: {
                //显示登录页
                showLoginFragment();
                break;
            }
            case 3: {
                //手机号登录
                showFragment(new PhoneLoginFragment());
                break;
            }
            case 4: {
                //显示选择性别
                showFragment(new GenderSelectionFragment());
                break;
            }
            case 5: {
                //显示输入昵称界面
                showFragment(new NicknameInputFragment());
                break;
            }
            case 1: {
                //登录成功,进入首页
                Intent intent = MainActivity.createExtrasIntent(LoginActivity.this, extras);
                startActivity(intent);
                finish();
                break;
            }
            case 6: {
                //绑定手机号界面
                Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window styling is applied before super.onCreate; below API 23 the status bar is also
        // forced to black.
        setTranslucentStatusBar();
        AppHolder.getInstance().updateVersionControl();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WindowUtil.setStatusBarColor(getWindow(), Color.BLACK);
        }
        super.onCreate(savedInstanceState);
        // Runs before any fragment is set up. If it calls finish(), the rest of onCreate still
        // runs.
        handleIntent(getIntent());

        LoginViewModel loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // With this activity as owner, state changes arrive only while it is started, and the
        // current state is delivered again after recreation.
        loginViewModel.getLoginState().observe(this, this::navigate);
        boolean isLogout = getIntent().getBooleanExtra("isLogout", false);
        FxLog.printLogD("AppHoder", "isLogout:" + isLogout);
        // After a logout, the login fragment is added directly on a white background instead of
        // the splash. If one is already attached, the method returns early, which also skips the
        // errorReason dialog and WhiteErrorCode init below.
        if (isLogout) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            if (findFragment(LoginFragment.class) != null) {
                return;
            }
            addFragment(android.R.id.content, new LoginFragment());
        } else {
            // Only a fresh start adds the splash fragment; on recreation the fragment manager
            // restores the existing fragments.
            if (savedInstanceState == null) {
                if (findFragment(SplashFragment.class) != null) {
                    return;
                }
                addFragment(android.R.id.content, new SplashFragment());
            }
        }

        String errorReason = getIntent().getStringExtra("errorReason");
        FxLog.printLogD("AppHoder", "errorReason:" + errorReason);
        // errorReason comes from createLogoutIntent and is shown in a dialog with a single
        // acknowledge button.
        if (!TextUtils.isEmpty(errorReason)) {
            DialogActivity.showWithContent(LoginActivity.this, errorReason, null, "知道了");
        }
        WhiteErrorCode.get().init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in sync, so later reads in this activity see the new extras.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Forwards extras only when a MainActivity is in the stack. With more than one activity, the
     * entry just below the top is checked. If it is a live or video-chat screen, or the build is
     * debug with logging off, a toast refuses the jump; in every case this activity then finishes.
     * Example: for the stack [MainActivity, AvVideoChatActivity, LoginActivity], the toast
     * appears. With a single activity, the extras go straight to MainActivity and this activity
     * stays.
     */
    private void handleIntent(Intent intent) {
        this.extras = parseExtras(intent);
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        this.activitys = BaseApplication.getInstance().getActivityStack();
        if (activitys == null || activitys.size() <= 0) {
            return;
        }
        // Only the first MainActivity in stack order receives the extras.
        List<Activity> filterActivitys = StreamSupport.stream(activitys)
                .filter((Activity it) -> (it instanceof MainActivity))
                .collect(Collectors.toList());
        if (filterActivitys == null || filterActivitys.size() <= 0) {
            return;
        }

        if (activitys.size() > 1) {
            Activity secondTopActivity = activitys.get(activitys.size() - 2);
            if (secondTopActivity instanceof LiveHostActivity
                    || secondTopActivity instanceof MatchVideochatSmallActivity
                    || secondTopActivity instanceof MatchVideochatActivity
                    || secondTopActivity instanceof AvVideoChatActivity
                    || BaseApplication.isDebug && !BaseApplication.isLogEnabled) {
                ToastUtils2.showShortToast("当前页面不允许跳转");
            } else {
                ((MainActivity) filterActivitys.get(0)).handlePushExtras(extras);
            }

            finish();
        } else {
            ((MainActivity) filterActivitys.get(0)).handlePushExtras(extras);
        }
    }

    /**
     * Reuses an attached LoginFragment if there is one. It replaces the content container's
     * fragments with it, tagged by class name. commitAllowingStateLoss lets this run from a
     * LiveData callback after state has been saved.
     */
    private void showLoginFragment() {
        Fragment fragment = findFragment(LoginFragment.class);
        if (fragment == null) {
            fragment = new LoginFragment();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        android.R.id.content,
                        fragment,
                        LoginFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Adds each step at most once, keyed by its simple class name; if that tag exists, the call
     * does nothing. Otherwise every visible fragment is hidden and the new one is added on the
     * back stack, so Back pops it and reverses the hides.
     */
    private void showFragment(Fragment fr) {
        String tag = fr.getClass().getSimpleName();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        List<Fragment> fragments = manager.getFragments();
        FragmentTransaction ft = manager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isHidden()) {
                continue;
            }
            ft.hide(fragment);
        }
        if (fr.isAdded()) {
            ft.show(fr).commitAllowingStateLoss();
        } else {
            ft.add(android.R.id.content, fr, tag)
                    .addToBackStack("")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * onCreate reads isLogout and errorReason back from this intent.
     */
    public static Intent createLogoutIntent(Context context, boolean isLogout, String errorReason) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isLogout", isLogout);
        intent.putExtra("errorReason", errorReason);
        return intent;
    }

    /**
     * With a null extras the key is left absent, so parseExtras falls back to the intent data and
     * the notification bundle.
     */
    public static Intent createExtrasIntent(Context context, String extras) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (extras != null) {
            intent.putExtra("extras", extras);
        }
        return intent;
    }

    /**
     * An explicit extras string wins. Otherwise the content comes from the data URI or, failing
     * that, the JMessageExtra string. It is parsed as JSON, and n_extras becomes the result.
     * msg_id and rom_type are reported to JPush as an opened notification, and a report is posted
     * to the server. Example: {"msg_id":"m1","rom_type":0,"n_extras":"{}"} returns "{}". Empty
     * content, an empty n_extras or invalid JSON all return null.
     */
    private String parseExtras(Intent intent) {
        String extras = intent.getStringExtra("extras");
        if (TextUtils.isEmpty(extras)) {
            //判断是否从消息栏跳过来的
            String content = null;
            if (intent.getData() != null) {
                content = intent.getData().toString();
            }
            if (TextUtils.isEmpty(content)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    content = bundle.getString("JMessageExtra");
                }
            }

            if (TextUtils.isEmpty(content)) {
                return null;
            }
            try {
                if (TextUtils.isEmpty(extras)) {
                    JSONObject jsonObject = new JSONObject(content);
                    String msgId = jsonObject.optString("msg_id");
                    // Narrowed to byte because the JPush report call takes the notification type
                    // as a byte.
                    byte messageType = (byte) jsonObject.optInt("rom_type");
                    extras = jsonObject.optString("n_extras");
                    JPushInterface.reportNotificationOpened(this, msgId, messageType);
                }
                if (TextUtils.isEmpty(extras)) {
                    return null;
                }

                // Sent only when a payload was found. The response is ignored and errors are only
                // logged.
                RxHttp.postEncryptForm("/msgOffline/report")
                        .asString()
                        .subscribe(s -> {
                        }, throwable -> FxLog.printLogD("LoginActivity", "offline report error"));

            } catch (JSONException e) {
                FxLog.printLogD("LoginActivity", "parse notification error");

                return null;
            }
        }
        return extras;
    }
}
