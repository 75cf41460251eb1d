/*
 * Builds the host's live layer from child fragments: header, gift board, chat list and control
 * bar, each created with client type 1 and the ids from the arguments. Every time the view is
 * created, it links the control bar to the preview fragment found in the parent's fl_live_prew. It
 * also links the control bar to itself as the visibility target, so the clear-screen switch
 * toggles this fragment's root. The ids live in the arguments bundle, so they survive recreation.
 */
package com.solvalio.live.host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.R;
import com.solvalio.live.base.chatboard.LiveChatboardFragment;
import com.solvalio.live.binding.LiveRoomBaseBinding;
import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.giftboard.GiftBoardFragment;
import com.solvalio.live.hostboard.HostBoardFragment;
import com.solvotix.common.component.base.BaseFragment;

/**
 * The host's room once live: the room header, gift banners, chat list and control bar (client
 * type 1, the host).
 */
public class LiveHostFragment extends BaseFragment implements VisibilityListener {

    LiveRoomBaseBinding binding;
    long userId;
    long roomId;
    long chatRoomId;
    public LiveChatboardFragment chatBoard;
    LiveControlBoardFragment controlBoard;

    public static LiveHostFragment newInstance(long userId, long roomId, long chatRoomId) {
        LiveHostFragment fragment = new LiveHostFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putLong("roomId", roomId);
        args.putLong("chatRoomId", chatRoomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null, and this line throws, if the fragment was not built by
        // newInstance.
        userId = getArguments().getLong("userId");
        roomId = getArguments().getLong("roomId");
        chatRoomId = getArguments().getLong("chatRoomId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_host, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner is hidden again on every view creation.
        binding.bannerView.setVisibility(View.GONE);
        // After recreation the boards are restored by the child fragment manager; only the
        // listeners, which are not saved, are set again.
        chatBoard = (LiveChatboardFragment) getChildFragmentManager().findFragmentById(R.id.fl_live_chatlistview);
        controlBoard = (LiveControlBoardFragment) getChildFragmentManager().findFragmentById(R.id.fl_live_control);
        // The control bar stands for the whole set, since all four children are added in one
        // transaction.
        boolean restored = controlBoard != null;
        if (!restored) {
            chatBoard = LiveChatboardFragment.newInstance(1, userId, roomId);
            controlBoard = LiveControlBoardFragment.newInstance(1, userId, roomId, chatRoomId);
        }
        // the settings' mic, mirror and camera switches act on the host's stream (its preview layer)
        controlBoard.setHostListener((PreviewStateListener) getParentFragmentManager().findFragmentById(R.id.fl_live_prew));
        controlBoard.setHostControl(this);
        // Asynchronous: the children attach after this method returns, although chatBoard and
        // controlBoard already point at them.
        if (!restored) getChildFragmentManager().beginTransaction()
                .add(R.id.fl_live_head, HostBoardFragment.newInstance(1, roomId))
                .add(R.id.fl_live_gift, GiftBoardFragment.checkLazyLoad())
                .add(R.id.fl_live_chatlistview, chatBoard)
                .add(R.id.fl_live_control, controlBoard)
                .commitAllowingStateLoss();
    }

    @Override
    public void showLiveViews() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLiveViews() {
        // INVISIBLE rather than GONE keeps the root's size and position while it is hidden.
        binding.getRoot().setVisibility(View.INVISIBLE);
    }
}
