/*
 * Runs an audience member's view of a live room. It inflates the room layout, adds or reuses four
 * child fragments for the host, gifts, chat and controls, joins the chat room, starts a heartbeat
 * and loads an optional ad banner. The room ids come from the arguments in onCreate and change
 * only through switchRoom, which leaves the old chat room before joining the new one. EventBus is
 * registered in onCreate and released in onDestroy, so the event handlers can run before the view
 * exists and check binding first. Panel callbacks from the control fragment move the gift
 * container's bottom margin while dialogs are open and put it back when they close.
 */
package com.solvalio.live.audience;

import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.R;
import com.solvalio.live.base.bean.LiveUserKickOutMsg;
import com.solvalio.live.base.chatboard.LiveChatboardFragment;
import com.solvalio.live.base.gesturelistener.GestureListener;
import com.solvalio.live.binding.LiveRoomBaseBinding2;
import com.solvalio.live.control.ContainerHeightListener;
import com.solvalio.live.giftboard.GiftBoardFragment;
import com.solvalio.live.hostboard.HostBoardFragment;
import com.solvalio.live.control.panel.ControlPanelCallback;
import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.dialog.LiveGuideDialog;
import com.solvalio.live.dialog.WebDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.base.listener.TouchEventListener;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.entity.Banner;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.BannerImageLoader;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.component.VideoChatNotifier;
import com.solvotix.onetonechat.component.entity.SubscribeInfo;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.rxjava.rxlife.RxLife;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * The fragment passes itself to each source it needs: the chat room entry callback, the activity's
 * touch listeners, the control panel callbacks, the height listener, the message holder and the
 * banner click listener.
 */
public class LiveAudienceFragment extends BaseFragment implements RequestCallback<EnterChatRoomResultData>, TouchEventListener, ControlPanelCallback, ContainerHeightListener, IYXMsgHolder, OnBannerListener {

    /**
     * Stays null until onCreateView runs, which is why the event handlers check it before touching
     * views.
     */
    private LiveRoomBaseBinding2 binding;
    private HostBoardFragment headFragment;
    private GiftBoardFragment giftFragment;
    public LiveChatboardFragment chatBoardFragment;
    private LiveControlBoardFragment controlFragment;
    private GestureListener gestureListener;
    private GestureDetectorCompat gestureDetector;
    /**
     * The room ids are read from the arguments in onCreate and replaced only at the end of
     * switchRoom.
     */
    private long userId;
    private long roomId;
    private long chatRoomId;
    /**
     * Set only by onSuccess of a chat room entry and cleared by switchRoom. onDestroy exits the
     * chat room only while this is true.
     */
    private boolean isInChatRoom;
    /**
     * Holds the banner being shown, so OnBannerClick can map a slide position to its picture. It
     * stays null when no banner has loaded.
     */
    private Banner adBanner;

    /**
     * The margin is in pixels, and the layout params are set again so the change takes effect. The
     * cast assumes giftContainer sits in a ConstraintLayout.
     */
    private void setContentBottomMargin(int bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.giftContainer.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;

        binding.giftContainer.setLayoutParams(layoutParams);
    }

