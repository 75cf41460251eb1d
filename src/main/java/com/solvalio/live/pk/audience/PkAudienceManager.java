/*
 * Runs the viewer-side PK overlay of a live room: it reads the current PK state from the API,
 * reacts to PK push messages, and drives the energy bar, the countdown, the contributor avatars,
 * the name animation, the result animations and the follow button in the bound layout.
 * loadPkStatus and onPkMessage are the entry points, and both go through setPkState, then
 * layoutViews, then applyPkState. setPkState stores the PK flag and the static PK room id that the
 * boss dialog reads, and reports the state to the heartbeat manager. The countdown subscription is
 * shared state that startCountDown cancels before it starts a new one, and exitPk undoes the sizes
 * and panel height that layoutViews sets.
 */
package com.solvalio.live.pk.audience;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.R;
import com.solvalio.live.PkApi;
import com.solvalio.live.base.view.HorizontalInterceptFrameLayout;
import com.solvalio.live.binding.LivePlayerBinding2;
import com.solvalio.live.control.ContainerHeightListener;
import com.solvalio.live.control.panel.ControlPanelCallback;
import com.solvalio.live.dialog.UserCardDialog;
import com.solvalio.live.pk.dialog.PkContributionDialog;
import com.solvalio.live.pk.entity.PkContribInfo;
import com.solvalio.live.pk.entity.PkEndInfo;
import com.solvalio.live.pk.entity.PkGiftReceiverInfo;
import com.solvalio.live.pk.entity.PkJoinInfo;
import com.solvalio.live.pk.entity.PkProcessRoomInfo;
import com.solvalio.live.pk.entity.PkProgressInfo;
import com.solvalio.live.pk.entity.PkPunishmentInfo;
import com.solvalio.live.pk.entity.VariablePk;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.StringUtils;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.common.component.widget.SVGAPlayerView;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.utils.SpanUtils;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also serves as the touch listener for both host avatars, so that a tap can open the user panel
 * without a click listener.
 */
public class PkAudienceManager implements View.OnTouchListener {
    private LivePlayerBinding2 binding;
    private long roomId;//直播间id
    /**
     * Static, so every instance shares it; only setPkState writes it, and BossClickListener reads
     * it when it opens the contribution dialog.
     */
    private static long pkRoomId;//pk房间id
    private FragmentActivity activity;
    //pk倒计时
    private Disposable countDownDisposable;
    /**
     * Seconds left in the current phase; the interval tick counts it down, and the heartbeat
     * animation reads it when it starts.
     */
    private int countDown;
    //是否是正在pk中
    private boolean isPk;

    /**
     * Raw screen coordinates from ACTION_DOWN; onTouch compares them with ACTION_UP to tell a tap
     * from a drag.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * May stay null, in which case avatar taps do nothing.
     */
    private ControlPanelCallback listener;

    /**
     * Optional; while it is null, layoutViews and exitPk leave the panel height and the intercept
     * top unchanged.
     */
    private ContainerHeightListener bottomPanel;

    /**
     * The name animation view now in the container; showPkNames replaces it on each call.
     */
    private SVGAPlayerView pkSvgaView;

    public PkAudienceManager(LivePlayerBinding2 binding, long roomId, FragmentActivity activity) {
        this.binding = binding;
        this.roomId = roomId;
        this.activity = activity;
    }

    /**
     * The bar gets the raw values, and the labels use the locale's grouped number format, so 12345
     * shows as "12,345" in an English locale.
     */
    private void updateEnergy(long boyEnergy, long girlEnergy){
        binding.includedPanel.energyBar.setValues(boyEnergy, girlEnergy);
        binding.includedPanel.myEnergyText.setText("" + DecimalFormat.getNumberInstance().format(boyEnergy));
        binding.includedPanel.toEnergyText.setText("" + DecimalFormat.getNumberInstance().format(girlEnergy));
    }

