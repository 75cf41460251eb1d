/*
 * Drives the host information bar of a live room: host card, audience avatars, viewer count, a
 * rank notice with a flipping rank number and marquee, and either an elapsed-time display or a
 * delayed follow prompt. All data comes from the activity-scoped RoomViewModel. setupObservers
 * binds its LiveData to the layout, calls refresh and registers for dispatcher messages.
 * switchRoom stops the timers and drops the adapter, then runs setupObservers again for the new
 * room. Incoming messages only schedule reloads through debounced timers, and the results come
 * back through the same observers.
 */
package com.solvalio.live.hostboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.R;
import com.solvalio.live.base.bean.RankUpdateMsg;
import com.solvalio.live.binding.RoomItemBinding;
import com.solvalio.live.contribution.ContributionFragment;
import com.solvalio.live.dialog.AudienceListDialog;
import com.solvalio.live.dialog.FollowDialog;
import com.solvalio.live.dialog.UserCardDialog;
import com.solvalio.live.dialog.WebDialog;
import com.solvalio.live.entity.Audience;
import com.solvalio.live.entity.GetActiveNotice;
import com.solvalio.live.entity.RoomInfo;
import com.solvalio.live.room.RoomViewModel;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.base.view.MarqueeTextView;
import com.solvotix.common.component.base.view.RecyclerViewLinearLayoutManager;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.StringUtils;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

/**
 * 直播间主播信息展示。
 */