    /**
     * onCreate reads these three keys back, so the fragment should be built here; a missing key
     * reads as 0.
     */
    public static LiveAudienceFragment newInstance(long userId, long roomId, long chatRoomId) {
        LiveAudienceFragment fragment = new LiveAudienceFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putLong("roomId", roomId);
        args.putLong("chatRoomId", chatRoomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * While the channel is in checking mode, the banner is hidden and no request is sent.
     * Otherwise the ad list is fetched, the first banner of type 8 is picked on an IO thread and
     * shown on the main thread. Request errors go to hideAdBanner, and errors inside the inner
     * chain hide the banner directly.
     */
    private void loadAdBanner() {
        JavaGlobalConfig config = JavaGlobalConfig.getInstance();
        if (config.isChannelChecking()) {
            binding.bannerView.setVisibility(View.GONE);
            return;
        }

        RxHttp.postEncryptForm("/config/getAdInfoList").asResponseList(Banner.class).as(RxLife.as(this)).subscribe(banners ->
                Observable.just(banners).subscribeOn(Schedulers.io()).map(list -> {
                    // picks the first banner of type 8
                    for (Banner banner : list) {
                        if (banner.getType() != 8) {
                            continue;
                        }
                        return banner;
                    }
                    return null;
                }).filter(banner -> {
                    // A banner with no pictures throws here, which reaches the inner error handler
                    // and hides the banner view.
                    if (banner.getPicinfo().size() == 0) {
                        throw new IllegalAccessException("size is 0");
                    }
                    return true;
                }).as(RxLife.asOnMain(this)).subscribe(banner -> {
                    // Channels matching "3004" never show the banner, even when it has pictures.
                    if (!ChannelConfigManager.getInstance().isChannelMatch("3004")) {
                        if (banner.getPicinfo().size() > 0) {
                            adBanner = banner;
                            binding.bannerView.setVisibility(View.VISIBLE);
                            // The duration is in seconds. For example, 5 gives a 5000 ms delay
                            // between slides.
                            binding.bannerView.setDelayTime(banner.getDuration() * 1000);
                            binding.bannerView.setImages(banner.getPicinfo());
                            binding.bannerView.setImageLoader(new BannerImageLoader());
                            // Slide clicks come back to OnBannerClick, which relies on adBanner
                            // being set just above.
                            binding.bannerView.setOnBannerListener(this);
                            binding.bannerView.start();
                            return;
                        }
                        binding.bannerView.setVisibility(View.GONE);
                        return;
                    }
                    binding.bannerView.setVisibility(View.GONE);
                }, error -> binding.bannerView.setVisibility(View.GONE)),
                (OnError) this::hideAdBanner);
    }

    /**
     * After the fragment is recreated, the fragment manager has already restored the children, so
     * they are looked up instead of added a second time. The head container serves as the marker
     * for all four.
     */
    private void initChildFragments() {
        if (getChildFragmentManager().findFragmentById(R.id.fl_live_head) != null) {
            headFragment = (HostBoardFragment) getChildFragmentManager().findFragmentById(R.id.fl_live_head);
            giftFragment = (GiftBoardFragment) getChildFragmentManager().findFragmentById(R.id.fl_live_gift);
            chatBoardFragment = (LiveChatboardFragment) getChildFragmentManager().findFragmentById(R.id.fl_live_chatlistview);
            controlFragment = (LiveControlBoardFragment) getChildFragmentManager().findFragmentById(R.id.fl_live_control);
        } else {
        headFragment = HostBoardFragment.newInstance(2, roomId);
        giftFragment = GiftBoardFragment.checkLazyLoad();
        chatBoardFragment = LiveChatboardFragment.newInstance(2, userId, roomId);
        controlFragment = LiveControlBoardFragment.newInstance(2, userId, roomId, chatRoomId);
        // Committing with state loss allowed keeps this from throwing if the host's state has
        // already been saved.
        getChildFragmentManager().beginTransaction().add(R.id.fl_live_head, headFragment).add(R.id.fl_live_gift, giftFragment).add(R.id.fl_live_chatlistview, chatBoardFragment).add(R.id.fl_live_control, controlFragment).commitAllowingStateLoss();
        }
        // Both paths register the message holder, enter the chat room with this fragment as
        // callback, and start the heartbeat. onDestroy undoes each of the three.
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
        NIMChatRoomManager.enterChatRoom(chatRoomId, this);
        NIMHeartManager.startLiveAudienceHeart(roomId, userId, User.get().getUserId());
    }

    /**
     * Has no effect until the control fragment exists; otherwise it shows the control fragment's
     * confirm dialog with argument 0.
     */
    @Override  // com.solvalio.live.control.panel.ControlPanelCallback
    public void hidePanel() {
        if (controlFragment != null) {
            controlFragment.showConfirmDialog(0);
        }
    }

    /**
     * While the gift dialog is up, the gift container is raised to 338dp through a task delayed by
     * 300 ms. When the dialog closes, the dismiss listener places it relative to the chat
     * container.
     */
    @Override  // com.solvalio.live.control.panel.ControlPanelCallback
    public void showPanel() {
        if (controlFragment != null) {
            controlFragment.showGiftDialog().addOnDismissListener(dialog -> {
                        int height = binding.chatContainer.getHeight();
                        // When the chat container has not been measured yet (height 0) a fixed
                        // 230dp margin is used; otherwise the margin sits 56dp above the chat
                        // container.
                        setContentBottomMargin(height == 0 ? WindowUtil.dp2px(230) : height + SizeUtils.dp2px(56F));
                    });
            // The dismiss listener is attached first, and the 338dp margin is set 300 ms later,
            // not right away.
            subscribeDelayedTask(() -> setContentBottomMargin(WindowUtil.dp2px(338)), 300L);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, means a sticky EventAvInfo can be delivered at
        // once; both handlers therefore check binding.
        EventBus.getDefault().register(this);
        userId = getArguments().getLong("userId");
        roomId = getArguments().getLong("roomId");
        chatRoomId = getArguments().getLong("chatRoomId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_audience, container, false);
        // The gesture listener is bound to this fragment's lifecycle, and the detector built from
        // it is fed by onTouchEvent.
        gestureListener = new GestureListener(binding.getRoot()).bindLifecycle(getLifecycle());
        gestureDetector = gestureListener.getGestureDetector(getContext(), gestureListener);
        // Touches arrive through the host activity's listener list, and only when the host is a
        // MobileActivity.
        if (activity instanceof MobileActivity) {
            ((MobileActivity) activity).addTouchListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);

        // The chat room is exited only if entry succeeded; a failed entry is not exited.
        if (isInChatRoom) {
            NIMChatRoomManager.exitChatRoom(chatRoomId);
        }
        gestureListener = null;
        // Stops the heartbeat started in initChildFragments or switchRoom.
        NIMHeartManager.disposeLiveAudienceHeart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeInfo info) {
        if (binding == null) {
            return;
        }
        // The duration is end minus start in SubscribeInfo's own units; for example, start 100 and
        // end 160 give 60. Status 1 or 2 starts the countdown in the matching mode, and any other
        // status leaves it alone.
        long duration = info.getEndDateLine() - info.getStartDateLine();
        if (info.getStatus() == 1) {
            binding.countdownView.countdownView.startCountdown(duration, 1, null);
            return;
        }
        if (info.getStatus() == 2) {
            binding.countdownView.countdownView.startCountdown(duration, 2, null);
        }
    }

    @Override  // com.netease.nimlib.sdk.RequestCallback
    public void onException(Throwable exception) {
        FxLog.logE("liveaudience", "enter chatroom exception", "观众进入云信聊天室出现异常-exception：" + exception.getMessage());
    }

    @Override  // com.netease.nimlib.sdk.RequestCallback
    public void onFailed(int code) {
        FxLog.logE("liveaudience", "enter chatroom onFailed", "观众进入云信聊天室失败 code：" + code);
    }

    @Override  // com.solvotix.common.component.nim.message.IYXMsgHolder
    public void onMsgArrived(int type, String content) {
        // Only message type 611 is handled. It is parsed and acted on only when it is addressed to
        // the current user.
        if (type == 611) {
            LiveUserKickOutMsg kickOutMsg = new LiveUserKickOutMsg(type, content);
            if (kickOutMsg.getTo() == User.get().getUserId()) {
                // The dialog cannot be closed by an outside touch; its single button dismisses it
                // and finishes the hosting activity.
                DialogBuilder kickOutDialog = DialogBuilder.newInstance(1).setCancelOnTouchOutside(false).setDimAmount(0.6F).setMessage("很抱歉，你已被请出直播间").setSingleButtonText("知道了").setSingleButtonListener(dialog -> {
                            dialog.dismissAllowingStateLoss();
                            activity.finish();
                        });
                kickOutDialog.show(activity.getSupportFragmentManager());
                // If the dialog is still showing after 3 seconds, it is closed and the activity
                // finished anyway. The isShowing check skips a second finish after the user has
                // pressed the button. RxLife ties the timer to this fragment.
                Observable.timer(3000L, TimeUnit.MILLISECONDS).as(RxLife.as(this)).subscribe(tick -> {
                            if (kickOutDialog.isShowing()) {
                                kickOutDialog.dismissAllowingStateLoss();
                                activity.finish();
                            }
                        });
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child fragments and chat room entry need the inflated view, so they run here, before the
        // banner and the guide dialog.
        initChildFragments();
        loadAdBanner();
        LiveGuideDialog.showIfNeeded(activity.getSupportFragmentManager(), 1);
        VideoChatNotifier.getInstance().loadSubscribeInfo(0L);
    }

    @Override  // com.solvalio.live.control.ContainerHeightListener
    public void setPanelHeight(int height) {
        // For example, a height of 600 px makes the chat container 600 px and the gift margin 600
        // px plus 56dp. A height of 0 gives 166dp plus 56dp, that is 222dp in pixels.
        subscribeTask(() -> {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.chatContainer.getLayoutParams();
                    // A height of 0 falls back to 166dp, and the gift area is then placed 56dp
                    // above the chat container.
                    layoutParams.height = height == 0 ? SizeUtils.dp2px(166F) : height;
                    binding.chatContainer.setLayoutParams(layoutParams);
                    setContentBottomMargin(layoutParams.height + SizeUtils.dp2px(56F));
                });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventAvInfo info) {
        // a sticky event may arrive on registration, before the view exists
        if (binding == null) {
            return;
        }
        // Code 302 hides the countdown; other codes leave it as it is.
        if (info.getCode() == 302) {
            binding.countdownView.countdownView.setVisibility(View.GONE);
        }
    }

    @Override  // com.youth.banner.listener.OnBannerListener
    public void OnBannerClick(int position) {
        // The click is ignored before any banner has loaded, or when the position is past the end
        // of the picture list.
        if (adBanner == null) {
            return;
        }
        List pictures = adBanner.getPicinfo();
        if (pictures.size() <= position) {
            return;
        }
        Banner.PicinfoBean picture = (Banner.PicinfoBean) pictures.get(position);
        // Opens the clicked picture's link in a web dialog, passing the current userId.
        WebDialog.show2(requireActivity(), picture.getHrefurl(), userId);
    }

    /**
     * Serves as the OnError handler for the ad list request in loadAdBanner.
     */
    public void hideAdBanner(ErrorInfo errorInfo) throws Exception {
        binding.bannerView.setVisibility(View.GONE);
    }

    /**
     * The child fragments must already exist, so this works only after initChildFragments. The old
     * chat room is exited with the current chatRoomId before the fields are overwritten at the
     * end. isInChatRoom stays false until the new entry reports onSuccess.
     */
    void switchRoom(long newUserId, long newRoomId, long newChatRoomId) {
        NIMChatRoomManager.exitChatRoom(chatRoomId);
        isInChatRoom = false;
        headFragment.switchRoom(newRoomId);
        chatBoardFragment.switchRoom(newRoomId, newUserId);
        controlFragment.updateRoom(newUserId, newRoomId, newChatRoomId);
        NIMChatRoomManager.enterChatRoom(newChatRoomId, this);
        NIMHeartManager.startLiveAudienceHeart(newRoomId, newUserId, User.get().getUserId());
        userId = newUserId;
        roomId = newRoomId;
        chatRoomId = newChatRoomId;
    }

    @Override  // com.netease.nimlib.sdk.RequestCallback
    public void onSuccess(EnterChatRoomResultData data) {
        // Reached both from the first entry and from the entry made in switchRoom.
        isInChatRoom = true;
    }

    @Override  // com.solvotix.common.component.base.listener.TouchEventListener
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    @Override  // com.solvalio.live.control.panel.ControlPanelCallback
    public void showUserPanel(long targetUserId) {
        if (controlFragment != null) {
            controlFragment.createGiftDialog(targetUserId).addOnDismissListener(dialog -> {
                        int height = binding.chatContainer.getHeight();
                        setContentBottomMargin(height == 0 ? WindowUtil.dp2px(230) : height + SizeUtils.dp2px(56F));
                    });
            subscribeDelayedTask(() -> setContentBottomMargin(WindowUtil.dp2px(338)), 300L);
        }
    }
}