    public boolean isPk(){
        return isPk;
    }

    /**
     * pk结束后调用该方法退出pk
     */
    public void exitPk(){
        if(binding.containerLayout.getVisibility() == View.VISIBLE){
            binding.containerLayout.setVisibility(View.INVISIBLE);
        }
        // Gives the left frame back full width and height, undoing the 16:9 size that layoutViews
        // set.
        binding.leftFrame.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        cancelCountDown();

        binding.includedPanel.heartbeatView.cancel();

        if(bottomPanel != null){
            // Puts back the non-PK panel height of 166dp and the default intercept top, which
            // layoutViews overrides while a PK is running.
            bottomPanel.setPanelHeight(SizeUtils.dp2px(166));
            HorizontalInterceptFrameLayout.setInterceptTop(HorizontalInterceptFrameLayout.defaultInterceptTop);
        }
    }

    /**
     * 终止pk倒计时
     */
    public void cancelCountDown(){
        // The guard allows repeated calls: before any countdown has started, after one has
        // finished, and from inside the tick itself.
        if(countDownDisposable != null && !countDownDisposable.isDisposed()){
            countDownDisposable.dispose();
        }
        binding.includedPanel.heartbeatView.cancel();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        FxLog.printLogD("PKAudienceManager", "event:" + motionEvent.getAction());
        // A press counts as a tap only if the finger moved no more than the system touch slop on
        // both axes between down and up.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            touchDownX = motionEvent.getRawX();
            touchDownY = motionEvent.getRawY();
        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            if(Math.abs(motionEvent.getRawX() - touchDownX) <= ViewConfiguration.get(activity).getScaledTouchSlop() &&
            Math.abs(motionEvent.getRawY() - touchDownY) <= ViewConfiguration.get(activity).getScaledTouchSlop()){
                // The tag must already hold a Long uid set by bindUserIds; unboxing a null tag
                // throws NullPointerException.
                long uid = (long) view.getTag();
                if(listener != null){
                    listener.showUserPanel(uid);
                }
            }
        }
        // Returning true consumes every event, so the ACTION_UP for the same gesture also reaches
        // this listener.
        return true;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setListener(ControlPanelCallback listener) {
        this.listener = listener;
    }

