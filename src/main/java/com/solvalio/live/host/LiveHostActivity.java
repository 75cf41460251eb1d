/*
 * Runs the start-live flow in two stages, tied together by LiveStartViewModel. On first creation
 * the cover fragment goes into fl_live_other. When the view model's start info arrives,
 * onLiveStarted adds the preview, replaces the cover with the live board and adds the special gift
 * layer. It then enters the chat room and starts the host heartbeat. The heartbeat's live state
 * follows onStart and onStop, and onDestroy releases only what a start actually set up. startInfo
 * also guards onLiveStarted so it acts once per instance.
 */
package com.solvalio.live.host;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.GsonUtils;
import com.solvalio.live.R;
import com.solvalio.live.binding.LiveBottomBinding;
import com.solvalio.live.entity.LiveInfo;
import com.solvalio.live.entity.LiveSettingStatus;
import com.solvalio.live.entity.LiveStartInfo;
import com.solvalio.live.gift.SpecialGiftFragment;
import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.solvotix.common.component.nim.NIMHeartManager;
import com.solvotix.common.component.util.JavaGlobalConfig;

/**
 * The host's screen: the cover page first; once the server has started the live, the room's
 * boards, and the host joins the room's chat room.
 */
public class LiveHostActivity extends MobileActivity {

    LiveBottomBinding binding;
    LiveStartViewModel viewModel;
    /**
     * Null until the first start info arrives. A non-null value tells onDestroy there is a
     * heartbeat to release.
     */
    LiveStartInfo startInfo;
    /**
     * Set by ChatRoomEnterCallback once the host is in the chat room.
     */
    public boolean chatRoomJoined;

    public static void start(FragmentActivity activity, LiveInfo liveInfo) {
        Intent intent = new Intent(activity, LiveHostActivity.class);
        // LiveInfo travels as a Parcelable extra under "liveInfo", the key onCreate reads back.
        intent.putExtra("liveInfo", liveInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_host);
        viewModel = ViewModelProviders.of(this).get(LiveStartViewModel.class);
        // Observed with this activity as owner. After recreation, a start info the view model
        // still holds is delivered again once the activity is started, which resumes the live.
        viewModel.getLiveStartInfo().observe(this, this::onLiveStarted);
        // Only on first creation. After recreation, the fragment manager restores whatever sat in
        // fl_live_other.
        if (savedInstanceState == null) {
            LiveInfo liveInfo = getIntent().getParcelableExtra("liveInfo");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_live_other, LiveCoverFragment.newInstance(liveInfo))
                    .commitNow();
        }
    }

    /**
     * The server has opened the room: the cover page gives way to the room's boards.
     */
    void onLiveStarted(LiveStartInfo info) {
        // Drops null and any later value, so a re-delivery never re-adds fragments or rejoins the
        // chat room.
        if (info == null || startInfo != null) return;
        startInfo = info;
        // After recreation the boards are restored by the fragment manager; the chat room and
        // heartbeat were released by the previous instance's onDestroy, so they start again below.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_live_prew) == null) {
            // Runs the change at once and does not throw if state has already been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_live_prew, LiveHostPrewFragment.newInstance(info))
                    .replace(R.id.fl_live_other, LiveHostFragment.newInstance(info.getUserId(), info.getRoomid(), info.getChatroomid()))
                    .add(R.id.fl_live_special_gift, SpecialGiftFragment.newInstance(info.getRoomid(), info.getUserId()))
                    .commitNowAllowingStateLoss();
        }
        // The callback gets the room id and sets chatRoomJoined once entry succeeds. onDestroy
        // checks that flag before leaving.
        NIMChatRoomManager.enterChatRoom(info.getChatroomid(), new ChatRoomEnterCallback(this, info.getRoomid()));
        NIMHeartManager.startLiveHostHeart(info.getRoomid(), info.getUserId());
    }

    /**
     * The host's saved live settings (camera, mic, mirror, font size), or the defaults.
     */
    public LiveSettingStatus resetConfiguration() {
        String json = JavaGlobalConfig.getInstance().getLiveSetting();
        // Null or empty saved text yields a fresh LiveSettingStatus instead of being parsed.
        if (TextUtils.isEmpty(json)) return new LiveSettingStatus();
        return GsonUtils.fromJson(json, LiveSettingStatus.class);
    }

    /** In front again: the host's heartbeat carries live state 1, and the audience's background cover goes (613). */
    @Override
    protected void onStart() {
        super.onStart();
        NIMHeartManager.syncHostLiveState(1);
    }

    /** In the background: the host's heartbeat carries live state 2 (suspended), which the audience sees as the 613 cover. */
    @Override
    protected void onStop() {
        super.onStop();
        NIMHeartManager.syncHostLiveState(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded by startInfo because the heartbeat starts only in onLiveStarted. A host who
        // leaves from the cover page never had one.
        if (startInfo != null) NIMHeartManager.disposeLiveHostHeart();
        // Both conditions must hold, since the host may have started without the chat room entry
        // having succeeded.
        if (startInfo != null && chatRoomJoined) {
            NIMChatRoomManager.exitChatRoom(startInfo.getChatroomid());
        }
    }
}
