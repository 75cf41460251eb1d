/*
 * Runs the main screen after login. onCreate styles the window and registers this activity and its
 * method w in ObjectInject. It also starts session services (beauty, heartbeat, push alias,
 * location permission) and hosts a MainFragment. Push extras from the launch intent, a new intent
 * or LoginActivity go through handlePushExtras, which only acts on one payload type. w is found by
 * reflection and, outside debug builds, checks sit-waiting permission and then opens
 * AvVideoChatActivity. Known error codes are routed to handleErrorInfo. onDestroy clears the
 * registration and stops location and chat-session state.
 */
package com.solvotix.lovebirds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solvalio.live.LiveHttpWrapper;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.LocationManager;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.UmengManager;
import com.solvotix.echat.activity.main.livevideo.faceunity.StManager;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.fragment.MainFragment;
import com.solvotix.lovebirds.component.activity.UploadCoverActivity;
import com.solvotix.lovebirds.component.df.BindPhoneDF;
import com.solvotix.lovebirds.component.df.NotifyPermissionDF;
import com.solvotix.lovebirds.support.HeartbeatManager;
import com.solvotix.lovebirds.entity.JpushExtra;
import com.solvotix.lovebirds.jg.JPushHelper;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.onetonechat.component.VideoChatNotifier;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class MainActivity extends MobileActivity {
    private MainFragment chatFragment;
    /**
     * Shared contact list from ChatSessionHolder. resetConfiguration sets it, and its async
     * callback reads it.
     */
    private ContactListManager messageRepository;
    /**
     * Static, so it outlives instances of this activity within the process; nothing shown resets
     * it, including onDestroy.
     */
    private static boolean chatRoomObserved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTranslucentStatusBar();
        applyStatusBarColor();
        if (getWindow() != null) {
            // Keeps the screen on for as long as this activity's window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // HttpWrapper.checkAddSubscribe launches its web page through the MainActivity registered
        // here.
        injectObjects();
        resetConfiguration();
        UmengManager.onProfileSignIn(String.valueOf(User.get().getUserId()));
        StManager.getInstance().initBeauty();
        VideoChatNotifier.getInstance();
        HeartbeatManager.startHeartbeat();
        JPushHelper.setAlias(this, String.valueOf(User.get().getUserId()));

        // When a MainFragment already exists after recreation, adding the fragment and extras
        // handling are skipped.
        boolean restored = findFragment(MainFragment.class) != null;
        if (!restored) {
            if (chatFragment == null) {
                chatFragment = new MainFragment();
            }
            if (!chatFragment.isAdded()) {
                addFragment(android.R.id.content, new MainFragment());
            }
        }
        // The permission result comes back through onRequestPermissionsResult below.
        LocationPermissionHelper.requestPermissions(this);

        //开启聊天室状态监听
        // Once per process: a screen recreated in the same process (rotation) keeps the observer.
        if (!chatRoomObserved) {
            chatRoomObserved = true;
            NIMChatRoomManager.observeChatRoomReceiveMessage();
        }
        FxLog.printLogD("ImService", "MainActivity 开始连接IM");
        // A recreated activity keeps its original intent, so this return stops the same push
        // payload from being acted on a second time.
        if (restored) {
            return;
        }

        //如果有 “extras” 则处理 extras
        if (getIntent() != null && getIntent().hasExtra("extras")) {
            handlePushExtras(getIntent().getStringExtra("extras"));
        }

        FxLog.printLogD("BaiduMobStat", "Test DeviceId : " + StatService.getTestDeviceId(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FxLog.printLogD("imtest", "onDestroy");
        // Clears the registration so ObjectInject no longer hands out this destroyed activity.
        ObjectInject.getInstance().injectObject("MainActivity", null);
        LocationManager.getInstance().stop();
        ChatSessionHolder.getInstance().reset();
    }

    /**
     * Loads contacts only when the shared LiveData has never been filled (null); an empty list
     * counts as loaded. The fetch runs on the io scheduler. RxLife delivers the result on the main
     * thread, where setValue must be called, and drops it if this activity is destroyed first.
     */
    @SuppressLint("CheckResult")
    public void resetConfiguration() {
        messageRepository = ChatSessionHolder.getInstance().getContactList();
        List value = (List) messageRepository.getContactsLiveData().getValue();
        //value为null时才初始化联系人列表
        if (value == null) {
            messageRepository.fetchContacts()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .as(RxLife.asOnMain(MainActivity.this))
                    .subscribe(list -> {
                        LinkedList linkedList = new LinkedList<>(list);
                        messageRepository.getContactsLiveData().setValue(linkedList);
                    });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        //如果有 “extras” 则处理 extras
        if (intent != null && intent.hasExtra("extras")) {
            handlePushExtras(intent.getStringExtra("extras"));
        }
    }

    /**
     * LoginActivity uses this for login state 1 to pass its saved push extras.
     */
    public static Intent createExtrasIntent(Context context, String extras) {
        Intent intent = new Intent(context, MainActivity.class);
        if (extras != null) {
            intent.putExtra("extras", extras);
        }
        return intent;
    }

    /**
     * Publishes this activity, and method w under startSitWaiting, so other modules can call them.
     * If w is renamed, getDeclaredMethod throws, only a stack trace is printed and nothing is
     * registered under that name.
     */
    private void injectObjects() {
        ObjectInject.getInstance().injectObject("MainActivity", this);
        try {
            Method methodDrawerControl = MainActivity.class.getDeclaredMethod("w");
            ObjectInject.getInstance().injectMethod("startSitWaiting", methodDrawerControl);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }


    }

    /**
     * Parses the JSON into JpushExtra and acts only when flmtype is 16 and a user id is present,
     * joining that user's live room with arguments 8 and false. Example:
     * {"flmtype":"16","userId":" 123 "} joins room 123 after trimming. A non-numeric id throws
     * NumberFormatException; other payloads are ignored.
     */
    public void handlePushExtras(String extras) {
        if (TextUtils.isEmpty(extras)) return;

        JpushExtra extra = GsonUtils.fromJson(extras, JpushExtra.class);

        if (!TextUtils.isEmpty(extra.getFlmtype()) && "16".equalsIgnoreCase(extra.getFlmtype())) {
            if (!TextUtils.isEmpty(extra.getUserId())) {
                LiveHttpWrapper.joinRoom(Long.valueOf(extra.getUserId().trim()), 8, false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (findFragment(NotifyPermissionDF.class) != null) {
            return;
        }
        // Shows the notification-permission dialog on every resume unless one is already attached.
        NotifyPermissionDF.show(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void cleanupHelper() {
        // Starts location updates; onDestroy stops them again.
        LocationManager.getInstance().start();
    }

    void onLocationDenied() {
    }

    void onLocationNeverAskAgain() {
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen. It sends the user to the home launcher and leaves the
        // task alive in the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Error handler for w. Code 10045 shows the phone-binding dialog, 2026 and 2027 open
     * UploadCoverActivity with an enter animation, and any other code is shown with a fallback
     * text.
     */
    public void handleErrorInfo(ErrorInfo errorInfo) throws Exception {
        int errorCode = errorInfo.getErrorCode();
        switch (errorCode) {
            case 10045:
                BindPhoneDF.show(activity, 1, 1);
                break;
            case 2026:
            case 2027:
                UploadCoverActivity.start(this);
                overridePendingTransition(com.solvotix.logger.R.anim.activity_enter, 0);
                break;
            default:
                errorInfo.show("坐等开启失败,请稍后再试");
        }
    }

    // 通过反射按名称调用，方法名别修改
    public void w() {
        // In debug builds no request is sent and only a toast appears. Otherwise the SitWaiting
        // JSON from checkSitPermission opens AvVideoChatActivity with no transition animation.
        // RxLife delivers the result on the main thread and ties the subscription to this
        // activity.
        if (!BaseApplication.isDebug) {
            HttpWrapper.checkSitPermission()
                    .as(RxLife.asOnMain(MainActivity.this))
                    .subscribe(result -> {
                                Intent intent = AvVideoChatActivity.createIntent(activity, result, false);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(0, 0);
                            }, (OnError) this::handleErrorInfo
                    );
        } else {
            ToastUtils2.showCenteredShortToast("你已在坐等中");
        }
    }
}