    public void layoutViews(){
        //竖屏时适配pk布局
        binding.emptyView.setEmpty(true);
        // Height of a 16:9 frame at full screen width, rounded: a width of 1080 gives 1920.
        int visibleHeight = (int) (ScreenUtils.getScreenWidth()*16*1.0f/9 + 0.5f);
        //下麦顶部margin
        int containerLayoutTopMargin = (int) (visibleHeight*1.0f*89*1.0f/667 + 0.5f);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.rightFrame.getLayoutParams();
        lp.topMargin = containerLayoutTopMargin;
        binding.rightFrame.setLayoutParams(lp);

        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.leftFrame.getLayoutParams();
        lp2.width = ScreenUtils.getScreenWidth();
        lp2.height = visibleHeight;
        binding.leftFrame.setLayoutParams(lp2);

        //设置boss点击事件监听器
        BossClickListener listener = new BossClickListener();
        // The tag is the side passed to PkContributionDialog: 0 for this room's host and 1 for the
        // opponent. onClick casts it back to int.
        binding.includedPanel.myBoss1.setTag(0);
        binding.includedPanel.myBoss2.setTag(0);
        binding.includedPanel.myBoss3.setTag(0);
        binding.includedPanel.toBoss1.setTag(1);
        binding.includedPanel.toBoss2.setTag(1);
        binding.includedPanel.toBoss3.setTag(1);

        binding.includedPanel.myBoss1.setOnClickListener(listener);
        binding.includedPanel.myBoss2.setOnClickListener(listener);
        binding.includedPanel.myBoss3.setOnClickListener(listener);
        binding.includedPanel.toBoss1.setOnClickListener(listener);
        binding.includedPanel.toBoss2.setOnClickListener(listener);
        binding.includedPanel.toBoss3.setOnClickListener(listener);

        //头像触摸事件监听器
        binding.includedPanel.myAvatar.setOnTouchListener(this);
        binding.includedPanel.toAvatar.setOnTouchListener(this);

        FxLog.printLogD("PKAudienceManager", "PKAudienceManager boss setOnClickListener");

        //设置底部面板高度
        if(bottomPanel != null){
            // Height of the boss area is width * 286 / 375, rounded, plus 72dp: a width of 1080
            // gives 823.68 + 0.5, so 824 px, before the 72dp.
            int bossLayoutHeight = (int) (ScreenUtils.getScreenWidth() * 286 * 1.0f / 375 + 0.5f);
            bossLayoutHeight += SizeUtils.dp2px(72);
            int bottomPanelHeight;
            // The panel gets what is left of the screen height after the top margin, the boss area
            // and 56dp, minus the navigation bar height when that bar is visible.
            if(BarUtils.isNavBarVisible(activity)){
                bottomPanelHeight = ScreenUtils.getScreenHeight() - WindowUtil.getNavigationBarHeight(BaseApplication.getInstance())
                        - (containerLayoutTopMargin + bossLayoutHeight) - SizeUtils.dp2px(56);
            }else{
                bottomPanelHeight = ScreenUtils.getScreenHeight() - (containerLayoutTopMargin + bossLayoutHeight) - SizeUtils.dp2px(56);
            }
            bottomPanel.setPanelHeight(bottomPanelHeight);
            // The intercept line sits where the panel begins: screen height minus 56dp minus the
            // panel height.
            HorizontalInterceptFrameLayout.setInterceptTop( ScreenUtils.getScreenHeight()
                    - SizeUtils.dp2px(56) - bottomPanelHeight);
        }
        // The container is shown only after the frames have their sizes.
        if(binding.containerLayout.getVisibility() != View.VISIBLE){
            binding.containerLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setBottomPanel(ContainerHeightListener bottomPanel) {
        this.bottomPanel = bottomPanel;
    }

    /**
     * 外部调用停止pk
     */
    public void stopPk(){
        // Only stops the countdown and heartbeat; isPk, the layout and the panel are left
        // unchanged.
        cancelCountDown();
    }

    public void loadPkStatus(long roomId) {
        this.roomId = roomId;
        //保证初始状态为null
        VariablePk.pkGiftReceiverInfo.setValue(null);
        PkApi.getPkProcessInfo(roomId)
                .as(RxLife.as(activity))
                .subscribe(info -> {
                    // Any non-zero status counts as an active PK; applyPkState then tells 2000
                    // (fighting) from 3000 (result phase).
                    if (info.getPkStatusValue() != 0) {
                        PkProcessRoomInfo.ProcessRoomInfo pkRoomInfo = info.getPkRoomInfo();
                        setPkState(true, pkRoomInfo.getPkRoomId());
                        PkGiftReceiverInfo pkGiftReceiverInfo = new PkGiftReceiverInfo(
                                pkRoomInfo.getMyUserId(), pkRoomInfo.getToUserId(),
                                pkRoomInfo.getMyUserPic(), pkRoomInfo.getToUserPic(),
                                pkRoomInfo.getMyName(), pkRoomInfo.getToName()
                        );
                        VariablePk.pkGiftReceiverInfo.setValue(pkGiftReceiverInfo);
                        // Layout comes before applyPkState so the container is sized and visible
                        // when the animations and texts are applied.
                        layoutViews();
                        //设置并显示boss布局
                        applyPkState(info.getPkStatusValue(),
                                pkRoomInfo.getCountDown(), pkRoomInfo.getMyUserId(), pkRoomInfo.getToUserId(),
                                pkRoomInfo.getWinId(),pkRoomInfo.getMyEnergy(),pkRoomInfo.getToEnergy(),
                                pkRoomInfo.getMyUserPic(), pkRoomInfo.getToUserPic(),
                                pkRoomInfo.getMyName(), pkRoomInfo.getToName(),
                                info.getMyContrib(),info.getToContrib());
                        showFollowButton(pkRoomInfo.getToUserId(), pkRoomInfo.getToName(), pkRoomInfo.getIsToFocus());
                    }else {
                        // A zero status is handled like a load error: the overlay is removed and
                        // the state is reported as not in PK.
                        exitPk();
                        setPkState(false, 0);
                    }
                }, (OnError) this::onLoadError);
    }

    /**
     * 调用该方法会退出pk
     * @param info
     * @throws Exception
     */
    public void onLoadError(ErrorInfo info) throws Exception {
        // Any failure to load is handled as "no PK running".
        exitPk();
        setPkState(false, 0);
    }

    public void showPkNames(String myUserPic, String toUserPic, String myName, String toName) {
        // Removes the previous view so that repeated calls do not stack animation views in the
        // container.
        if(pkSvgaView != null){
            binding.containerLayout.removeView(pkSvgaView);
        }
        pkSvgaView = new SVGAPlayerView(activity);
        binding.containerLayout.addView(pkSvgaView);
        if(!TextUtils.isEmpty(myUserPic) && !TextUtils.isEmpty(toUserPic)){
            // The avatar text pairs are set only when both picture URLs are non-empty; otherwise
            // the animation plays without them.
            pkSvgaView.setTextPairs("girl;"+myUserPic, "boy;"+toUserPic);
        }
        pkSvgaView.setSpannableKeys("nameleft", "nameright");
        // Array order follows the keys passed above: index 0 holds the opponent's right-aligned
        // name, and index 1 holds this host's left-aligned name.
        SpannableStringBuilder[] texts = new SpannableStringBuilder[2];
        SpanUtils toNameSpan = new SpanUtils();
        toNameSpan.setAlign(Layout.Alignment.ALIGN_RIGHT);
        toNameSpan.append(StringUtils.handleText(toName, 10, true));
        toNameSpan.setForegroundColor(Color.WHITE);
        toNameSpan.setFontSize(30);
        toNameSpan.append("");
        toNameSpan.setLineHeight(2);
        texts[0] = toNameSpan.create();
        SpanUtils myNameSpan = new SpanUtils();
        myNameSpan.setAlign(Layout.Alignment.ALIGN_LEFT);
        myNameSpan.append(StringUtils.handleText(myName, 10, true));
        myNameSpan.setForegroundColor(Color.WHITE);
        myNameSpan.setFontSize(30);
        myNameSpan.append("");
        myNameSpan.setLineHeight(2);
        texts[1] = myNameSpan.create();
        pkSvgaView.setSpannableTexts(texts);
        pkSvgaView.loadSvga("pk_ready.svga", 1f,
                0.5f, 0.3478f, 1);
    }

    /**
     * onTouch reads these tags back as Long uids, so this must run before an avatar can be tapped.
     */
    private void bindUserIds(long myUserId, long toUserId){
        binding.includedPanel.myAvatar.setTag(myUserId);
        binding.includedPanel.toAvatar.setTag(toUserId);
    }

    /**
     * Slots are filled in order at 32, 29 and 25 dp, and unused slots are cleared with resource 0.
     * A null list, or any size other than 1 to 3 (including 0 or more than three), clears all
     * three.
     */
    private void loadContribAvatars(List<PkContribInfo> selfList, List<PkContribInfo> girlList){
        if(selfList != null){
            int size = selfList.size();
            if(size == 3){
                ImageLoader.load(selfList.get(0).getUserPic(), binding.includedPanel.myContrib1
                        , SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                ImageLoader.load(selfList.get(1).getUserPic(), binding.includedPanel.myContrib2
                        , SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                ImageLoader.load(selfList.get(2).getUserPic(), binding.includedPanel.myContrib3
                        , SizeUtils.dp2px(25), SizeUtils.dp2px(25));
            }else if(size == 2){
                ImageLoader.load(selfList.get(0).getUserPic(), binding.includedPanel.myContrib1
                        , SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                ImageLoader.load(selfList.get(1).getUserPic(), binding.includedPanel.myContrib2
                        , SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                binding.includedPanel.myContrib3.setImageResource(0);
            }else if(size == 1){
                ImageLoader.load(selfList.get(0).getUserPic(), binding.includedPanel.myContrib1
                        , SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                binding.includedPanel.myContrib2.setImageResource(0);
                binding.includedPanel.myContrib3.setImageResource(0);
            }else{
                binding.includedPanel.myContrib1.setImageResource(0);
                binding.includedPanel.myContrib2.setImageResource(0);
                binding.includedPanel.myContrib3.setImageResource(0);
            }
        }else{
            binding.includedPanel.myContrib1.setImageResource(0);
            binding.includedPanel.myContrib2.setImageResource(0);
            binding.includedPanel.myContrib3.setImageResource(0);
        }
        // The opponent's side follows the same rules, using the to-contrib views.
        if(girlList != null){
            int size = girlList.size();
            if(size == 3){
                ImageLoader.load(girlList.get(0).getUserPic(), binding.includedPanel.toContrib1
                        , SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                ImageLoader.load(girlList.get(1).getUserPic(), binding.includedPanel.toContrib2
                        , SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                ImageLoader.load(girlList.get(2).getUserPic(), binding.includedPanel.toContrib3
                        , SizeUtils.dp2px(25), SizeUtils.dp2px(25));
            }else if(size == 2){
                ImageLoader.load(girlList.get(0).getUserPic(), binding.includedPanel.toContrib1
                        , SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                ImageLoader.load(girlList.get(1).getUserPic(), binding.includedPanel.toContrib2
                        , SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                binding.includedPanel.toContrib3.setImageResource(0);
            }else if(size == 1){
                ImageLoader.load(girlList.get(0).getUserPic(), binding.includedPanel.toContrib1
                        , SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                binding.includedPanel.toContrib2.setImageResource(0);
                binding.includedPanel.toContrib3.setImageResource(0);
            }else{
                binding.includedPanel.toContrib1.setImageResource(0);
                binding.includedPanel.toContrib2.setImageResource(0);
                binding.includedPanel.toContrib3.setImageResource(0);
            }
        }else{
            binding.includedPanel.toContrib1.setImageResource(0);
            binding.includedPanel.toContrib2.setImageResource(0);
            binding.includedPanel.toContrib3.setImageResource(0);
        }
    }

    /**
     * 根据pk状态，设置并显示boss布局、进度条等
     * @param status
     * @param countDown
     * @param myUserId
     * @param toUserId
     * @param winId
     * @param myEnergy
     * @param toEnergy
     * @param myUserPic
     * @param toUserPic
     * @param myName
     * @param toName
     * @param myContrib
     * @param toContrib
     */
    public void applyPkState(int status, int countDown, long myUserId, long toUserId, long winId
            , long myEnergy, long toEnergy
            , String myUserPic, String toUserPic
            , String myName, String toName
            , List<PkContribInfo> myContrib, List<PkContribInfo> toContrib ) {
        //更新pk倒计时
        startCountDown(status, countDown, winId);
        //更新能量条
        updateEnergy(myEnergy, toEnergy);
        //更新贡献头像
        loadContribAvatars(myContrib, toContrib);
        //更新pk名字
        showPkNames(myUserPic, toUserPic, myName, toName);
        //显示boss胜负动画
        showResultAnimation(status, myUserId, toUserId, winId);
        //boss头像绑定uid
        bindUserIds(myUserId, toUserId);
    }

    public void showResultAnimation(int status, long myUid, long toUid, long winUid){
        // 3000 is the result phase. A winUid of 0 means a draw. A winUid that matches neither host
        // leaves both views visible, but no branch loads a new animation for them.
        if(status == 3000){
            //停止当前动画
            binding.includedPanel.myResultAnim.cancelAnimation();
            binding.includedPanel.toResultAnim.cancelAnimation();
            //显示boss上的动画
            binding.includedPanel.myResultAnim.setVisibility(View.VISIBLE);
            binding.includedPanel.toResultAnim.setVisibility(View.VISIBLE);
            if(winUid == 0){//平局
                binding.includedPanel.myResultAnim.setAnimation("pkequal.json");
                binding.includedPanel.myResultAnim.playAnimation();
                binding.includedPanel.toResultAnim.setAnimation("pkequal.json");
                binding.includedPanel.toResultAnim.playAnimation();
            }else if(winUid == myUid){//我赢了
                binding.includedPanel.myResultAnim.setAnimation("pkwin.json");
                binding.includedPanel.myResultAnim.playAnimation();
                binding.includedPanel.toResultAnim.setAnimation("pkfailure.json");
                binding.includedPanel.toResultAnim.playAnimation();
            }else if(winUid == toUid){//我输了
                binding.includedPanel.myResultAnim.setAnimation("pkfailure.json");
                binding.includedPanel.myResultAnim.playAnimation();
                binding.includedPanel.toResultAnim.setAnimation("pkwin.json");
                binding.includedPanel.toResultAnim.playAnimation();
            }
        }else{
            //停止当前动画并隐藏
            binding.includedPanel.myResultAnim.cancelAnimation();
            binding.includedPanel.toResultAnim.cancelAnimation();
            //隐藏boss上的动画
            binding.includedPanel.myResultAnim.setVisibility(View.GONE);
            binding.includedPanel.toResultAnim.setVisibility(View.GONE);
        }
    }

    public void showFollowButton(long toUserId, String toName, int isToFocus){
        // The follow area is always shown; only the button inside it depends on isToFocus, where 1
        // means already followed.
        binding.includedPanel.followLayout.setVisibility(View.VISIBLE);
        if(isToFocus == 1){//已关注
            binding.includedPanel.followButton.setVisibility(View.GONE);
        }else{//未关注
            binding.includedPanel.followButton.setVisibility(View.VISIBLE);
        }
        binding.includedPanel.followButton.setTag(toUserId);
        binding.includedPanel.toNameText.setTag(toUserId);
        binding.includedPanel.toNameText.setText(toName);
        // The click listener reads the uid from the tag, which this method has just set; code 3 is
        // passed to the dialog unchanged.
        binding.includedPanel.toNameText.setOnClickListener(v -> {
           if(v.getTag() != null){
               long uid = (long) v.getTag();
               UserCardDialog.showDialog(activity, uid, 3);
           }
        });
        //添加关注监听器
        binding.includedPanel.followButton.setOnClickListener(v1 -> {
            if(v1.getTag() != null){
                long uid = (long) v1.getTag();
                // On success the button is hidden and the local contact list marks the uid as
                // followed; a failure shows a toast through the error object.
                HttpCommonWrapper.addFollow(uid, 4).as(RxLife.as(activity))
                        .subscribe(val -> {
                            binding.includedPanel.followButton.setVisibility(View.GONE);
                            ChatSessionHolder.getInstance().getContactList().setFollowed(uid, true);
                            ToastUtils2.showShortToast("关注成功");
                        }, (OnError) error -> error.show("关注失败"));
            }
        });
    }

    //倒计时进度条
    private void startCountDown(int status, int countDown, long winId){
        /**
         * 这里开始倒计时
         */
        cancelCountDown();
        // Any earlier subscription was cancelled just above, so only one tick stream ever writes
        // this field.
        this.countDown = countDown;
        // Only a countdown above 1 second starts ticking; 1 or less hides the countdown layout and
        // leaves the icon as it was.
        if(this.countDown > 1){
            if(status == 2000){
                binding.includedPanel.statusIcon.setImageResource(R.drawable.pk);
            }else if(status == 3000){
                if(winId == 0){//平局
                    binding.includedPanel.statusIcon.setImageResource(R.drawable.equal);
                }else{
                    binding.includedPanel.statusIcon.setImageResource(R.drawable.punishment);
                }
            }
            // TimeHelper takes milliseconds, so 90 seconds is passed as 90000.
            binding.includedPanel.countDownText.setText(TimeHelper.getTimeStrNoHour(this.countDown*1000));
            binding.includedPanel.countDownLayout.setVisibility(View.VISIBLE);
            // Ticks every second, starting one second from now, on the main thread, and stops when
            // the activity's lifecycle ends.
            countDownDisposable = Observable.interval(1, 1,  TimeUnit.SECONDS)
                    .as(RxLife.asOnMain(activity))
                    .subscribe(aLong -> {
                        this.countDown --;
                        // At zero the subscription is disposed, but this tick still runs to the
                        // end, so the text shows zero.
                        if(this.countDown <= 0){
                            cancelCountDown();
                        }
                        //pk倒计时最后10秒时播放心跳动画
                        if(status == 2000 && this.countDown <= 10 && binding.includedPanel.heartbeatView.getVisibility() != View.VISIBLE){
                            binding.includedPanel.heartbeatView.setVisibility(View.VISIBLE);
                            binding.includedPanel.heartbeatView.start(this.countDown);
                        }
                        binding.includedPanel.countDownText.setText(TimeHelper.getTimeStrNoHour(this.countDown*1000));
                    });
        }else{
            binding.includedPanel.countDownLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置pk状态
     * @param isPk
     * @param pkRoomId
     */
    private void setPkState(boolean isPk, long pkRoomId){
        // VariablePk.pkRoomId is written only when entering a PK, so after exit it keeps the last
        // PK room id while the static field goes back to 0.
        this.isPk = isPk;
        PkAudienceManager.pkRoomId = pkRoomId;
        if(isPk) {
            VariablePk.pkRoomId.setValue(pkRoomId);
        }
        //同步给主播当前的pk状态
        NIMHeartManager.syncAudienceLiveState(isPk ? 1 : 0);
    }

    /**
     * Time of the last accepted contribution refresh, in epoch milliseconds, used to throttle
     * progress-driven reloads.
     */
    private long lastRefreshTime;
    public void refreshContribution (long roomId, long pkRoomId){
        long currTime = System.currentTimeMillis();
        // Calls less than 2000 ms after the last accepted one are dropped. With calls at t=0, 1500
        // and 2100, the second is dropped and the third is accepted.
        if(currTime - lastRefreshTime < 2000){
            return;
        }
        lastRefreshTime = currTime;
        //延时两秒再请求
        PkApi.getPkContrib(roomId, pkRoomId)
                .delay(2, TimeUnit.SECONDS)
                .as(RxLife.asOnMain(activity))
                .subscribe(contribution -> loadContribAvatars(contribution.getMyContrib(), contribution.getToContrib()),
                        throwable -> {
                        });

    }

    /**
     * 处理pk消息
     * @param type
     * @param json
     */
    public void onPkMessage(int type, String json){
        // 614 starts a PK, 615 enters punishment, 616 ends it and 617 updates progress. Each
        // message is ignored unless it targets this room; a 614, 615 or 617 that did not parse
        // (code -1, no extend) is ignored too.
        if(type == 614){
            PkJoinInfo pkJoinInfo = PkJoinInfo.obtain(type, json);
            // A join for this room starts the fight phase with zero energy, no winner and null
            // contributor lists, which clears every avatar slot.
            if(pkJoinInfo.getCode() != -1 && pkJoinInfo.getRoomid() == roomId) {
                //pk开始时设置该值为pk房间号
                setPkState(true, pkJoinInfo.getPkroomid());
                // The sender's uid is this room's host and pkid is the opponent, for gifts and for
                // the avatar tags alike.
                PkGiftReceiverInfo pkGiftReceiverInfo = new PkGiftReceiverInfo(pkJoinInfo.getUid(),
                        pkJoinInfo.getPkid(), pkJoinInfo.getExtend().getMyUserpic(),
                        pkJoinInfo.getExtend().getPkUserpic(), pkJoinInfo.getExtend().getMyName(),
                        pkJoinInfo.getExtend().getPkName());
                VariablePk.pkGiftReceiverInfo.setValue(pkGiftReceiverInfo);
                layoutViews();
                applyPkState(2000, pkJoinInfo.getExtend().getCountDown(), pkJoinInfo.getUid(),
                        pkJoinInfo.getPkid(), 0, 0, 0,
                        pkJoinInfo.getExtend().getMyUserpic(), pkJoinInfo.getExtend().getPkUserpic(),
                        pkJoinInfo.getExtend().getMyName(), pkJoinInfo.getExtend().getPkName(),
                        null, null);
                // The follow button waits for the opponent's focus status; if that request fails,
                // the button area stays as it was.
                PkApi.getFocusInfo(pkJoinInfo.getPkid()).as(RxLife.as(activity))
                        .subscribe(info -> showFollowButton(pkJoinInfo.getPkid(), pkJoinInfo.getExtend().getPkName(), info.getIsFocus()),
                                throwable -> {
                                });
            }
        }else if(type == 615){
            PkPunishmentInfo pkPunishmentInfo = PkPunishmentInfo.obtain(type, json);
            if(pkPunishmentInfo.getCode() != -1 && pkPunishmentInfo.getRoomid() == roomId) {
                //这里开始倒计时
                startCountDown(3000, pkPunishmentInfo.getExtend().getCountDown(),pkPunishmentInfo.getExtend().getWinid());
                //动画
                showResultAnimation(3000, pkPunishmentInfo.getUid(), pkPunishmentInfo.getPkid(), pkPunishmentInfo.getExtend().getWinid());
            }
        }else if(type == 616){
            PkEndInfo pkEndInfo = PkEndInfo.obtain(type, json);
            if(pkEndInfo.getRoomid() == roomId) {
                // The state is cleared at once, but the overlay stays on screen for two more
                // seconds before exitPk removes it.
                setPkState(false, 0);
                //把礼物接收者信息置为空
                PkGiftReceiverInfo pkGiftReceiverInfo = new PkGiftReceiverInfo(0L, 0L,
                        null, null, null, null);
                VariablePk.pkGiftReceiverInfo.setValue(pkGiftReceiverInfo);
                binding.getRoot().postDelayed(() -> {
                    exitPk();
                }, 2000);
            }
        }else if(type == 617){
            PkProgressInfo pkProgressInfo = PkProgressInfo.obtain(type, json);
            if(pkProgressInfo.getCode() != -1 && pkProgressInfo.getRoomid() == roomId){
                // Energy updates on every progress message, while the contributor reload goes
                // through the 2-second throttle.
                updateEnergy(pkProgressInfo.getExtend().getMyEnergy(), pkProgressInfo.getExtend().getToEnergy());
                refreshContribution(pkProgressInfo.getRoomid(), pkProgressInfo.getPkroomid());
            }
        }
    }

    //boss点击监听器
    private class BossClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            FxLog.printLogD("PKAudienceManager", "PKAudienceManager boss onClick");
            // The tag is the Integer side set in layoutViews; the dialog gets the current room id
            // and the shared static PK room id, and code 2 is passed unchanged.
            int type = (int) v.getTag();
            PkContributionDialog.newInstance(activity.getSupportFragmentManager()
                    , 2, type, roomId, pkRoomId);
        }
    }
}