public class HostBoardFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener<Audience>
        , IYXMsgHolder, MarqueeTextView.OnScrollStatusListener {

    /**
     * Selects behaviour across the fragment. Value 1 sets muted and changes user-card modes, value
     * 2 enables the follow prompt, and switchRoom forces 2.
     */
    private int clientType;
    private long roomId;
    private RoomViewModel viewModel;
    private AudienceAdapter adapter;
    private RoomItemBinding binding;
    private RoomInfo roomInfo;
    /**
     * Pending delayed audience reload; while it reports not disposed, further triggering messages
     * are ignored.
     */
    private Disposable audienceTimer;
    /**
     * Pending delayed rank reload, with the same not-disposed guard as audienceTimer.
     */
    private Disposable rankTimer;
    protected Disposable countdownTimer;

    /**
     * Marquee round duration in seconds. Defaults to 5, is replaced by the config value in
     * onCreate, and is multiplied by 1000 in updateNotice.
     */
    private int noticeScrollSeconds = 5;


    /**
     * Elapsed time written by the countdown timer, in milliseconds; cancelCountdown resets it to
     * 0.
     */
    protected long countdownMillis;
    /**
     * Read once in onCreate and copied into the binding's selected flag. When true, updateNotice
     * never makes the marquee visible.
     */
    private boolean channelChecking;
    /**
     * Delayed follow prompt; disposed when room info says the host is already followed, and on
     * switchRoom.
     */
    private Disposable focusPromptTimer;

    /**
     * The Bundle keys written here are the ones onCreate reads back; onCreate expects these
     * arguments to be present.
     */
    public static HostBoardFragment newInstance(int clientType, long roomId) {
        HostBoardFragment fragment = new HostBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("clientType", clientType);
        bundle.putLong("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.channelChecking = JavaGlobalConfig.getInstance().isChannelChecking();
        Bundle arguments = getArguments();
        clientType = arguments.getInt("clientType");
        roomId = arguments.getLong("roomId");
        // Scoped to the hosting activity, so anything else in that activity asking for
        // RoomViewModel gets this same instance.
        viewModel = ViewModelProviders.of(activity).get(RoomViewModel.class);
        // The config value is parsed as an int with the string "5" as fallback; Integer.parseInt
        // throws on text that is not a number.
        noticeScrollSeconds = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1088", 5 + ""));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_hostboard, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
        // Stops the countdown and both reload timers so their callbacks stop touching the binding.
        cancelCountdown();
        cancelAudienceRefresh();
        cancelRankRefresh();
    }


    @Override
    public void onMsgArrived(int msgType, String msg) {
        // Types 601, 602 and 605 all just schedule one audience reload. Type 619 schedules a rank
        // reload only when its roomid matches this room, so updates for other rooms are dropped.
        switch (msgType) {
            case 601:
            case 602:
            case 605: {
                startAudienceRefresh();
                break;
            }
            case 619: {
                RankUpdateMsg rankUpdateMsg = new RankUpdateMsg(msgType, msg);
                if (rankUpdateMsg.getRoomid() != roomId) {
                    break;
                }
                startRankRefresh();
                break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupObservers();
    }

    public void switchRoom(long roomId) {
        // Switching always enters clientType 2 mode, so the new room gets the follow prompt rather
        // than the elapsed-time display.
        clientType = 2;
        this.roomId = roomId;
        // Unregistered here because setupObservers registers again at its end.
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
        cancelCountdown();
        cancelAudienceRefresh();
        cancelRankRefresh();
        if(focusPromptTimer!=null && !focusPromptTimer.isDisposed()) {
            focusPromptTimer.dispose();
        }
        // The list is cleared in place and the old adapter is notified before it is dropped, so
        // the avatars empty at once. The next audience emission then builds a new adapter around
        // the list value.
        if (viewModel.getAudienceList().getValue() != null) {
            viewModel.getAudienceList().getValue().clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        adapter = null;
        setupObservers();
    }

    @Override
    public void onClick(View view) {
        // Room info arrives asynchronously; every branch except the rank one needs it, so taps
        // before it loads do nothing.
        int id = view.getId();
        if (id == R.id.civ_live_hostboard_head) {//房主头像
            if (roomInfo == null) {
                return;
            }
            // clientType 1 opens the host card with mode 0; any other value uses mode 3.
            if (clientType == 1) {
                UserCardDialog.showDialog(activity, roomInfo.getUserId(), 0);
            } else {
                UserCardDialog.showDialog(activity, roomInfo.getUserId(), 3);
            }
        } else if (id == R.id.tv_live_hostboard_contribiution) {//贡献按钮
            if (roomInfo == null) {
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putLong("toUserId",roomInfo.getUserId());
            FunctionActivity.start(activity,bundle,ContributionFragment.class.getName());
        } else if (id == R.id.cfi_live_hostboard_audiences) {//观众按钮
            if (roomInfo == null) {
                return;
            }
            AudienceListDialog.launch(activity,roomId,roomInfo.getUserId());
        } else if (id == R.id.iv_hostboard_facous) {//关注按钮
            if (roomInfo == null) {
                return;
            }
            followUser(roomInfo.getUserId());
        } else if (id == R.id.nf_periodrank_current || id == R.id.mt_periodrank_gap || id == R.id.tv_periodrank_before) {//时段明星展示
            if (viewModel.getActiveNotice() == null || viewModel.getActiveNotice().getValue() == null) {
                return;
            }
            if (roomInfo == null) {
                return;
            }
            WebDialog.show2(requireActivity(),viewModel.getActiveNotice().getValue().getRankUrl(),roomInfo.getUserId());
        }
    }

    /**
     * Runs in this order: set the room id, attach observers, call refresh, then register for
     * dispatcher messages last.
     */
    private void setupObservers() {
        viewModel.setRoomId(roomId);
        binding.setMuted(clientType == 1);
        binding.setSelected(channelChecking);
        // The first emission creates the layout manager and an adapter around the LiveData's
        // current list. Later emissions only call notifyDataSetChanged on that adapter, which
        // keeps the list it was given at creation.
        viewModel.getAudienceList().observe(this, n -> {
            if (adapter == null) {
                RecyclerViewLinearLayoutManager layoutManager = new RecyclerViewLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                binding.listView.setLayoutManager(layoutManager);
                adapter = new AudienceAdapter(viewModel.getAudienceList().getValue());
                adapter.setOnItemClickListener(this);
                binding.listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getTopAudience().observe(this, n -> {
            // Viewer count label; for example, totalCount 128 gives "128人".
            binding.tagText.setText(String.format("%d人", n.getTotalCount()));
        });
        viewModel.getRoomInfo().observe(this, n -> {
            // A null room info is treated as fatal: a toast is shown and the activity is closed.
            if (n == null) {
                ToastUtils2.showShortToast("获取房间信息失败");
                activity.finish();
                return;
            }
            this.roomInfo = n;
            binding.setRoomInfo(roomInfo);
            // The room name is trimmed and passed to StringUtils.handleText with 10 and false.
            binding.distanceText.setText(StringUtils.handleText(roomInfo.getName().trim(),10,false));
            //观看
            if (clientType == 2) {
                // If the host is not yet followed, a prompt is scheduled after 3*60000 = 180000
                // ms. Any earlier timer is disposed first, so each emission restarts the wait. The
                // check inside reads n, the same object as roomInfo, so a follow applied through
                // Variable.liveFollowWho before the delay ends stops the dialog.
                if(roomInfo.getIsFocus() == 0) {
                    if(focusPromptTimer !=null && !focusPromptTimer.isDisposed()) {
                        focusPromptTimer.dispose();
                    }
                    focusPromptTimer=startDelayed(()->{
                        // 如果3分钟后仍然没有关注则弹出关注框
                        if(n.getIsFocus() == 0) {
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("roomInfo",roomInfo);
                            FollowDialog.launch(activity,bundle);
                        }
                    },3*60000L);
                } else {
                    if (focusPromptTimer != null && !focusPromptTimer.isDisposed()) {
                        focusPromptTimer.dispose();
                    }
                }
            } else {
                // Any clientType other than 2 starts the elapsed-time display when room info
                // arrives.
                startCountdown();
            }
        });
        viewModel.getActiveNotice().observe(this, n -> {
            // With no notice, the marquee is hidden and the rank mode is set to 0.
            if (n == null) {
                binding.setRank(0);
                binding.titleText.setVisibility(View.GONE);
                return;
            }
            updateNotice(n);
        });
        // Keeps the follow flag on roomInfo in step with changes posted to Variable.liveFollowWho
        // for this host's user id.
        Variable.liveFollowWho.observe(this, followWho -> {
            if (roomInfo != null && followWho.getUserId() == roomInfo.getUserId()) {
                roomInfo.setIsFocus(followWho.getIsfcous());
            }
        });
        viewModel.refresh();
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
    }


    /**
     * Setting the rank number to -1 makes the next positive rank in updateNotice take the
     * set-directly path instead of flipping.
     */
    private void resetNoticeView() {
        binding.setRank(0);
        binding.numberFlipView.setNumber(-1);
        binding.titleText.setVisibility(View.GONE);
    }

    /**
     * Debounce: the first trigger schedules a reload 2000 ms later, and triggers are dropped while
     * that timer is not disposed, so a burst of messages gives one reload.
     */
    private void startAudienceRefresh() {
        if (audienceTimer != null && !audienceTimer.isDisposed()) {
            return;
        }
        audienceTimer = startDelayed(() -> {
            viewModel.reloadAudience();
        }, 2000L);
    }

    private void cancelAudienceRefresh() {
        if (audienceTimer != null && !audienceTimer.isDisposed()) {
            audienceTimer.dispose();
            audienceTimer = null;
        }
    }

    /**
     * Unlike the audience refresh, this loads once immediately and once more 2000 ms later.
     * Triggers are ignored while the delayed load is pending.
     */
    private void startRankRefresh() {
        if (rankTimer != null && !rankTimer.isDisposed()) {
            return;
        }
        viewModel.loadActiveNotice();
        rankTimer = startDelayed(() -> {
            viewModel.loadActiveNotice();
        }, 2000L);
    }

    private void cancelRankRefresh() {
        if (rankTimer != null && !rankTimer.isDisposed()) {
            rankTimer.dispose();
            rankTimer = null;
        }
        // Runs even when no timer was pending, so every cancel also clears the notice view.
        resetNoticeView();
    }

    public void onBegin() {

    }

    @Override
    public void onEnd() {
        // Hides the marquee when it reports onEnd through the scroll status listener.
        binding.titleText.setVisibility(View.GONE);
    }

    private void cancelCountdown() {
        if (countdownTimer == null || countdownTimer.isDisposed()) {
            return;
        }
        // Zeroed so a later countdown start does not begin from a stale value.
        countdownMillis = 0;
        countdownTimer.dispose();
        countdownTimer = null;
    }

    private void startCountdown() {
        // Each emitted value i is stored as i * 1000 ms and passed to
        // TimeHelper.getTimeStrHaveHour; for example, i = 3725 gives 3725000.
        countdownTimer = startInterval(i -> {
            countdownMillis = i * 1000L;
            binding.rankText.setText(TimeHelper.getTimeStrHaveHour(countdownMillis));
        }, 0L, 1000L);
    }

    private void updateNotice(GetActiveNotice n) {
        // Scroll settings are reapplied on every notice. Both branches use a 3000 ms first delay
        // and differ only in scroll mode, chosen by the selected flag that setupObservers copies
        // from channelChecking.
        binding.titleText.setOnScrollStatusListener(this);
        binding.titleText.setRndDuration(noticeScrollSeconds * 1000);
        if (binding.isSelected()) {
            binding.titleText.setScrollFirstDelay(3000);
            binding.titleText.setScrollMode(100);
        } else {
            binding.titleText.setScrollFirstDelay(3000);
            binding.titleText.setScrollMode(101);
        }

        if (n.getCurrentFlag() == 1) {//表示当前时段明星榜的用户信息
            if (n.getCharmUserInfo() != null) { //主播自己正常上榜
                binding.setRank(1);
                binding.titleText.setText(n.getCharmUserInfo().getAlertText());
                // Read before any update so the new rank can be compared with what is on screen.
                int currentRank = (int) binding.numberFlipView.getNumber();//当前显示的排名
                int rank = n.getCharmUserInfo().getRank();//最新的排名
                if (binding.isSelected()) {
                    // The marquee is started only when channelChecking is false and the marquee is
                    // not already visible. The non-selected branch also requires the rank to have
                    // changed.
                    if (!channelChecking && binding.titleText.getVisibility() != View.VISIBLE) {
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.titleText.startScroll();
                    }
                } else {
                    if (currentRank != rank && !channelChecking && binding.titleText.getVisibility() != View.VISIBLE) {
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.titleText.startScroll();
                    }
                }
                // For a positive rank, a first display (current 0 or -1) sets the prefix, postfix
                // and number directly. Otherwise 5 to 3 flips with direction 0, 3 to 5 flips with
                // direction 1, and equal ranks leave the view unchanged.
                if (rank > 0) {
                    if (currentRank <= 0) {
                        binding.numberFlipView.setPrefixString("时段明星榜第");
                        binding.numberFlipView.setPostfixString("名");
                        binding.numberFlipView.setNumber(rank);
                    } else {
                        if (currentRank > rank) {//排名提升
                            binding.numberFlipView.setDirection(0);
                            binding.numberFlipView.setPreviousAndNumber(rank);
                            binding.numberFlipView.flip();
                        } else if (currentRank < rank) {//排名下降
                            binding.numberFlipView.setDirection(1);
                            binding.numberFlipView.setPreviousAndNumber(rank);
                            binding.numberFlipView.flip();
                        }
                    }
                } else {
                    // A zero or negative rank switches to the 未上榜 prefix with no postfix but still
                    // stores the rank, so a later positive rank takes the set-directly path.
                    binding.numberFlipView.setPrefixString("未上榜");
                    binding.numberFlipView.setPostfixString("");
                    binding.numberFlipView.setNumber(rank);
                }
            } else {
                binding.setRank(0);
                binding.titleText.setVisibility(View.GONE);
            }
        } else if (n.getCurrentFlag() == 0) {//上个时间明星榜特殊处理
            binding.setRank(2);
            binding.titleText.setVisibility(View.GONE);
            binding.levelText.setText("上时段明星榜top10主播");
        } else {
            binding.setRank(0);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Audience item, int position) {
        // Tapping the current user's own avatar takes priority over clientType when choosing the
        // card mode.
        if (User.get().getUserId() == item.getUserid()) {
            UserCardDialog.showDialog(activity,item.getUserid(), 0);
        } else if (clientType == 1) {
            UserCardDialog.showDialog(activity,item.getUserid(), 1);
        } else {
            UserCardDialog.showDialog(activity,item.getUserid(), 3);
        }
    }

    private void followUser(long userId) {
        // On success, the cached contact list marks the user as followed and a toast confirms.
        // Errors go to ErrorConsumer, and RxLife ties the subscription to this fragment's
        // lifecycle.
        HttpCommonWrapper.addFollow(userId, 4)
                .as(RxLife.as(this))
                .subscribe(result -> {
                    ChatSessionHolder.getInstance().getContactList().updateFollow(userId, true);
                    ToastUtils2.showShortToast("关注成功");
                }, ErrorConsumer.INSTANCE);
    }

}
