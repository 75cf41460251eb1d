/*
 * A single control bar for a live room serves both the broadcaster (clientType 1) and a viewer. It
 * routes taps to chat input, PK, gift, settings, close and private-message dialogs. newInstance
 * stores the ids, onCreate reads them back, and onViewCreated subscribes to the shared VariablePk
 * LiveData. That data sets the binding position (0 idle, 1 PK countdown, 2 in PK) and caches the
 * PK room and gift receivers. Close requests come from taps, heartbeat events and FinishActivity
 * events, and they all go through showConfirmDialog or handleCloseAction. onDestroy resets the
 * shared PK data, reports end or exit to the server and unregisters everything registered earlier.
 */
package com.solvalio.live.control.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.PkApi;
import com.solvalio.live.R;
import com.solvalio.live.audience.LiveAudienceFragment;
import com.solvalio.live.base.bean.LiveChatEvent;
import com.solvalio.live.base.bean.LiveChatMsg;
import com.solvalio.live.base.chatboard.ChatMessageAdapter;
import com.solvalio.live.base.chatboard.LiveChatInputDialog;
import com.solvalio.live.binding.ColorFilterGridBinding;
import com.solvalio.live.callback.LiveSettingCallback;
import com.solvalio.live.contribution.LiveCloseAnchorFragment;
import com.solvalio.live.contribution.LiveCloseAudienceFragment;
import com.solvalio.live.chat.UserCardDialog;
import com.solvalio.live.room.RoomViewModel;
import com.solvalio.live.dialog.AdministratorListDialog;
import com.solvalio.live.dialog.LiveGuideDialog;
import com.solvalio.live.dialog.LiveSettingDialog;
import com.solvalio.live.entity.LiveSettingStatus;
import com.solvalio.live.entity.RoomInfo;
import com.solvalio.live.host.LiveHostActivity;
import com.solvalio.live.host.LiveHostFragment;
import com.solvalio.live.host.PreviewStateListener;
import com.solvalio.live.host.VisibilityListener;
import com.solvalio.live.pk.dialog.PkInviteDialog;
import com.solvalio.live.pk.dialog.PkMenuFragment;
import com.solvalio.live.pk.dialog.RandomMatchDialog;
import com.solvalio.live.pk.entity.LivePkInviteInfo;
import com.solvalio.live.pk.entity.LivePkInviteRefuseInfo;
import com.solvalio.live.pk.entity.PkGiftReceiverInfo;
import com.solvalio.live.pk.entity.PkRoomInfo;
import com.solvalio.live.pk.entity.VariablePk;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.entity.EventLiveHeartCheckInfo;
import com.solvotix.common.component.entity.FinishActivity;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.gift.GiftBoardFragment;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.utils.ToastUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves as the callback for clicks, setting changes, gift sends, chat-room
 * kick-outs, chat input sends and incoming custom message codes, so each source talks to the same
 * instance.
 */
public class LiveControlBoardFragment extends BaseFragment implements View.OnClickListener, LiveSettingCallback, GiftBoardDialog.OnGiftSendListener, NIMChatRoomManager.OnChatRoomKickOutListener, LiveChatInputDialog.MessageSendListener, IYXMsgHolder {
    /**
     * Argument keys written by newInstance and read in onCreate; ROOM_ID is also reused as the key
     * in the bundle passed to the anchor close page.
     */
    private static final String CLIENT_TYPE = "clientType";
    private static final String USER_ID = "userId";
    private static final String ROOM_ID = "roomId";
    private static final String CHAT_ROOM_ID = "chatRoomId";
    /**
     * The binding's selected flag marks the broadcaster (set from clientType in
     * registerListeners). Its position field holds the PK state that the layout switches on.
     */
    public ColorFilterGridBinding binding;
    private RoomViewModel viewModel;

    private int clientType;
    private long userId;
    private long roomId;
    private long chatRoomId;

