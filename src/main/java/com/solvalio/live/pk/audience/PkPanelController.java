/*
 * Drives the audience-side PK battle panel: it positions the panel, shows both sides' scores, each
 * side's top three contributor avatars, the animated name banner, the win/lose/tie animations, a
 * phase countdown and a follow button for the opposing host. setup must run first, because it
 * stores the two host ids that the contributor-slot clicks need, sizes the panel from the screen
 * width, reports the space left below it and makes it visible. onPkUpdate is the main entry: it
 * pushes one state snapshot through countdown, scores, avatars, names and result animation, then
 * asks the server whether the viewer already follows the opponent. startCountdown and
 * cancelCountdown share remainingSeconds and countDownDisposable, so each new countdown and reset
 * first stops the previous ticker. loadContribution refreshes only the avatars from the server and
 * is throttled to one request per two seconds.
 */
package com.solvalio.live.pk.audience;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.R;
import com.solvalio.live.binding.PkLayoutBinding;
import com.solvalio.live.control.ContainerHeightListener;
import com.solvalio.live.dialog.UserCardDialog;
import com.solvalio.live.pk.dialog.PkContributionDialog;
import com.solvalio.live.PkApi;
import com.solvalio.live.pk.entity.PkContribInfo;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.StringUtils;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.common.component.widget.SVGAPlayerView;
import com.solvotix.echat.activity.main.livevideo.faceunity.StManager;
import com.solvotix.echat.activity.main.livevideo.faceunity.StBeautyConfig;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.utils.SpanUtils;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PkPanelController {

    /**
     * Gives access to the panel views; most widgets sit under includedBinding, while rootLayout,
     * topContainer and layerEmptyView are reached directly.
     */
    private PkLayoutBinding binding;
    /**
     * Used for the fragment manager, for the views created here, and as the lifecycle owner that
     * ends every Rx subscription started by this controller.
     */
    private FragmentActivity activity;

    public PkPanelController(PkLayoutBinding binding, FragmentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Must be called before the contributor slots respond to clicks, since the click listener
     * ignores taps while either stored id is 0.
     */
    public void setup(long ownerZhuboId, long targetZhuboId, ContainerHeightListener
            heightCallback) {
        this.ownerId = ownerZhuboId;
        this.targetId = targetZhuboId;

        // Takes the height of a 16:9 frame as wide as the screen, rounds it, then takes 89/667 of
        // it, rounded again; for a 1080 px wide screen: 1080*16/9 = 1920, and 1920*89/667 ≈
        // 256.19, which gives a top margin of 256.
        int topPedding = (int) ((int) (ScreenUtils.getScreenWidth() * 16 * 1.0f / 9 + 0.5f) * 1.0f * 89 / 667 + 0.5f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.topMargin = topPedding;
        binding.rootLayout.setLayoutParams(layoutParams);
        // One listener serves all six slots; the tag tells it the side, 0 for the owner's slots
        // and 1 for the target's, and is passed on to the dialog as its type argument.
        ContribClickListener clickListener = new ContribClickListener();
        binding.includedBinding.ownerContribOne.setTag(0);
        binding.includedBinding.ownerContribTwo.setTag(0);
        binding.includedBinding.ownerContribThree.setTag(0);
        binding.includedBinding.targetContribOne.setTag(1);
        binding.includedBinding.targetContribTwo.setTag(1);
        binding.includedBinding.targetContribThree.setTag(1);
        binding.includedBinding.ownerContribOne.setOnClickListener(clickListener);
        binding.includedBinding.ownerContribTwo.setOnClickListener(clickListener);
        binding.includedBinding.ownerContribThree.setOnClickListener(clickListener);
        binding.includedBinding.targetContribOne.setOnClickListener(clickListener);
        binding.includedBinding.targetContribTwo.setOnClickListener(clickListener);
        binding.includedBinding.targetContribThree.setOnClickListener(clickListener);

        // Reports the height left below the panel: screen height minus top margin, panel width
        // (taken as its height), 72 dp and 56 dp; for example 2340 px high, 1080 px wide, density
        // 3, no nav bar: 2340 - (256 + 824 + 216) - 168 = 876.
        if (heightCallback != null) {
            int panelHeight;
            // 286/375 of the screen width, rounded; 1080 * 286 / 375 ≈ 823.68, so 824.
            int panelWidth = (int) (ScreenUtils.getScreenWidth() * 286 * 1.0f / 375 + 0.5f);
            if (BarUtils.isNavBarVisible(activity)) {
                panelHeight = ScreenUtils.getScreenHeight()
                        - WindowUtil.getNavigationBarHeight(BaseApplication.getInstance())
                        - (topPedding + panelWidth
                        + SizeUtils.dp2px(72));
                // Both branches subtract the same 56 dp; they differ only in also removing the
                // navigation bar height when that bar is visible.
                panelHeight -= SizeUtils.dp2px(56);
            }else{
                panelHeight = ScreenUtils.getScreenHeight()
                        - (topPedding + panelWidth
                        + SizeUtils.dp2px(72));
                panelHeight -= SizeUtils.dp2px(56);
            }
            heightCallback.setPanelHeight(panelHeight);
        }

        // Shown last, after the margin and listeners are in place; reset hides it again with
        // INVISIBLE.
        if (binding.rootLayout.getVisibility() != View.VISIBLE)
            binding.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Seconds left in the current countdown; decremented once per tick and read by the ticker to
     * decide when to stop and when to start the final countdown view.
     */
    private int remainingSeconds;


    /**
     * Feeds the raw scores to the progress bar and shows them with the default-locale grouping of
     * NumberFormat, so 1234567 reads as 1,234,567 in an English locale.
     */
    public void updateScores(long firstScore, long secondScore) {
        binding.includedBinding.pkProgressBar.setValues(firstScore, secondScore);

        String formattedValue1 = DecimalFormat.getNumberInstance().format(firstScore);
        binding.includedBinding.ownerScoreText.setText(formattedValue1 + "");
        String formattedValue2 = DecimalFormat.getNumberInstance().format(secondScore);
        binding.includedBinding.targetScoreText.setText(formattedValue2 + "");
    }

    /**
     * Time of the last accepted contribution request in milliseconds; 0 lets the first call
     * through.
     */
    private long lastRequestTime = 0;
    /**
     * The current name-banner view, kept so the next showPkNames call can remove it before adding
     * a new one.
     */
    private SVGAPlayerView svgaView;

    /**
     * Calls less than 2000 ms after the last accepted call are dropped, not queued; the timestamp
     * is stored before the request, so a failed request still blocks calls for two seconds.
     */
    public void loadContribution(long first, long second) {

        // Check if enough time has passed (in milliseconds)
        if (System.currentTimeMillis() - lastRequestTime < 2000) {
            return;
        }

        // Update the last request time
        lastRequestTime = System.currentTimeMillis();
        // The result is held back two seconds and the query is resubscribed up to two more times
        // on error; results arrive on the main thread and stop with the activity, and a final
        // failure leaves the avatars unchanged.
        PkApi.queryTopContrib(first, second)
                .delay(2, TimeUnit.SECONDS)
                .retry(2)
                .as(RxLife.asOnMain(activity)).subscribe(pkContribSummary -> {
            loadAvatars(pkContribSummary.getMyContrib(), pkContribSummary.getToContrib());
        }, throwable -> {
        });
    }

    /**
     * Handle of the running one-second ticker; null until the first countdown starts.
     */
    private Disposable countDownDisposable;

    /**
     * Safe to call with no ticker running: the disposable is checked for null and for being
     * disposed, and the countdown view is cancelled in every case.
     */
    private void cancelCountdown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        binding.includedBinding.countdownView.cancel();
    }

    /**
     * Host ids set only by setup; the contribution dialog reads them, and onPkUpdate's parameters
     * of the same names do not change them.
     */
    private long ownerId;
    private long targetId;
    /**
     * Opens the contribution dialog for whichever side's slot was tapped, with the fixed first
     * argument 1, the slot's side tag and both host ids.
     */
    private class ContribClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Guards against taps before setup has supplied both ids.
            if (ownerId == 0 || targetId == 0) return;
            int type = (int) v.getTag();

            PkContributionDialog.newInstance(activity.getSupportFragmentManager(), 1, type, ownerId,
                            targetId
                    );
        }
    }

    /**
     * Returns the panel to its idle state: hidden but still taking space, top container stretched
     * to match its parent in both directions, countdown stopped, and a fixed 166 dp height
     * reported to the listener.
     */
    public void reset(ContainerHeightListener heightCallback) {
        if (binding.rootLayout.getVisibility() == View.VISIBLE)
            binding.rootLayout.setVisibility(View.INVISIBLE);
        // -1 is MATCH_PARENT for both width and height.
        binding.topContainer.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
        cancelCountdown();
        binding.includedBinding.countdownView.cancel();
        // A null listener is allowed and simply gets no height.
        if (heightCallback != null) heightCallback.setPanelHeight(SizeUtils.dp2px(166));
    }

    /**
     * Rebuilds the name banner on each call; a new SVGA view is added to rootLayout, so calling
     * this repeatedly replaces the banner instead of stacking copies.
     */
    public void showPkNames(String region1, String region2, String firstName, String
            secondName) {
        //中间人名
        if (this.svgaView != null) binding.rootLayout.removeView(svgaView);
        // Created from the activity and added after the removal above, so at most one banner view
        // from this controller sits in rootLayout.
        this.svgaView = new SVGAPlayerView(activity);
        binding.rootLayout.addView(svgaView);

       // Region texts are set only when both are non-empty; if either is missing the banner plays
       // without region texts.
       if(!TextUtils.isEmpty(region1) && !TextUtils.isEmpty(region2)){
           svgaView.setTextPairs("girl;" + region1, "boy;" + region2);
       }

        // The two keys match the two texts by order: the first name goes to "nameleft", aligned
        // right, and the second to "nameright", aligned left, so both names sit against the
        // centre.
        svgaView.setSpannableKeys("nameleft", "nameright");
        svgaView.setSpannableTexts(new SpannableStringBuilder[]{
                new SpanUtils()
                        .setAlign(Layout.Alignment.ALIGN_RIGHT)
                        .append(StringUtils.handleText(firstName, 10, true))
                        .setForegroundColor(Color.WHITE)
                        .setFontSize(30)
                        .append("")
                        .setLineHeight(2)
                        .create(),
                new SpanUtils()
                        .setAlign(Layout.Alignment.ALIGN_LEFT)
                        .append(StringUtils.handleText(secondName, 10, true))
                        .setForegroundColor(Color.WHITE)
                        .setFontSize(30)
                        .append("")
                        .setLineHeight(2)
                        .create()});
        svgaView.loadSvga("pk_ready.svga", 1.0f, 0.5f, 0.3478f, 1);
    }

    /**
     * Fills each side's three avatar slots from its contributor list, largest first at 32, 29 and
     * 25 dp, and clears any slot without an entry with image resource 0.
     */
    private void loadAvatars(List<PkContribInfo> firstContribSummary, List<PkContribInfo> secondContribSummary) {
        if (firstContribSummary != null) {
            int size = firstContribSummary.size();
            // Only sizes 1 to 3 load images; for a list of 2, slots one and two load and slot
            // three is cleared.
            if (size == 3) {
                ImageLoader.load(firstContribSummary.get(0).getUserPic(), binding.includedBinding.ownerAvatarOne, SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                ImageLoader.load(firstContribSummary.get(1).getUserPic(), binding.includedBinding.ownerAvatarTwo, SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                ImageLoader.load(firstContribSummary.get(2).getUserPic(), binding.includedBinding.ownerAvatarThree, SizeUtils.dp2px(25), SizeUtils.dp2px(25));

            } else if (size == 2) {
                ImageLoader.load(firstContribSummary.get(0).getUserPic(), binding.includedBinding.ownerAvatarOne, SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                ImageLoader.load(firstContribSummary.get(1).getUserPic(), binding.includedBinding.ownerAvatarTwo, SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                binding.includedBinding.ownerAvatarThree.setImageResource(0);
            } else if (size == 1) {
                ImageLoader.load(firstContribSummary.get(0).getUserPic(), binding.includedBinding.ownerAvatarOne, SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                binding.includedBinding.ownerAvatarTwo.setImageResource(0);
                binding.includedBinding.ownerAvatarThree.setImageResource(0);

            } else {
                // Reached for an empty list or for more than three entries; in both cases all
                // three slots are cleared.
                binding.includedBinding.ownerAvatarOne.setImageResource(0);
                binding.includedBinding.ownerAvatarTwo.setImageResource(0);
                binding.includedBinding.ownerAvatarThree.setImageResource(0);
            }
        } else {
            binding.includedBinding.ownerAvatarOne.setImageResource(0);
            binding.includedBinding.ownerAvatarTwo.setImageResource(0);
            binding.includedBinding.ownerAvatarThree.setImageResource(0);
        }

        // Same rules as the owner side, applied to the target's slots.
        if (secondContribSummary != null) {
            int size = secondContribSummary.size();
            if (size == 3) {
                ImageLoader.load(secondContribSummary.get(0).getUserPic(), binding.includedBinding.targetAvatarOne, SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                ImageLoader.load(secondContribSummary.get(1).getUserPic(), binding.includedBinding.targetAvatarTwo, SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                ImageLoader.load(secondContribSummary.get(2).getUserPic(), binding.includedBinding.targetAvatarThree, SizeUtils.dp2px(25), SizeUtils.dp2px(25));

            } else if (size == 2) {
                ImageLoader.load(secondContribSummary.get(0).getUserPic(), binding.includedBinding.targetAvatarOne, SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                ImageLoader.load(secondContribSummary.get(1).getUserPic(), binding.includedBinding.targetAvatarTwo, SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                binding.includedBinding.targetAvatarThree.setImageResource(0);
            } else if (size == 1) {
                ImageLoader.load(secondContribSummary.get(0).getUserPic(), binding.includedBinding.targetAvatarOne, SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                binding.includedBinding.targetAvatarTwo.setImageResource(0);
                binding.includedBinding.targetAvatarThree.setImageResource(0);
            } else {
                binding.includedBinding.targetAvatarOne.setImageResource(0);
                binding.includedBinding.targetAvatarTwo.setImageResource(0);
                binding.includedBinding.targetAvatarThree.setImageResource(0);
            }
        } else {
            binding.includedBinding.targetAvatarOne.setImageResource(0);
            binding.includedBinding.targetAvatarTwo.setImageResource(0);
            binding.includedBinding.targetAvatarThree.setImageResource(0);
        }
    }

    /**
     * @param pkStatus        PK当前状态
     * @param remainDuration  剩余时间，单位秒
     * @param ownerId         队伍1的id
     * @param targetId        队伍2的id
     * @param lastWinId       上一局的胜出者的ID （平局则为 0）
     * @param ownerScore      队伍1的分数
     * @param targetScore     队伍2的分数
     * @param ownerName       队伍1的名字
     * @param targetName      队伍2的名字
     * @param ownerContribSum 队伍1的贡献列表
     * @param targetContribSum 队伍2的贡献列表
     */
    public void onPkUpdate(int pkStatus, int remainDuration, long ownerId, long targetId, long lastWinId,
                           long ownerScore, long targetScore, String ownerRegion, String targetRegion,
                           String ownerName, String targetName, List<PkContribInfo> ownerContribSum,
                           List<PkContribInfo> targetContribSum) {
        // Order matters only for display: the countdown restarts first, then scores, avatars, the
        // banner and the result animation, each using the snapshot passed in.
        startCountdown(pkStatus, remainDuration, lastWinId); //开始倒计时
        updateScores(ownerScore, targetScore);
        loadAvatars(ownerContribSum, targetContribSum); //贡献者头像
        showPkNames(ownerRegion, targetRegion, ownerName, targetName); //加载pk名字特效
        showResultAnimation(pkStatus, ownerId, targetId, lastWinId); //胜利失败动画

        //查询关注关系和showFollowButton
        PkApi.queryFocus(targetId)
                .as(RxLife.as(activity))
                .subscribe(focousInfo -> {
                    // Runs only when the focus query succeeds; on failure the follow area keeps
                    // whatever state it had before.
                    showFollowButton(targetId, targetName, focousInfo.getIsFocus());
                }, throwable -> {
                });
    }

    /**
     * Makes the follow area visible and replaces both click listeners on every call, so the last
     * call's id and name win.
     */
    public void showFollowButton(long secondId, String displayName, int isFocus) {
        binding.includedBinding.followLayout.setVisibility(View.VISIBLE);
        // Only the value 1 hides the button; any other value shows it.
        if (isFocus == 1) {
            binding.includedBinding.followButton.setVisibility(View.GONE);
        } else {
            binding.includedBinding.followButton.setVisibility(View.VISIBLE);
        }
        //设置id和用户名
        binding.includedBinding.followButton.setTag(secondId);
        // The id is stored as a boxed long in the view tag so each listener can read it back with
        // a cast to long.
        binding.includedBinding.targetNameText.setTag(secondId);
        binding.includedBinding.targetNameText.setText(displayName);
        // Tapping the name opens the user card for the stored id, passing the fixed source value
        // 4.
        binding.includedBinding.targetNameText.setOnClickListener(v -> {
            if (v.getTag() != null) {
                long userId = (long) v.getTag();
                UserCardDialog.showDialog(activity, userId, 4);
            }
        });
        binding.includedBinding.followButton.setOnClickListener(v -> {
            if (v.getTag() != null) {
                long userId = (long) v.getTag();
                // Follows the stored user with the same source value 4; on success the button is
                // hidden and the shared contact list marks that id as followed, and on failure the
                // error is shown with a fixed message.
                HttpCommonWrapper.addFollow(userId, 4)
                        .as(RxLife.as(activity)).subscribe(integer -> {
                    binding.includedBinding.followButton.setVisibility(View.GONE);
                    //关注
                    ChatSessionHolder.getInstance().getContactList().setFollowed(userId, true);

                    // Confirms the follow with a fixed short toast.
                    ToastUtils2.showShortToast("\u5173\u6ce8\u6210\u529f");
                }, (OnError) errorInfo -> errorInfo.show("\u5173\u6ce8\u5931\u8d25"));
            }
        });
    }

    /**
     * Shows result animations only in status 3000; every other status cancels and hides both
     * animation views.
     */
    public void showResultAnimation(int pkStatus,
                                    long firstId, long secondId, long lastWinId) {
        //动画，3000 为惩罚阶段
        if (pkStatus == 3000) {
            // Any running animation is cancelled first so a new snapshot never layers over the old
            // one.
            binding.includedBinding.ownerResultAnim.cancelAnimation();
            binding.includedBinding.targetResultAnim.cancelAnimation();
            binding.includedBinding.ownerResultAnim.setVisibility(View.VISIBLE);
            binding.includedBinding.targetResultAnim.setVisibility(View.VISIBLE);

            // If lastWinId matches neither id, none of these branches runs, leaving both views
            // visible with their previous animations cancelled.
            if (lastWinId == 0) { //平局所有一样动画
                binding.includedBinding.ownerResultAnim.setAnimation("pkequal.json");
                binding.includedBinding.ownerResultAnim.playAnimation();
                binding.includedBinding.targetResultAnim.setAnimation("pkequal.json");
                binding.includedBinding.targetResultAnim.playAnimation();
            } else if (lastWinId == firstId) {
                binding.includedBinding.ownerResultAnim.setAnimation("pkwin.json");
                binding.includedBinding.ownerResultAnim.playAnimation();
                binding.includedBinding.targetResultAnim.setAnimation("pkfailure.json");
                binding.includedBinding.targetResultAnim.playAnimation();
            } else if (lastWinId == secondId) {
                binding.includedBinding.ownerResultAnim.setAnimation("pkfailure.json");
                binding.includedBinding.ownerResultAnim.playAnimation();
                binding.includedBinding.targetResultAnim.setAnimation("pkwin.json");
                binding.includedBinding.targetResultAnim.playAnimation();
            }
        } else {
            // GONE removes both views from layout outside status 3000.
            binding.includedBinding.ownerResultAnim.cancelAnimation();
            binding.includedBinding.targetResultAnim.cancelAnimation();
            binding.includedBinding.ownerResultAnim.setVisibility(View.GONE);
            binding.includedBinding.targetResultAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a win or lose sticker on the viewer's camera image; winUserId 0 only removes any
     * sticker.
     */
    public void showSticker(long winUserId, long delay) {
        if (winUserId == 0) {
            clearSticker();
            return;
        }
        // The winner is compared with the signed-in user, so only that user gets the victory
        // sticker and everyone else gets the crying one.
        if (winUserId == User.get().getUserId()) {
            //贴胜利的标签
            StManager.getInstance().stAddSticker(StBeautyConfig.victoryZipPath);
        } else {
            //贴失败的标签
            StManager.getInstance().stAddSticker(StBeautyConfig.cryZipPath);
        }

        // With a positive delay in milliseconds the sticker is removed when the timer fires,
        // unless the activity ends first; zero or negative keeps it until clearSticker is called.
        if (delay > 0) {
            Observable.timer(delay, TimeUnit.MILLISECONDS).as(RxLife.as(activity)).subscribe(aLong -> {
                clearSticker();
            });
        }

    }

    /**
     * Cancels the sticker through the shared sticker manager.
     */
    public void clearSticker() {
        StManager.getInstance().cancelSticker();
    }

    /**
     * Always stops the previous ticker before starting, so at most one countdown runs at a time.
     */
    public void startCountdown(int pkStatus, int totalSeconds, long lastWinId) {
        cancelCountdown();
        remainingSeconds = totalSeconds;
        // A countdown runs only for more than one second; 1, 0 or negative hides the countdown
        // area with INVISIBLE, which keeps its space.
        if (remainingSeconds > 1) {
            //倒计时图标，2000 为对战阶段，3000 为惩罚阶段
            if (pkStatus == 2000) {
                binding.includedBinding.pkStateIcon.setImageResource(R.drawable.pk);
            } else if (pkStatus == 3000) {
                if (lastWinId == 0) {
                    binding.includedBinding.pkStateIcon.setImageResource(R.drawable.equal);
                } else {
                    binding.includedBinding.pkStateIcon.setImageResource(R.drawable.punishment);
                }
            }
            // Shows the starting time at once, since the first tick only comes after one second.
            binding.includedBinding.countdownText.setText(TimeHelper.getTimeStrNoHour(remainingSeconds * 1000));
            binding.includedBinding.countdownLayout.setVisibility(View.VISIBLE);
            // First tick after one second, then every second, on the main thread and ended with
            // the activity; each tick counts down one second and updates the text.
            countDownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .as(RxLife.asOnMain(activity)).subscribe(aLong -> {
                        remainingSeconds--;
                        // At 0 the ticker is disposed, but this tick still runs to the end, so the
                        // text shows zero.
                        if (remainingSeconds <= 0) {
                            cancelCountdown();
                        }

                        // In status 2000 the countdown view starts once when ten or fewer seconds
                        // remain; for totalSeconds 12 the second tick brings remainingSeconds to
                        // 10 and starts it with 10, and later ticks skip it because it is already
                        // visible.
                        if (pkStatus == 2000 && remainingSeconds <= 10) {
                            if (binding.includedBinding.countdownView.getVisibility() != View.VISIBLE) {
                                binding.includedBinding.countdownView.setVisibility(View.VISIBLE);
                                binding.includedBinding.countdownView.start(remainingSeconds);
                            }
                        }
                        binding.includedBinding.countdownText.setText(TimeHelper.getTimeStrNoHour(remainingSeconds * 1000));
                    });
        } else {
            // Other statuses keep the previous state icon, as only 2000 and 3000 change it.
            binding.includedBinding.countdownLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passes the flag straight to the empty-state layer.
     */
    public void setEmptyState(boolean b) {
        binding.layerEmptyView.setEmpty(b);
    }
}
