package com.solvalio.live.base.chatboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.audience.LiveAudienceFragment;
import com.solvalio.live.base.bean.BaseChatMsg;
import com.solvalio.live.base.bean.LiveChatMsg;
import com.solvalio.live.base.bean.LiveGiftMsg;
import com.solvalio.live.base.bean.LiveHttpSystemMsg;
import com.solvalio.live.base.bean.LivePromptMsg;
import com.solvalio.live.base.bean.LiveSystemMsg;
import com.solvalio.live.base.bean.LiveUserCommonMsg;
import com.solvalio.live.base.bean.LiveUserForbidMsg;
import com.solvalio.live.base.bean.LiveUserMasterMsg;
import com.solvalio.live.binding.LiveChatboardBinding;
import com.solvalio.live.dialog.UserCardDialog;
import com.solvalio.live.host.LiveHostFragment;
import com.solvalio.live.pk.entity.PkEndInfo;
import com.solvalio.live.pk.entity.PkJoinInfo;
import com.solvalio.live.pk.entity.PkPunishmentInfo;
import com.solvalio.live.pk.entity.VariablePk;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.common.component.widget.SmoothScrollLayoutManager;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.LinkedList;

/**
 * @description 直播间聊天面板
 */
public class LiveChatboardFragment extends BaseFragment implements
        ChatMsgReceiver<BaseChatMsg>,
        OnItemClickListener<BaseChatMsg>,
        LiveChatRecyclerview.OnLastItemShowListener,
        View.OnClickListener,
        IYXMsgHolder {
    private LiveChatboardBinding binding;
    private int clientType;
    private long targetUserId;
    private LiveChatRecyclerview chatRecycler;
    public ChatMessageAdapter chatAdapter;
    private long roomId;
    /**
     * Kept in sync with VariablePk.pkRoomId. PK messages 614 to 616 are shown only when their
     * pkroomid equals this.
     */
    private long pkRoomId;
    /**
     * Counts messages that arrived while the list was not following the bottom. It goes back to 0
     * once the list reaches the newest item.
     */
    private int unreadCount;
    private String guideText;
    private Disposable inputTipDisposable;
    private Disposable giftTipDisposable;
    private SmoothScrollLayoutManager layoutManager;

    private void initChatList() {
        // One list instance is shared by the adapter and the recycler view. Replacing it on only
        // one side would make them disagree.
        LinkedList<BaseChatMsg> list = new LinkedList<BaseChatMsg>();
        chatAdapter = new ChatMessageAdapter(list);
        chatAdapter.setOnItemClickListener(this);
        layoutManager = new SmoothScrollLayoutManager(activity, RecyclerView.VERTICAL, false);
        chatRecycler.setLayoutManager(layoutManager);
        chatRecycler.setMsgList(list);
        chatRecycler.setOnLastItemShowState(this);
        chatRecycler.setAdapter(chatAdapter);

        // Offline messages and guide prompts start 200 ms after the list is set up.
        startDelayed(() -> {
                    // 加载离线消息
                    loadOfflineMsgs();
                    // 显示引导条
                    showGuidePrompts();
                }
        , 200L);
    }

    public static LiveChatboardFragment newInstance(int clientType, long userId, long roomid) {
        LiveChatboardFragment fragment = new LiveChatboardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("clientType", clientType);
        bundle.putLong("userId", userId);
        bundle.putLong("roomId", roomid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openUserProfile(long uid, long adminId){
        // Card mode is 0 for your own card, 1 when the current user is the given adminId, and 3
        // otherwise.
        if (uid == User.get().getUserId()){
            // 打开自己的名片
            UserCardDialog.showDialog(activity, uid, 0);
        }else if (adminId == User.get().getUserId()){
            // 打开房管对普通用户的名片
            UserCardDialog.showDialog(activity, uid, 1);
        }else {
            // 打开游客名片
            UserCardDialog.showDialog(activity, uid, 3);
        }
    }
    // 发送进房消息
    private void sendEnterMsg() {
        // No local entry message is added when the current user is targetUserId. Other users'
        // entries come through code 601 in onMsgArrived.
        if (targetUserId != User.get().getUserId()){
            chatRecycler.addMsg(new LiveUserCommonMsg(601, roomId, targetUserId,
                    User.get().getUserId(), User.get().getName(), User.get().getVlevel()));
        }
    }

    // 加载离线消息
    private void loadOfflineMsgs() {
        LiveHttpWrapper.GetOfflineMsg(roomId).as(RxLife.as(this))
                .subscribe((list) -> {
                            if (list != null && list.size() > 0) {
                                // If the room was switched before this response arrived, the whole
                                // result is dropped, with no notice and no entry message.
                                if (roomId != list.get(0).getRoomid()){
                                    return;
                                }else {
                                    // 重新计算下滚动动画时间，在离线消息少的时候滚动稍慢，
                                    if (list.size() > 5){
                                        // For a burst of more than 5 messages, scrolling is fast
                                        // at 220 for 500 ms and then returns to 460.
                                        setScrollDuration(220);
                                        startDelayed(()-> setScrollDuration(460), 500);
                                    }else {
                                        setScrollDuration(460);
                                    }
                                    // 添加系统消息
                                    addSystemNotice();
                                    for (BaseChatMsg item : list) {
                                        // 离线消息统一按聊天消息的code显示
                                        item.setCode(603);
                                        addMsg(item);
                                    }
                                    // 加载完成后发送进房消息
                                    sendEnterMsg();
                                }
                            } else {
                                // 添加系统消息
                                addSystemNotice();
                                // 发送进房消息
                                sendEnterMsg();
                            }
                        }
                        , new OfflineLoadErrorHandler(this));
    }

    private void addSystemNotice() {
        chatRecycler.addMsg(new LiveSystemMsg(guideText));
    }

    /**
     * @description 显示文字引导
     */
    private void showGuidePrompts() {
        // 主播端不显示文字引导
        if (getParentFragment() instanceof LiveHostFragment){
            return;
        }
        // Hides the prompt and cancels pending timers first, so calling this again from switchRoom
        // does not stack up guides.
        binding.promptBinding.titleView.setVisibility(View.GONE);
        if (inputTipDisposable != null && !inputTipDisposable.isDisposed()){
            inputTipDisposable.dispose();
        }
        if (giftTipDisposable != null && !giftTipDisposable.isDisposed()){
            giftTipDisposable.dispose();
        }
        // The preference is checked before scheduling and again inside each delay, since it can
        // change while waiting. The input guide appears after 5 s, stays 3 s, then is added as a
        // 1602 chat item.
        if (Preferences.getValue("show_liveinput_new", true)) {
            inputTipDisposable = startDelayed(() -> {
                if (Preferences.getValue("show_liveinput_new", true)){
                    binding.promptBinding.titleView.setTag(1602);
                    binding.promptBinding.titleView.setText("主播邀请你跟Ta聊天");
                    binding.promptBinding.titleView.setVisibility(View.VISIBLE);
                    binding.promptBinding.titleView.setOnClickListener(this);
                    inputTipDisposable = startDelayed(() -> {
                        binding.promptBinding.titleView.setVisibility(View.GONE);
                        if (Preferences.getValue("show_liveinput_new", true)){
                            addMsg(new LivePromptMsg(1602, "主播邀请你跟Ta聊天"));
                        }
                    }, 3000);
                }
            }, 5000L);
        }
        // Both values are seconds and parseInt throws on non-numeric config. With the defaults,
        // the gift tip appears after 60000 ms and stays 5000 ms.
        int giftTimeOut = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1081", "60"));
        int cancelTime = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1082", "5"));
        // The gift guide preference is keyed per targetUserId, unlike the input guide preference.
        if (Preferences.getValue("show_liveGift_new_" + targetUserId, true)) {
            giftTipDisposable = startDelayed(() -> {
                if (Preferences.getValue("show_liveGift_new_" + targetUserId, true)){
                    binding.promptBinding.titleView.setTag(1601);
                    binding.promptBinding.titleView.setText("看了这么久，想要认识Ta就送个礼物\n支持吧～");
                    binding.promptBinding.titleView.setVisibility(View.VISIBLE);
                    binding.promptBinding.titleView.setOnClickListener(this);
                    giftTipDisposable = startDelayed(() -> {
                        binding.promptBinding.titleView.setVisibility(View.GONE);
                        if (Preferences.getValue("show_liveGift_new_" + targetUserId, true)){
                            addMsg(new LivePromptMsg(1601, "看了这么久，想要认识Ta就送个礼物支持吧～"));
                        }
                    }, cancelTime*1000);
                }
            }, giftTimeOut*1000);
        }
    }

    @Override
    public void onShowStateChanged(int state) {
        // State 1 arrives once per message that did not scroll the list, so the count grows by one
        // each time.
        if (state == 1){
            unreadCount ++;
            binding.hintText.setText(unreadCount + "条新消息");
            binding.hintText.setVisibility(View.VISIBLE);
        }else {
            unreadCount = 0;
            binding.hintText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_chatboardlist_more) {
            // 发出收取消息的懂作
            unreadCount = 0;
            binding.hintText.setVisibility(View.INVISIBLE);
            LiveChatRecyclerview recyclerview = chatRecycler;
            if (recyclerview != null && recyclerview.getDataCount() > 0)
                recyclerview.scrollToPosition(recyclerview.getDataCount() - 1);
        } else if (viewId == R.id.layout_guide_prompt) {
            // The tag and the click listener are set together in showGuidePrompts, so a click
            // always finds an Integer tag.
            if ((Integer) binding.promptBinding.titleView.getTag() == 1602) {
                LiveChatInputDialog.showInput(roomId, requireActivity());
            } else if ((Integer) binding.promptBinding.titleView.getTag() == 1601 && getParentFragment() instanceof LiveAudienceFragment) {
                ((LiveAudienceFragment) getParentFragment()).showPanel();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments come from newInstance. Creating the fragment any other way leaves the
        // Bundle null and this line throws.
        clientType = bundle.getInt("clientType");
        targetUserId = bundle.getLong("userId");
        roomId = bundle.getLong("roomId");
        guideText = JavaGlobalConfig.getInstance().getConfig("m1091", "星语倡导绿色直播，对直播内容24小时在线巡查。严禁出现任何传播违法、违规、低俗、暴力等不良信息的行为。");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_chatboard, container, false);
        this.chatRecycler = binding.chatBoardList;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
    }

    @Override
    public void onMsgArrived(int code, String data) {
        switch (code) {
            case 601: {
                LiveUserCommonMsg msg = new LiveUserCommonMsg(code, data);
                // Your own entry messages are skipped here because sendEnterMsg adds one locally.
                if (roomId == msg.getRoomid() && msg.getFrom() != User.get().getUserId()) {
                    addMsg(msg);
                }
                break;
            }

            case 603: {
                LiveChatMsg msg = new LiveChatMsg(code, data);
                if (roomId == msg.getRoomid() && msg.getFrom() != User.get().getUserId()) {
                    addMsg(msg);
                }
                break;
            }

            case 604: {
                LiveUserCommonMsg msg = new LiveUserCommonMsg(code, data);
                if (roomId == msg.getRoomid()) {
                    addMsg(msg);
                }
                break;
            }

            case 605: {

                LiveGiftMsg msg = new LiveGiftMsg(code, data);
                if (roomId == msg.getRoomid()) {
                    addMsg(msg);
                }
                break;
            }

            case 607:
            case 608: {
                LiveUserForbidMsg msg = new LiveUserForbidMsg(code, data);
                // Ban and unban messages are shown only to the users involved, and only for this
                // room.
                if ((msg.getUid() == User.get().getUserId() || msg.getFrom() == User.get().getUserId() ||
                        msg.getTo() == User.get().getUserId()) && roomId == msg.getRoomid()) {
                    addMsg(msg);
                }
                break;
            }

            case 609: {
                LiveUserMasterMsg msg = new LiveUserMasterMsg(code, data);
                if ((msg.getUid() == User.get().getUserId() || msg.getAdminuid() == User.get().getUserId()) &&
                        roomId == msg.getRoomid()) {
                    addMsg(msg);
                }
                break;
            }

            case 610: {
                LiveUserMasterMsg msg = new LiveUserMasterMsg(code, data);
                if (roomId == msg.getRoomid() && msg.getUid() == User.get().getUserId()) {
                    ToastUtils2.showShortToast("你已解除了" + msg.getExtend().getAdminname() + "的管理员");
                }
                break;
            }

            case 614: {
                PkJoinInfo msg = PkJoinInfo.obtain(code, data);
                if (msg.getCode() != -1 && roomId == msg.getRoomid() && pkRoomId == msg.getPkroomid() && msg.getUid() == User.get().getUserId()) {
                    addMsg(new LiveSystemMsg("恭喜!已成功与" + msg.getExtend().getPkName() + "配对,准备开战吧!"));
                }
                break;
            }
            case 615: {
                PkPunishmentInfo msg = PkPunishmentInfo.obtain(code, data);
                if (msg.getCode() != -1 && roomId == msg.getRoomid() && pkRoomId == msg.getPkroomid()) {
                    showPkResult(615, msg.getExtend().getWinid(),
                            msg.getUid(), msg.getPkid(), 0);
                }
                break;
            }
            case 616: {
                PkEndInfo msg = PkEndInfo.obtain(code, data);
                if (msg.getCode() != -1 && roomId == msg.getRoomid() && pkRoomId == msg.getPkroomid()) {
                    showPkResult(616, msg.getExtend().getWinid(),
                            msg.getUid(), msg.getPkid(), msg.getExtend().getEndType());
                }
                break;
            }

            case 621:
                LiveHttpSystemMsg msg = new LiveHttpSystemMsg(code, data);
                if (roomId == msg.getRoomid()){
                    addMsg(msg);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // The observer is bound to this fragment's lifecycle.
        VariablePk.pkRoomId.observe(this, (pkRoomId) -> this.pkRoomId = pkRoomId);
        // 初始化列表
        initChatList();
        // Registration happens after initChatList, so messages that arrive already have a list to
        // go into.
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
    }

    public void switchRoom(long roomId, long targetUserId) {
        // The list is cleared before roomId changes. An offline response still in flight for the
        // old room then fails the roomId check.
        chatRecycler.clearMsgs();
        this.roomId = roomId;
        this.targetUserId = targetUserId;
        loadOfflineMsgs();
        showGuidePrompts();
    }

    /**
     * Same ending as a successful load, so the notice and the entry message appear either way.
     */
    public void onOfflineLoadError(ErrorInfo errorInfo) throws Exception {
        // 添加系统消息
        addSystemNotice();
        // 发送进房消息
        sendEnterMsg();
    }

    private  void setScrollDuration(float duraiton){
        if(layoutManager != null){
           layoutManager.setScrollDuration(duraiton);
        }
    }

    public void addMsg(BaseChatMsg msg) {
        // A message that arrives before the list is ready is not shown, but the unban toast below
        // still fires.
        if (chatRecycler != null && chatRecycler.getAdapter() != null){
            chatRecycler.addMsg(msg);
        }
        if (msg.code == 608 && ((LiveUserForbidMsg)msg).getTo() == User.get().getUserId()){
            ToastUtils2.showShortToast("你已被取消禁言");
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, BaseChatMsg data, int index) {
        switch (data.getCode()){
            case 603:
                LiveChatMsg msg = (LiveChatMsg) data;
                openUserProfile(msg.getFrom(), msg.getUid());
                break;
            case 604:
            case 601:
                LiveUserCommonMsg commonMsg = (LiveUserCommonMsg) data;
                openUserProfile(commonMsg.getFrom(), commonMsg.getUid());
                break;
            case 605:
                LiveGiftMsg giftMsg = (LiveGiftMsg) data;
                openUserProfile(giftMsg.getFrom(), giftMsg.getUid());
                break;
            case 1601:
                if (getParentFragment() instanceof LiveAudienceFragment) {
                    ((LiveAudienceFragment) getParentFragment()).showPanel();
                }
                break;
            case 1602:
                LiveChatInputDialog.showInput(roomId, requireActivity());
                break;
        }
    }

    private void showPkResult(int type, long resultId, long targetId, long pkId, int endType) {
        // Only code 615, or 616 with endType 1, shows a result. resultId 0 means a draw, targetId
        // means a win, pkId means a loss, and any other value adds nothing.
        if (type == 615 || (type == 616 && endType == 1)) {
            if (resultId == 0) {
                // 平局
                addMsg(new LiveSystemMsg("你的队伍与对方打成平手,本局双方都不需要接受惩罚哦~"));
            } else if (resultId == targetId) {
                // 胜利
                addMsg(new LiveSystemMsg("感谢大家的支持,我们赢得了本局比赛胜利!一起来庆祝吧!"));
            } else if (resultId == pkId) {
                // 失败
                addMsg(new LiveSystemMsg("你的队伍失败了,别气馁!一起为主播加油打气!"));
            }
        }
    }

}