    /**
     * Filled only for the broadcaster in onViewCreated and handed to LiveSettingDialog; it stays
     * null for viewers.
     */
    private LiveSettingStatus settingStatus;
    private VisibilityListener hostControl;
    private PreviewStateListener hostListener;
    private GiftBoardDialog giftDialog;

    /**
     * Only one countdown runs at a time: it is disposed before a new one starts and whenever
     * pkCountDownTime changes.
     */
    private Disposable countDownDisposable;
    private PkRoomInfo pkRoomInfo;
    private PkGiftReceiverInfo pkGiftReceiverInfo;
    /**
     * Holds the last of the PK codes 614, 615, 616 or 652; with 615 the PK button closes without a
     * prompt and the prompt text stops offering surrender.
     */
    private int pkMsgCode;
    private ContactListManager unreadHolder;

    // 每秒刷新倒计时，结束时重置 PK 倒计时
    private void startCountDown(long second) {
        // The label is set before subscribing so the full value shows at once. intervalRange emits
        // 0..second with no initial delay, so for second = 3 it emits 0,1,2,3 and the label reads
        // 3,2,1,0. Only the emission equal to 3 passes the filter, and RxLife ends the stream with
        // the fragment.
        binding.label.setText(second + "");
        if (countDownDisposable != null && !countDownDisposable.isDisposed())
            countDownDisposable.dispose();
        countDownDisposable = Observable.intervalRange(0, second + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> binding.label.setText((second - aLong) + ""))
                .filter(aLong -> aLong == second)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> VariablePk.pkCountDownTime.setValue(0L));
    }

    /**
     * For the broadcaster, closeType 1 ends only the PK and sets the countdown to 0, which the
     * observer turns into position 0. Any other type ends the whole broadcast and opens the anchor
     * summary page. A viewer just leaves the room.
     */
    final void handleCloseAction(int closeType) {
        if (binding.getSelected()) {
            if (closeType == 1) {
                // With no cached PK room, closeType 1 does nothing at all.
                if (pkRoomInfo != null)
                    PkApi.closePk(pkRoomInfo.getPkRoomId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> VariablePk.pkCountDownTime.setValue(0L), ControlPanelErrorHandler.INSTANCE);
            } else {
                // While in PK (position 2) the PK is also closed, with its result ignored, before
                // leaving for the summary page.
                if (binding.getPosition() == 2 && pkRoomInfo != null)
                    PkApi.closePk(pkRoomInfo.getPkRoomId()).subscribe(s -> { }, ControlPanelErrorHandler.INSTANCE);
                Bundle bundle = new Bundle();
                bundle.putLong(ROOM_ID, roomId);
                bundle.putSerializable(RoomInfo.class.getSimpleName(), viewModel.getRoomInfo().getValue());
                FunctionActivity.start(activity, bundle, LiveCloseAnchorFragment.class.getName());
                activity.finish();
                // Passing 0,0 suppresses the activity transition animation so the summary page
                // replaces the room without a visible exit.
                activity.overridePendingTransition(0, 0);
            }
        } else {
            // The viewer's activity is finished only when showIfNeeded returns false.
            if (!LiveGuideDialog.showIfNeeded(activity.getSupportFragmentManager(), 2)) {
                activity.finish();
            }
        }
    }

    /**
     * Runs from onViewCreated and again from updateRoom, so the selected flag follows the current
     * clientType; updateRoom unregisters the kick listener before calling this.
     */
    private void registerListeners() {
        binding.setClick(this);
        binding.setSelected(clientType == 1);
        NIMChatRoomManager.registerKickChatRoom(this);
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
    }

    /**
     * Viewer exit path used when the chat room becomes invalid; the host id travels under "hostId"
     * to the audience close page.
     */
    public void openHostPage(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("hostId", userId);
        FunctionActivity.start(activity, bundle, LiveCloseAudienceFragment.class.getName());
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same steps as the broadcaster's non-PK close in handleCloseAction, without touching any PK.
     */
    public void openRoomPage(long roomId) {
        Bundle bundle = new Bundle();
        bundle.putLong(ROOM_ID, roomId);
        bundle.putSerializable(RoomInfo.class.getSimpleName(), viewModel.getRoomInfo().getValue());
        FunctionActivity.start(activity, bundle, LiveCloseAnchorFragment.class.getName());
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * A viewer always gets the leave-room text. A broadcaster in PK (position 2, code not 615)
     * gets a surrender prompt, for example closeCount 2 gives "确定认输吗?\n你还有2次认输机会". Any other
     * broadcaster state gets the close-broadcast text.
     */
    public void showConfirmDialog(int closeType) {
        String title = "确认退出直播间吗？";
        if (binding.getSelected()) {
            if (binding.getPosition() == 2 && pkMsgCode != 615) {
                if (pkRoomInfo != null && pkRoomInfo.getCloseCount() >= 1) {
                    title = String.format("确定认输吗?\n你还有%d次认输机会", pkRoomInfo.getCloseCount());
                } else {
                    title = "确定认输吗?";
                }
            } else {
                title = "确认关闭直播吗？";
            }
        }
        // closeType is handed on to DialogActionListener together with this fragment.
        DialogBuilder.newInstance(2)
                .setContent(title)
                .setRightButtonText("确认")
                .setLeftButtonText("取消")
                .setTwoButtonListener(new DialogActionListener(this, closeType))
                .showFrom(requireActivity());
    }

    /**
     * Opens the gift board aimed at the room owner id taken from the arguments.
     */
    public BaseDialogFragment showGiftDialog() {
        return createGiftDialog(userId);
    }

    /**
     * For clientType 2 this clears the new-gift badge and its preference, then shows
     * GiftBoardDialog. When both red and blue ids are non-zero it opens in PK mode
     * (newInstance(-1), send mode 4) with both sides as targets; otherwise it opens in mode 3 with
     * empty targets. The dialog is kept in giftDialog so the receiver observer and onGiftSent can
     * reach it. Other client types get a GiftBoardFragment for the room, which is not kept.
     */
    public BaseDialogFragment createGiftDialog(long to) {
        if (clientType == 2) {
            binding.iconRight.setVisibility(View.GONE);

            Preferences.setValue("show_livegift_new", false);
            if (pkGiftReceiverInfo != null && pkGiftReceiverInfo.getRedId() != 0 && pkGiftReceiverInfo.getBlueId() != 0) {
                giftDialog = GiftBoardDialog.newInstance(-1)
                        .setSendMode(4)
                        .setTargets(pkGiftReceiverInfo.getRedId(), pkGiftReceiverInfo.getBlueId(), pkGiftReceiverInfo.getRedPic(), pkGiftReceiverInfo.getBluePic(), pkGiftReceiverInfo.getRedName(), pkGiftReceiverInfo.getBlueName())
                        .setSelectedTargetId(to)
                        .setSendListener(this);
                giftDialog.show(activity.getSupportFragmentManager());
            } else {
                giftDialog = GiftBoardDialog.newInstance(0)
                        .setSendMode(3)
                        .setTargets(0, 0, "", "", "", "")
                        .setSelectedTargetId(to)
                        .setSendListener(this);
                giftDialog.show(activity.getSupportFragmentManager());
            }
            return giftDialog;
        } else {
            BaseDialogFragment giftBoardFragment = GiftBoardFragment.newInstance(0, roomId);
            giftBoardFragment.show(activity.getSupportFragmentManager());
            return giftBoardFragment;
        }
    }

    /**
     * Use this to create the fragment; onCreate reads every one of these arguments back.
     */
    public static LiveControlBoardFragment newInstance(int clientType, long userId, long roomId, long chatRoomId) {
        LiveControlBoardFragment fragment = new LiveControlBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CLIENT_TYPE, clientType);
        bundle.putLong(USER_ID, userId);
        bundle.putLong(ROOM_ID, roomId);
        bundle.putLong(CHAT_ROOM_ID, chatRoomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cfi_livecontrolhost_msg || i == R.id.cfi_livecontrolaudience_msg) {
            LiveChatInputDialog.showInput(roomId, requireActivity())
                    .setOnMessageSendListener(this);
        } else if (i == R.id.cfi_livecontrol_screenshot) {
            ToastUtils.show("截屏");
        } else if (i == R.id.cfi_pk) {
            // While in PK the PK button becomes a close control: code 615 ends the PK at once, any
            // other code asks first. Outside PK it opens the PK menu.
            if (binding.getPosition() == 2) {
                if (pkMsgCode == 615) {
                    handleCloseAction(1);
                } else {
                    showConfirmDialog(1);
                }
            } else {
                PkMenuFragment.open(activity, roomId);
            }
        } else if (i == R.id.tv_pkend) {
            // The label must hold an integer here; it is the number last written by
            // startCountDown, which is passed on to the random-match dialog.
            int label = Integer.parseInt(binding.label.getText().toString().trim());
            RandomMatchDialog.launch(activity, roomId, label);
        } else if (i == R.id.cfi_livecontrol_more) {
            LiveSettingDialog.launch(activity, settingStatus)
                    .setOnLiveSettingClickListener(this);
        } else if (i == R.id.cfi_livecontrol_gift) {
            showGiftDialog();
        } else if (i == R.id.cfi_livecontrol_close) {
            showConfirmDialog(0);
        } else if (i == R.id.cfi_livecontrol_privateletter || i == R.id.cfi_livecontrol_privateletter_audience) {
            // Private-message buttons open the user card through checkLazyLoad.
            checkLazyLoad();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments is dereferenced directly, so the fragment must be built through
        // newInstance.
        clientType = arguments.getInt(CLIENT_TYPE);
        userId = arguments.getLong(USER_ID);
        roomId = arguments.getLong(ROOM_ID);
        chatRoomId = arguments.getLong(CHAT_ROOM_ID);

        // The ViewModel is scoped to the activity, so room info is shared with the other fragments
        // of the same activity.
        viewModel = ViewModelProviders.of(activity).get(RoomViewModel.class);
        // Registration is paired with the unregister in onDestroy; it delivers the three
        // @Subscribe handlers below.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_controlboard, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared PK LiveData so whatever observes it next starts from the idle state.
        VariablePk.pkCountDownTime.setValue(0L);
        VariablePk.pkRoomInfo.setValue(null);
        VariablePk.pkInfo.setValue(null);
        // The broadcaster reports the end of the broadcast; a viewer reports leaving. This relies
        // on the binding created in onCreateView.
        if (binding.getSelected()) {
            LiveHttpWrapper.liveEnd(roomId, 0);
        } else {
            LiveHttpWrapper.liveExit(roomId);
        }

        NIMChatRoomManager.unRegisterKickChatRoom(this);
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventLiveHeartCheckInfo heartCheckInfo) {
        // Only heartbeat results for this room close it, always as a full close (type 0).
        if (heartCheckInfo.getRoomId() == roomId)
            handleCloseAction(0);
    }

    @Override
    public void onKickOutEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
        FxLog.printLogD("yxchatroom", "chatRoomKickOutEvent.getRoomId()： " + chatRoomKickOutEvent.getRoomId() + "-chatRoomId:" + chatRoomId);
        // Acts only for a viewer, and only for this chat room when its reason is
        // CHAT_ROOM_INVALID. The event id is a String, so the numeric id is compared as text.
        if (chatRoomKickOutEvent.getRoomId().equals(chatRoomId + "") &&
                chatRoomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID
                && !binding.getSelected()) {
            openHostPage(userId);
            // Unregistering right away means later kick events and messages for this instance are
            // ignored while the activity finishes.
            NIMChatRoomManager.unRegisterKickChatRoom(this);
            NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
        }
    }

    @Override
    public void onMsgArrived(int code, String json) {
        // Codes 614, 615, 616 and 652 are stored, and 652 also publishes the refusal. 651 shows an
        // invite to the broadcaster only. Other codes leave pkMsgCode unchanged.
        if (code == 614) {
            pkMsgCode = 614;
        } else if (code == 615) {
            pkMsgCode = 615;
        } else if (code == 616) {
            pkMsgCode = 616;
        } else if (code == 652) {
            pkMsgCode = 652;
            VariablePk.pkInviteRefuseInfo.setValue(new LivePkInviteRefuseInfo(code, json));
        } else if (code == 651 && clientType == 1) {
            PkInviteDialog.showInvite(activity, new LivePkInviteInfo(code, json));
        }
    }

    @Override
    public void onSuccess(String content) {
        // Echoes the sent text into the parent's chat board as a type-603 message built from the
        // current user. With no parent, or a parent of another type, nothing is added.
        // LiveChatEvent reuses this path.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof LiveHostFragment && ((LiveHostFragment) getParentFragment()).chatBoard != null) {
                ((LiveHostFragment) getParentFragment()).chatBoard.addMsg(new LiveChatMsg(603, roomId, userId, User.get().getUserId(), content, User.get().getName(), User.get().getVlevel()));
            } else if (getParentFragment() instanceof LiveAudienceFragment && ((LiveAudienceFragment) getParentFragment()).chatBoardFragment != null) {
                ((LiveAudienceFragment) getParentFragment()).chatBoardFragment.addMsg(new LiveChatMsg(603, roomId, userId, User.get().getUserId(), content, User.get().getName(), User.get().getVlevel()));
            }
        }
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FxLog.printLogD("LiveControlBoardFragment", "clientType:" + clientType);
        // For the broadcaster the saved configuration is applied at start: mirror (type 3) and
        // chat text size (type 6). hostListener may not be set yet, which onSettingChanged
        // tolerates.
        if (clientType == 1 && activity instanceof LiveHostActivity) {
            settingStatus = ((LiveHostActivity) activity).resetConfiguration();
            onSettingChanged(3, settingStatus);
            onSettingChanged(6, settingStatus);
        }
        registerListeners();
        // A viewer sees the new-gift badge until createGiftDialog clears the preference.
        if (clientType != 1 && Preferences.getValue("show_livegift_new", true))
            binding.iconRight.setVisibility(View.VISIBLE);
        // The observer disposes any running countdown first. A value above 0 shows the countdown
        // (position 1), -1 means in PK (position 2), and anything else is idle. For example, 10
        // counts the label down to 0, then writes 0, which returns position 0.
        VariablePk.pkCountDownTime.observe(this, index -> {
            if (countDownDisposable != null && !countDownDisposable.isDisposed())
                countDownDisposable.dispose();
            if (index > 0) {
                binding.setPosition(1);
                startCountDown(index);
            } else if (index == -1) {
                binding.setPosition(2);
            } else {
                binding.setPosition(0);
            }
        });
        // Updates an open gift dialog in place when PK sides appear or disappear, using the same
        // non-zero check as createGiftDialog.
        VariablePk.pkGiftReceiverInfo.observe(this, giftReceiverInfo -> {
            pkGiftReceiverInfo = giftReceiverInfo;
            if (giftDialog != null && giftDialog.isShowing()) {
                if (pkGiftReceiverInfo != null && pkGiftReceiverInfo.getRedId() != 0 && pkGiftReceiverInfo.getBlueId() != 0) {
                    giftDialog.configure(-1, pkGiftReceiverInfo.getRedId(), pkGiftReceiverInfo.getBlueId(), userId, pkGiftReceiverInfo.getRedPic(), pkGiftReceiverInfo.getBluePic(), pkGiftReceiverInfo.getRedName(), pkGiftReceiverInfo.getBlueName());
                } else {
                    giftDialog.configure(0, 0, 0, userId, "", "", "", "");
                }
            }
        });
        VariablePk.pkRoomInfo.observe(this, pkRoomInfo -> this.pkRoomInfo = pkRoomInfo);

        unreadHolder = ChatSessionHolder.getInstance().getContactList();
        // The dot shows only for non-system unread messages: a total of 5 with 5 system messages
        // gives 0, so it stays invisible. The broadcaster uses iconLeft and a viewer uses
        // iconCenter.
        unreadHolder.getUnreadCountLiveData().observe(this, integer -> {
            if (clientType == 1) {
                binding.iconLeft.setVisibility(integer - unreadHolder.getSystemUnread() <= 0 ? View.INVISIBLE : View.VISIBLE);
            } else {
                binding.iconCenter.setVisibility(integer - unreadHolder.getSystemUnread() <= 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    private UserCardDialog chatDialog;

    public void checkLazyLoad() {
        // Any card still showing is dismissed first, so at most one user card is tracked.
        if (chatDialog != null && chatDialog.isShowing()) {
            chatDialog.dismissAllowingStateLoss();
        }
        chatDialog = UserCardDialog.show(activity);
    }

    @Subscribe
    public void onEvent(FinishActivity finishActivity) {
        // Only the FinishLiveActivity code triggers a full close; other codes are ignored.
        if (finishActivity.getCode() == FinishActivity.FinishLiveActivity)
            handleCloseAction(0);
    }

    @Subscribe
    public void onEvent(LiveChatEvent liveChatEvent) {
        this.onSuccess(liveChatEvent.getChatMsg());
    }

    /**
     * Switches this fragment to another room as a viewer: clientType becomes 2, pending chat input
     * is cleared, and listeners are registered again so selected turns false.
     */
    public void updateRoom(long userId, long roomId, long chatRoomId) {
        clientType = 2;
        this.userId = userId;
        this.roomId = roomId;
        this.chatRoomId = chatRoomId;

        LiveChatInputDialog.setPendingContent("");
        NIMChatRoomManager.unRegisterKickChatRoom(this);
        registerListeners();
    }

    @Override
    public void onSettingChanged(int type, LiveSettingStatus status) {
        switch (type) {
            // Type 6 sets the broadcaster's chat text size (14 when small, else 18) and redraws
            // every row.
            case 6:
                if (getParentFragment() != null && getParentFragment() instanceof LiveHostFragment && ((LiveHostFragment) getParentFragment()).chatBoard != null) {
                    ChatMessageAdapter adapter = ((LiveHostFragment) getParentFragment()).chatBoard.chatAdapter;
                    if (adapter != null) {
                        adapter.setTextSize(status.isSmall() ? 14 : 18);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            // Types 1 and 3 forward the mic and mirror flags to the preview listener when one is
            // set.
            case 1:
                if (hostListener != null)
                    hostListener.onMicChanged(status.isMicClosed());
                break;
            case 3:
                if (hostListener != null)
                    hostListener.onCameraChanged(status.isMirrorClosed());
                break;
            // The beauty panel hides the live views while it is open and restores them when it is
            // dismissed.
            case 4:
                BaseDialogFragment dialog = new BeautyDialogFragment();
                dialog.addOnDismissListener(s -> {
                    if (hostControl != null)
                        hostControl.showLiveViews();
                });
                dialog.show(activity.getSupportFragmentManager());
                if (hostControl != null)
                    hostControl.hideLiveViews();
                break;
            // Type 2 asks the preview to stop the broadcast; type 5 lists room administrators.
            case 2:
                if (hostListener != null)
                    hostListener.onLiveStopped();
                break;
            case 5:
                AdministratorListDialog.launch(requireActivity(), roomId);
                break;
            default:
                break;
        }
    }


    @Override
    public void onGiftSent(int targetId, GiftListItem giftData) {
        // A type-2 gift closes the open gift dialog after sending; the per-owner preference flag
        // is then cleared.
        if (giftData.getType() == 2 && giftDialog != null && giftDialog.isShowing())
            giftDialog.dismissAllowingStateLoss();

        Preferences.setValue("show_liveGift_new_" + userId, false);
    }

    @Override
    public void onSend(String content) {

    }

    /**
     * Stored for the setting callbacks, and every use checks it for null.
     */
    public void setHostListener(PreviewStateListener hostListener) {
        this.hostListener = hostListener;
    }

    /**
     * Hides and restores the live views around the beauty panel; it is optional.
     */
    public void setHostControl(VisibilityListener hostControl) {
        this.hostControl = hostControl;
    }
}
