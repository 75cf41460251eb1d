/*
 * Runs the male side of a quick-pair video match screen. The start button asks for call
 * permissions, and onMatchClicked (directly or through checkAlertThenMatch) calls checkQuickPair,
 * which gets and starts a server session; startMatch then opens the camera preview, a dots
 * animation and a heartbeat. EventBus EventAvInfo events drive the rest: 304 shows the matched
 * partner with a countdown, 305 hands over to MatchVideochatActivity, and -4 tears matching down.
 * The static matchState and isFragmentHidden decide what hiding and reshowing do, so every path
 * that starts or ends matching must keep them current.
 */
package com.solvotix.onetonechat.component;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.agora.AGEventHandler;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.listener.OnViewVisibilityListener;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.ResponseParser;
import com.solvotix.common.component.util.ChargeUtils;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;
import com.solvotix.onetonechat.component.listener.ActionListener;
import com.solvotix.onetonechat.component.dialog.VideoChatTryDialog;
import com.solvotix.onetonechat.component.entity.MatchInfo;
import com.solvotix.onetonechat.component.entity.QuickPairInitInfo;
import com.solvotix.onetonechat.databinding.VideochatMaleMatchFragmentBinding;
import com.solvotix.utils.SpanUtils;
import com.rxjava.rxlife.RxLife;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class MaleMatchVideochatFragment extends VideoChatBaseFragment implements View.OnClickListener, AGEventHandler, OnViewVisibilityListener  {
    /**
     * Static, so its value outlives one fragment instance. startMatch and startMatching set 1,
     * startFloatWindow sets 2, the 305 and -4 events set 3, and stopMatching and onRequestError
     * set 0; onMatchClicked sets 1 before the server answers.
     */
    public static int matchState;//0 unmatch 1 matching 2 matching float 3 other call
    /**
     * True once handleShowState has run for a hide, or after a 305 or -4 event; resumeMatchState
     * only acts while it is true and clears it, so each hide/show pair runs once.
     */
    private boolean isFragmentHidden;
    /**
     * Set only when the partner info for a 304 event has loaded; endVideoChat sends
     * destroyVideoChat only while it is true, and startMatchTimer clears it when a new round
     * begins.
     */
    private boolean eventAvReceived;
    private int waitCountMax;
    private int waitCountMin;
    private int matchTimeoutSeconds;
    /**
     * Session id taken from checkIsQuickPair and sent again with getVideoMatchingInfo, so a 304
     * event is looked up against the session this fragment started.
     */
    private long matchSid;
    /**
     * Loaded each time the watched layout becomes visible; stays null until the first response,
     * and checkAlertThenMatch and checkQuickPair then fall back to default text.
     */
    private QuickPairInitInfo quickPairInitInfo;
    /**
     * Fires the 60-second ActionListener callback from startMatch; disposed by endQuickPair and
     * when the fragment is hidden.
     */
    private Disposable timerDisposable;
    /**
     * Built once in onCreate (icon, spaces, tip) and reused whenever the warning marquee is shown.
     */
    private SpannableStringBuilder matchWarnText;

    public VideochatMaleMatchFragmentBinding binding;
    @SuppressLint("StaticFieldLeak")
    public static SurfaceView previewSurfaceView;

    private MatchInfo matchInfo;
    private long matchStartTime;
    private EventAvInfo eventAvInfo;

    /**
     * The three arrays hold drawable ids read from the male_match_one/two/three array resources
     * when the class loads; getResourceId returns 0 for an entry that is not a resource reference.
     */
    final static int[] maleMatchOneIds;
    final static int[] maleMatchTwoIds;
    final static int[] maleMatchThreeIds;

    static {
        // Runs at class load through the application context, so it does not depend on any
        // fragment being attached.
        TypedArray ta = Utils.getApp().getResources().obtainTypedArray(R.array.male_match_one);
        int length = ta.length();
        maleMatchOneIds = new int[length];
        for (int i = 0; i < length; i++) {
            maleMatchOneIds[i] = ta.getResourceId(i, 0);
        }
        // Each TypedArray must be recycled after reading; the ids are copied into plain int arrays
        // first, so the arrays stay valid afterwards.
        ta.recycle();

        TypedArray taOne = Utils.getApp().getResources().obtainTypedArray(R.array.male_match_two);
        int lengthTwo = taOne.length();
        maleMatchTwoIds = new int[lengthTwo];
        for (int i = 0; i < lengthTwo; i++) {
            maleMatchTwoIds[i] = taOne.getResourceId(i, 0);
        }
        taOne.recycle();

        TypedArray taTwo = Utils.getApp().getResources().obtainTypedArray(R.array.male_match_three);
        int lengthThree = taTwo.length();
        maleMatchThreeIds = new int[lengthThree];
        for (int i = 0; i < lengthThree; i++) {
            maleMatchThreeIds[i] = taTwo.getResourceId(i, 0);
        }
        taTwo.recycle();

    }

    /**
     * countdownTimer is shared by the dots animation and the partner countdown, so it is disposed
     * before either is reassigned; the text is cleared only when non-empty.
     */
    private void resetTimerAndText() {
        if (countdownTimer != null && !countdownTimer.isDisposed())
            countdownTimer.dispose();
        if (!TextUtils.isEmpty(binding.matchStatusText.getText())) {
            binding.matchStatusText.setText("");
        }
    }

    /**
     * Stops the 60-second timer and the matching heartbeat, closes the beauty dialog if open, and
     * tells the server the session ended. matchInfo is nulled after the request, so a second call
     * sends nothing.
     */
    private void endQuickPair() {
        disposeAll(timerDisposable);
        NIMHeartManager.disposeMatchingHeart();
        if (beautyDialog != null && beautyDialog.isShowing()) {
            beautyDialog.dismissAllowingStateLoss();
        }
        if (matchInfo != null) {
            RxHttp.postEncryptForm("/quickPair/endQuickPair")
                    .add("sid", matchInfo.getSid())
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe();
            matchInfo = null;
        }
    }

    @SuppressLint("CheckResult")
    final void endVideoChat() {
        stopMatching();
        endQuickPair();
        if (eventAvReceived && eventAvInfo != null) {
            long sid = eventAvInfo.getSid();
            FxLog.printLogD("requestMatch", "reqEventAvInfo sid:" + sid);
            RxHttp.postEncryptForm("/quickPair/destroyVideoChat")
                    .add("sid", sid)
                    .add("endCode", 1)
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe();
            eventAvInfo = null;
            eventAvReceived = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance starts idle, even though the field is static and may still hold a
        // value from an earlier instance.
        matchState = 0;
        // Config values come in as strings; the defaults are 300, 50 and 8, and a non-numeric
        // value makes parseInt throw NumberFormatException here.
        waitCountMax =Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1050","300"));
        waitCountMin =Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1051","50"));
        matchTimeoutSeconds =Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1036","8"));
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.appendImage(R.drawable.warning_icon, SpanUtils.ALIGN_CENTER);
        spanUtils.append("   ");
        spanUtils.append(Utils.getApp().getResources().getString(R.string.match_warn_tip));
        matchWarnText = spanUtils.create();
    }

    private void loadQuickPairInitInfo() {
        // The introduce text is replaced only when the server sends a non-empty one, so the
        // layout's default text stays otherwise.
        RxHttp.postEncryptForm("/quickPair/getQuickPairInitInfo")
                .asResponse(QuickPairInitInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info -> {
                    quickPairInitInfo = info;
                    if (!TextUtils.isEmpty(info.getIntroduceText())) {
                        binding.introduceText.setText(info.getIntroduceText());
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.videochat_male_match_fragment, container, false);
        // The visibility layout calls onVisibilityChanged, which reloads the quick pair info each
        // time it becomes visible.
        binding.visibilityLayout.setOnViewVisibilityListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo avInfo) {
        int code = avInfo.getCode();
        if (code == 304) {
            eventAvInfo = avInfo;
            showMatchedInfo(avInfo);
        } else if (code == 305) {
            if (matchState == 1 || matchState == 2) {
                if (matchState == 2) {
                    // In state 2 the preview is shown by MaleMatchFloatVideoService, which must be
                    // stopped before the call screen opens.
                    Intent intent = new Intent(activity, MaleMatchFloatVideoService.class);
                    activity.stopService(intent);
                }
                destroyVideoChat();
                resetTimerAndText();
                endQuickPair();
                Bundle args = new Bundle();
                // fragment_type 2 plus the matched user and the event are the extras
                // MatchVideochatActivity.createIntent receives for this hand-over.
                args.putInt("fragment_type", 2);
                args.putParcelable("matchUserInfo", binding.getMatchUserInfo());
                args.putParcelable("eventAvInfo", avInfo);
                activity.startActivity(MatchVideochatActivity.createIntent(activity, args));
                // Passing 0, 0 turns off the activity switch animation.
                activity.overridePendingTransition(0, 0);
                matchState = 3;
                isFragmentHidden = true;
            }
        } else if (code == -4) {
            if (matchState == 2) {
                Intent intent = new Intent(activity, MaleMatchFloatVideoService.class);
                activity.stopService(intent);
            }
            destroyVideoChat();
            // Unlike 305, this branch also removes the Agora handler before ending the session.
            removeAgoraHandler();
            resetTimerAndText();
            endQuickPair();
            matchState = 3;
            isFragmentHidden = true;
        }
    }

    /**
     * Runs when the fragment is hidden. Idle (0) clears the preview and video chat; matching (1)
     * moves the preview to a floating window if overlay permission is held, or else shows the
     * settings dialog. States 2 and 3 only stop the avatar scrolling.
     */
    private void handleShowState() {
        if (!isFragmentHidden) {
            if (matchState == 0) {
                binding.previewContainer.removeAllViews();
                NIMHeartManager.disposeMatchingHeart();
                destroyVideoChat();
            } else if (matchState == 1) {
                if (hasFloatWindowPermission()) {
                    startFloatWindow();
                } else {
                    // openOverlaySettings is given the fragment, and onActivityResult for request
                    // code 100 later starts the floating window if the permission is granted.
                    PermissionDialogFragment.showSettingsWithMessage(getChildFragmentManager(), (dialog, which) -> PermissionUtils.openOverlaySettings(this), "速配开启悬浮窗获取更好体验，需要你授权悬浮窗权限");
                }
            }
            binding.maleAvatarList.stopScroll();
            binding.femaleAvatarList.stopScroll();
            binding.matchAvatarList.stopScroll();

            isFragmentHidden = true;
        }
    }

    private void initViews() {
        // Every 3 seconds, after a 1-second delay, the count changes to a random value in [max -
        // min, max + min]; with defaults min = 250 and the factor is 300 + 50 + 1 - 250 = 101,
        // giving 250 to 350.
        binding.onlineCountText.setInitValue(waitCountMax);
        Observable.interval(1, 3, TimeUnit.SECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(i -> {
                    // random value within waitCountMax +/- waitCountMin
                    int min = waitCountMax - waitCountMin;
                    int number = (int) (Math.random() * (waitCountMax + waitCountMin + 1 - min) + min);
                    binding.onlineCountText.setNumberText(number);
                });

        binding.previewLayout.setDuration(600);
        binding.maleAvatarList.setAdapter(new MaleAvatarAdapter(this));
        binding.femaleAvatarList.setAdapter(new FemaleAvatarAdapter(this));
        binding.matchAvatarList.setAdapter(new MatchAvatarAdapter(this));
        // Fixed border colors tell the two user cards apart: left for the current user, right for
        // the partner.
        binding.leftUserCard.avatarView.setBorderColor(Color.parseColor("#A0E1DF"));
        binding.rightUserCard.avatarView.setBorderColor(Color.parseColor("#FF85C3"));
        binding.setUserInfo(User.get().getUserInfo());
    }

    /**
     * Only checks overlay permission; the SDK version does not matter here.
     */
    private boolean hasFloatWindowPermission() {
        return PermissionUtils.isPermissionGranted(requireContext());
    }

    private void startMatchTimer() {
        // Clears the received flag, so after a countdown times out a later endVideoChat does not
        // destroy the expired match.
        eventAvReceived = false;
        resetTimerAndText();
        binding.matchStatusText.setVisibility(View.VISIBLE);
        countdownTimer = Observable.interval(0, 600, TimeUnit.MILLISECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> {
                    // The dot suffix cycles through LOADING_DOTS, one step each 600 ms; for a
                    // 4-entry array, tick 5 uses index 1.
                    int index = (int) (aLong % VideoChatBaseFragment.LOADING_DOTS.length);
                    String dot = Utils.getApp().getResources().getString(R.string.match_videochat) + VideoChatBaseFragment.LOADING_DOTS[index];
                    binding.matchStatusText.setText(dot);
                });
    }

    /**
     * Only restores the matching UI and animation and sets state 1; it does not start a new server
     * session.
     */
    private void startMatching() {
        FxLog.printLogD(true, "MaleMatchVideochatFragment", "matching");
        toggleMatchingUi(true, true);
        if (!binding.matchAnimView.isAnimating()) {
            binding.matchAnimView.playAnimation();
        }
        matchState = 1;
    }

    private void checkQuickPair() {
        // Asks the server for a session, then calls startQuickPair synchronously inside map with
        // the new sid. The result is used only if matchState is still 1, so a match cancelled
        // meanwhile is not started, while surplus count and VIP state are stored either way.
        RxHttp.postEncryptForm("/quickPair/checkIsQuickPair")
                .asResponse(MatchInfo.class)
                .map(matchInfo -> {
                    matchSid = (matchInfo.getSid());
                    FxLog.printLogD("requestMatch", "sid:" + matchSid);
                    RxHttp.postEncryptForm("/quickPair/startQuickPair")
                            .add("sid", matchSid)
                            .execute(ResponseParser.get(String.class));
                    return matchInfo;
                })
                .as(RxLife.asOnMain(this))
                .subscribe(matchInfo -> {
                    User.get().setSurplusCount(matchInfo.getSurplusCount());
                    User.get().getIsVip().setValue(matchInfo.getIsVip());
                    if (matchState == 1) {
                        this.matchInfo = matchInfo;
                        streamUrl = matchInfo.getPushRtmpUrl();
                        if (quickPairInitInfo != null && !TextUtils.isEmpty(quickPairInitInfo.getIntroduceText())) {
                            binding.introduceText.setText(quickPairInitInfo.getIntroduceText());
                        } else {
                            binding.introduceText.setText(activity.getResources().getString(R.string.quick_match_tip));
                        }
                        startMatch(matchInfo);
                    }
                }, new MaleMatchErrorHandler(this));
    }

    private void showBindPhoneDialog() {
        // BindPhoneDF is found by name through ObjectInject and its static show(FragmentActivity,
        // Integer, Integer) is called reflectively with 1 and 0; any lookup or call failure is
        // only printed.
        try {
            if (getActivity() != null) {
                ObjectInject.getInstance().getClass("BindPhoneDF")
                        .getDeclaredMethod("show", FragmentActivity.class, Integer.class, Integer.class)
                        .invoke(null, getActivity(), 1, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startFloatWindow() {
        // The preview container is emptied before the surface goes to the floating service, since
        // one view can sit in only one parent.
        binding.previewContainer.removeAllViews();
        matchState = 2;
        previewSurfaceView = VideoChatBaseFragment.bigSurfaceView;
        Intent intent = new Intent(activity, MaleMatchFloatVideoService.class);
        activity.startService(intent);
    }

    /**
     * Stops the heartbeat, timers, warning marquee and animation, then reverses the preview
     * layout. Only after it finishes are the video chat destroyed and this fragment set again as
     * the Agora event handler. State is set to 0 right away, before that callback runs.
     */
    private void stopMatching() {
        FxLog.printLogD(true, "MaleMatchVideochatFragment", "unMatching");
        NIMHeartManager.disposeMatchingHeart();
        resetTimerAndText();
        if (binding.warnMarqueeText.getVisibility() == View.VISIBLE) {
            binding.warnMarqueeText.setVisibility(View.INVISIBLE);
            binding.warnMarqueeText.stopScroll();
        }
        if (binding.matchAnimView.isAnimating()) {
            binding.matchAnimView.cancelAnimation();
        }
        if (binding.matchAnimView.getVisibility() == View.VISIBLE)
            binding.matchAnimView.setVisibility(View.GONE);
        binding.previewLayout.resume(() -> {
            destroyVideoChat();
            setEventHandler(this);
        });
        toggleMatchingUi(false, false);
        matchState = 0;
    }

    /**
     * Begins a matching round: a 60-second timer that calls the parent's onAction if the parent
     * implements ActionListener, muted local preview, the delayed start animation, the dots timer
     * and a heartbeat keyed by the session id and the user id.
     */
    private void startMatch(MatchInfo matchInfo) {
        timerDisposable = Observable.timer(60, TimeUnit.SECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof ActionListener) {
                        ((ActionListener) parentFragment).onAction();
                    }
                });
        toggleMatchingUi(true, false);
        binding.previewLayout.expandAndHide();

        setMuted(true);
        // startTime is given the session's room id here.
        startTime = matchInfo.getRoomid();
        previewSurfaceView = startLocalPreview(true, binding.previewContainer);
        // After 400 ms the animation and warning run only if the state is still 1, so a cancel
        // during the preview expansion does not bring them back.
        startDelayed(() -> {
            if (matchState == 1) {
                binding.matchStatusText.setVisibility(View.VISIBLE);
                binding.matchAnimView.setVisibility(View.VISIBLE);
                binding.matchAnimView.setImageAssetsFolder("match_start");
                binding.matchAnimView.setAnimation("match_start.json");
                binding.matchAnimView.setRepeatCount(ValueAnimator.INFINITE);
                binding.matchAnimView.playAnimation();

                //匹配中  展示警告语
                if (binding.warnMarqueeText.getVisibility() != View.VISIBLE) {
                    binding.warnMarqueeText.setText(matchWarnText);
                    // The marquee is started only when not already visible, so repeat calls do not
                    // restart its scroll.
                    binding.warnMarqueeText.setRndDuration(15000);
                    binding.warnMarqueeText.setVisibility(View.VISIBLE);
                    binding.warnMarqueeText.startScroll();
                }
            }
        }, 400);
        startMatchTimer();
        NIMHeartManager.startMatchingHeart(matchInfo.getSid(), User.get().getUserId());
        matchState = 1;

    }

    /**
     * Rounds to nearest: 220 dp at density 2.75 gives 605 + 0.5, truncated to 605 px.
     */
    private int dp2px(int dp) {
        final float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    void showEnableQuickPairDialog() {
        PermissionDialogFragment.showCameraMicAndStoragePermission(getChildFragmentManager(), "开启速配", (dialog, which) -> CallPermissions.requestCallPermissions(this));
    }

    void showFloatPermissionDialog() {
        PermissionDialogFragment.showSettingsPermission(getChildFragmentManager(), "开启速配", (dialog, which) -> PermissionUtils.requestPermission(getActivity()));
    }

    public void resumeMatchState() {
        FxLog.printLogD("testMatchState", "show isHide:" + isFragmentHidden + "-mCurrentState:" + matchState);
        //如果是隐藏的才进行以下操作，正常显示不进行
        if (isFragmentHidden) {
            //没有匹配   停止匹配
            if (matchState == 0) {
                stopMatching();
            } else if (matchState == 3) {//视频中   结束视频 状态置为未匹配
                stopMatching();
            } else if (matchState == 1) {//正在匹配    恢复匹配界面
                startMatching();
            } else if (matchState == 2) {//正在匹配 且为小窗口    恢复匹配界面
                Intent intent = new Intent(activity, MaleMatchFloatVideoService.class);
                activity.stopService(intent);
                startMatching();
                // The stored surface is put back into this fragment's container, and the returned
                // view becomes the new stored preview.
                previewSurfaceView = showLocalVideo(MaleMatchVideochatFragment.previewSurfaceView, binding.previewContainer);
            }

            // Runs for every state once the fragment was hidden, then clears the flag so the next
            // show is a no-op until hidden again.
            binding.maleAvatarList.startScroll();
            binding.femaleAvatarList.startScroll();
            binding.matchAvatarList.startScroll();
            isFragmentHidden = false;
        }
    }

    public void onMatchClicked() {
        checkQuickPair();
        matchState = 1;
        // Start time for the 2-second guard in onClick on the start button.
        matchStartTime = System.currentTimeMillis();
    }

    void checkAlertThenMatch() {
        if (quickPairInitInfo != null) {
            // Shows the trial dialog only if the server enabled the alert and the dialog agrees to
            // show; then matching does not start here. An empty server message falls back to the
            // built-in text.
            if (quickPairInitInfo.getIsAlertTip() != 0 && VideoChatTryDialog.showIfEnabled(getChildFragmentManager(), TextUtils.isEmpty(quickPairInitInfo.getAlertTipMsg()) ? "今日免费试聊机会已用完，接\n通后将消耗能量" : quickPairInitInfo.getAlertTipMsg())) {
                return;
            }
        }
        //执行匹配
        onMatchClicked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the float-window permission result. The window starts only when
        // the permission has been granted.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasFloatWindowPermission()) {
                    startFloatWindow();
                }
            } else {
                if (hasFloatWindowPermission()) {
                    startFloatWindow();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.beauty_face) {
            beautyDialog = new BeautyDialogFragment();
            beautyDialog.show(activity.getSupportFragmentManager(), "StBeautyDialogFragment");
        } else if (viewId == R.id.match_start) {
            // Ignores the start button for 2000 ms after onMatchClicked, so a double tap does not
            // start two sessions.
            if (System.currentTimeMillis() - matchStartTime > 2000) {
                CallPermissions.requestCallPermissions(this);
            }
        } else if (viewId == R.id.match_closed) {
            // A type 2 dialog; the answer goes to MatchDialogListener, which holds this fragment.
            DialogBuilder.create(2)
                    .setMessage("确认退出速配吗?")
                    .setConfirmText("确认")
                    .setCancelText("取消")
                    .setOnButtonClickListener(new MatchDialogListener(this))
                    .show(activity.getSupportFragmentManager());
        }

    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        // Records only that a local frame has arrived; width, height and elapsed are not used.
        if (!frontCamPreviewed) {
            frontCamPreviewed = true;
        }
    }

    /**
     * Left empty, like the other AGEventHandler callbacks below that this screen does not act on.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FxLog.printLogD("testMatchState", "onHiddenChanged hidden:" + hidden + "-ishide:" + isFragmentHidden + "-currentstate:" + matchState);

        if (hidden) {
            // The 60-second timer is stopped on every hide, even while matching continues in the
            // floating window.
            disposeAll(timerDisposable);
            handleShowState();
        } else {
            resumeMatchState();
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CallPermissions turns the grant result into the next step for this fragment.
        CallPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        FxLog.printLogD("testMatchState", "onResume isHidden():" + isHidden() + "-mCurrentState:" + matchState);

        // Returning from the call screen leaves state 3; if the fragment is visible,
        // resumeMatchState runs after 300 ms and calls stopMatching to return to idle.
        if (matchState == 3 && !isHidden()) {
            startDelayed(()-> resumeMatchState(), 300);
        }
    }

    @Override
    public void onStreamPublished(String url, int error) {
        FxLog.printLogD("agora_preview", "match onStreamPublished error:" + error + "-url:" + url);
    }

    @Override
    public void onStreamUnpublished(String url) {
        FxLog.printLogD("agora_preview", "match onStreamUnpublished url:" + url);
    }

    @Override
    public void onError(int err) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a recreated view from registering the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.setClick(this);
        initViews();
        // Makes this fragment the Agora event handler for its own callbacks; stopMatching sets it
        // again after destroying the chat.
        setEventHandler(this);
    }

    View createAdapterView(ViewGroup parent) {
        // Each avatar item is 13% of the usable screen height and as wide as that plus twice 13
        // dp. For a 2000 px screen with a 100 px visible navigation bar, height is (2000 - 100) *
        // 0.13 = 247 px.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.male_match_adpter_layout, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = BarUtils.isNavBarVisible(activity) ? WindowUtil.getNavigationBarHeight(parent.getContext()) : 0;
        layoutParams.height = (int) ((ScreenUtils.getScreenHeight() - height) * 0.13);
        layoutParams.width = layoutParams.height + WindowUtil.dp2px(13) * 2;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Codes 2061, 10045 and 2066 each get their own handling (message in the introduce text,
     * bind-phone dialog, quick charge dialog); any other error shows itself. All paths reset state
     * to 0, so the start button works again.
     */
    public void onRequestError(ErrorInfo error) throws Exception {
        if (error.getErrorCode() == 2061) {
            binding.introduceText.setText(error.getErrorMsg());
        } else if (error.getErrorCode() == 10045) {
            showBindPhoneDialog();
        } else if (error.getErrorCode() == 2066) {
            ChargeUtils.quickCharge(activity.getSupportFragmentManager(), error.getErrorMsg(), 16, -1f);
        } else {
            error.show();
        }
        matchState = 0;
    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    // Reloads the quick pair info whenever the watched view becomes visible
    @Override
    public void onVisibilityChanged(View view, int visibility) {
        if (visibility == View.VISIBLE) {
            loadQuickPairInitInfo();
        }
    }

    /**
     * The first flag shows the matching layouts and stops avatar scrolling; the second also shows
     * the status text and animation. False hides the matching views and user cards at once and
     * brings back the idle layout and scrolling after 600 ms.
     */
    private void toggleMatchingUi(boolean hideUnMatching, boolean isMatch) {
        FxLog.printLogD(true, "hideUnMatchingUI", "matching");
        if (hideUnMatching) {
            if (binding.idleLayout.getVisibility() == View.VISIBLE) {
                binding.idleLayout.setVisibility(View.INVISIBLE);
            }
            if (binding.matchingLayout.getVisibility() != View.VISIBLE)
                binding.matchingLayout.setVisibility(View.VISIBLE);
            if (binding.matchingTopLayout.getVisibility() != View.VISIBLE)
                binding.matchingTopLayout.setVisibility(View.VISIBLE);
            if (binding.matchingBottomLayout.getVisibility() != View.VISIBLE)
                binding.matchingBottomLayout.setVisibility(View.VISIBLE);

            if (isMatch) {
                if (binding.matchStatusText.getVisibility() != View.VISIBLE)
                    binding.matchStatusText.setVisibility(View.VISIBLE);
                if (binding.matchAnimView.getVisibility() != View.VISIBLE)
                    binding.matchAnimView.setVisibility(View.VISIBLE);
            }

            binding.maleAvatarList.stopScroll();
            binding.femaleAvatarList.stopScroll();
            binding.matchAvatarList.stopScroll();
        } else {
            resetTimerAndText();
            if (binding.matchingTopLayout.getVisibility() == View.VISIBLE)
                binding.matchingTopLayout.setVisibility(View.INVISIBLE);
            if (binding.matchingLayout.getVisibility() == View.VISIBLE)
                binding.matchingLayout.setVisibility(View.INVISIBLE);
            if (binding.matchStatusText.getVisibility() == View.VISIBLE)
                binding.matchStatusText.setVisibility(View.INVISIBLE);
            if (binding.matchAnimView.getVisibility() == View.VISIBLE)
                binding.matchAnimView.setVisibility(View.INVISIBLE);
            if (binding.leftUserCard.getRoot().getVisibility() == View.VISIBLE)
                binding.leftUserCard.getRoot().setVisibility(View.INVISIBLE);
            if (binding.rightUserCard.getRoot().getVisibility() == View.VISIBLE)
                binding.rightUserCard.getRoot().setVisibility(View.INVISIBLE);
            startDelayed(() -> {
                if (binding.idleLayout.getVisibility() != View.VISIBLE) {
                    binding.idleLayout.setVisibility(View.VISIBLE);
                }
                binding.maleAvatarList.startScroll();
                binding.femaleAvatarList.startScroll();
                binding.matchAvatarList.startScroll();
            }, 600);
        }
    }

    private void showMatchedInfo(EventAvInfo avInfo) {
        // The state is checked before the request, in the response and on each animation frame,
        // since matching may be stopped at any of those points.
        if (matchState == 1 || matchState == 2) {
            RxHttp.postEncryptForm("/quickPair/getVideoMatchingInfo")
                    .add("touserid", avInfo.getToId())
                    .add("sid", matchSid)
                    .asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(userInfo -> {
                        if (matchState == 1 || matchState == 2) {
                            eventAvReceived = true;
                            binding.setUserInfo(User.get().getUserInfo());
                            binding.setMatchUserInfo(userInfo);
                            binding.leftUserCard.getRoot().setTranslationX(-dp2px(220));
                            binding.rightUserCard.getRoot().setTranslationX(dp2px(220));
                            // The cards slide in over 550 ms from 220 dp off each side to 0, so at
                            // an animated value of 110 px the left card is at -110 and the right
                            // at 110.
                            ValueAnimator animator = ValueAnimator.ofInt(dp2px(220), 0);
                            animator.setInterpolator(new AccelerateInterpolator());
                            animator.setDuration(550);
                            animator.addUpdateListener(animation -> {
                                if (matchState == 1 || matchState == 2) {
                                    int value = (int) animation.getAnimatedValue();
                                    binding.leftUserCard.getRoot().setTranslationX(-1 * value);
                                    binding.rightUserCard.getRoot().setTranslationX(value);
                                    if (binding.leftUserCard.getRoot().getVisibility() != View.VISIBLE)
                                        binding.leftUserCard.getRoot().setVisibility(View.VISIBLE);
                                    if (binding.rightUserCard.getRoot().getVisibility() != View.VISIBLE)
                                        binding.rightUserCard.getRoot().setVisibility(View.VISIBLE);
                                } else {
                                    // If matching stops during the animation, the cards are pushed
                                    // back off screen and not made visible.
                                    binding.leftUserCard.getRoot().setTranslationX(-dp2px(220));
                                    binding.rightUserCard.getRoot().setTranslationX(dp2px(220));
                                }
                            });
                            animator.start();
                            binding.matchStatusText.setVisibility(View.VISIBLE);

                            resetTimerAndText();
                            // Counts down from matchTimeoutSeconds; with the default 8 it shows 8s
                            // down to 1s on ticks 0 to 7. At tick 8 it hides the cards and calls
                            // startMatchTimer, which disposes this timer and restarts the dots,
                            // waiting for another match.
                            countdownTimer = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        long time = matchTimeoutSeconds - aLong;
                                        if (time <= 0) {
                                            resetTimerAndText();
                                            binding.leftUserCard.getRoot().setVisibility(View.INVISIBLE);
                                            binding.rightUserCard.getRoot().setVisibility(View.INVISIBLE);
                                            startMatchTimer();
                                        } else {
                                            SpanUtils spanUtils = new SpanUtils();
                                            spanUtils.append("系统为你匹配到");
                                            // SpanUtils colors the segment just appended: -1 is
                                            // white, and the name and seconds get the pink color.
                                            spanUtils.setForegroundColor(-1);
                                            spanUtils.append(userInfo.getName());
                                            spanUtils.setForegroundColor(Color.parseColor("#FF2278"));
                                            spanUtils.append("\n");
                                            spanUtils.append("正在等待对方确认");
                                            spanUtils.setForegroundColor(-1);
                                            spanUtils.append(time + "s");
                                            spanUtils.setForegroundColor(Color.parseColor("#FF2278"));
                                            SpannableStringBuilder spannableString = spanUtils.create();
                                            binding.matchStatusText.setText(spannableString);
                                        }
                                    }, throwable -> FxLog.printLogD("matched", "throwable:" + throwable.toString()));
                        }
                    });
        }
    }
}
