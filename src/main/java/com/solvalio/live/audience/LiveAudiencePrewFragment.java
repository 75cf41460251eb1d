/*
 * Plays one audience-side live stream in a PLVideoTextureView and overlays blurred cover images
 * that reflect the host's state. It is built through newInstance, and onCreate copies those
 * arguments into fields. onCreateView inflates the binding and creates the PkAudienceManager,
 * onViewCreated starts playback and registers for chat messages, and onDestroy undoes both.
 * playVideo later switches the same fragment to another room while reusing the player. Player info
 * code 3 loads the PK status and, 120 ms later, hides the cover and notifies the page listener.
 */
package com.solvalio.live.audience;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.R;
import com.solvalio.live.base.bean.LiveHostInBackgroundTip;
import com.solvalio.live.base.bean.LiveToHostInBackgroundTip;
import com.solvalio.live.binding.LivePlayerBinding2;
import com.solvalio.live.control.ContainerHeightListener;
import com.solvalio.live.control.panel.ControlPanelCallback;
import com.solvalio.live.pk.audience.PkAudienceManager;
import com.solvalio.live.pk.entity.VariablePk;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.fxloglib.core.FxLog;
import com.example.album.ImageLoader;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class LiveAudiencePrewFragment extends BaseFragment implements PLOnErrorListener, PLOnPreparedListener, PLOnInfoListener, OnPageChangedListener, IYXMsgHolder {

    /**
     * Package-private so the cover targets can draw into its views; null until onCreateView runs.
     */
    LivePlayerBinding2 binding;
    private PLVideoTextureView videoView;
    private String playUrl;
    private String picUrl;
    private long roomId;
    private long userId;
    private PkAudienceManager presenter;
    private boolean needLayer;

    private int liveStatus, toLiveStatus;// liveStatus 2:挂起 ;toLiveStatus{0:不存在引导，2：引导激活}

    /**
     * Cover URL for the guide state; used by updatePlayState only when toLiveStatus is nonzero.
     */
    private String toLiveCover;

    /**
     * Only read inside onInfo's delayed task, so it may be set at any time before that task runs.
     */
    private OnReadyToShowListener pageListener;

    /**
     * Kept here so it reaches the presenter whether it is set before onCreateView or after it.
     */
    private ControlPanelCallback messageListener;

    private ContainerHeightListener roomListener;

    /**
     * Needs videoView and binding from onCreateView and is called from onViewCreated. The player
     * is configured before the path is set so the listeners and options are in place when start
     * begins opening the stream.
     */
    private void startPlayback() {
        setupPlayer(videoView);
        videoView.setVideoPath(playUrl);
        videoView.start();

        // 封面展示
        if (needLayer) {
            // The cover is made visible right away while the blurred bitmap arrives later through
            // PrewCoverTarget; onInfo hides it once code 3 is received.
            ImageLoader.load(BaseApplication.getInstance(), picUrl, new PrewCoverTarget(this));
            binding.coverImage.setVisibility(View.VISIBLE);
        }
        // This can hide the cover again: with toLiveStatus 0 and liveStatus 1,
        // showLiveState(false, 1) sets coverImage to GONE. The cover stays up only when
        // toLiveStatus is 0 and liveStatus is 2.
        updatePlayState();
    }

    /**
     * 根据直播状态和引导状态刷新封面
     */
    private void updatePlayState() {
        if (toLiveStatus == 0) {
            // 非引导直播中
            showLiveState(false, liveStatus);
        } else {
            // 引导激活状态
            showLiveState(true, liveStatus);
            showToLiveState(toLiveStatus, toLiveCover);
        }
    }

    /**
     * Only pauses; playback resumes when playVideo calls start again.
     */
    @Override
    public void onPageChanged() {
        // 页面切换，暂停播放
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment came from newInstance. Missing keys
        // read as false, 0 or null.
        needLayer = getArguments().getBoolean("isNeedLayer");
        playUrl = getArguments().getString("playUrl");
        picUrl = getArguments().getString("picUrl");
        roomId = getArguments().getLong("roomId");
        userId = getArguments().getLong("userId");
        liveStatus = getArguments().getInt("liveStatus");
        toLiveStatus = getArguments().getInt("toLiveStatus");
        toLiveCover = getArguments().getString("toLiveCover");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_audience_prew, container, false);
        // The presenter captures roomId as it is at this point; playVideo later updates it through
        // setRoomId.
        presenter = new PkAudienceManager(binding, roomId, activity);
        // Listeners set before the view existed are handed over here.
        if (messageListener != null) {
            presenter.setListener(messageListener);
        }

        if (roomListener != null) {
            presenter.setBottomPanel(roomListener);
        }

        videoView = binding.videoView;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onCreateView ran, since videoView and presenter are assigned there.
        videoView.stopPlayback();
        presenter.stopPk();
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
    }

    @Override
    public boolean onError(int errorCode) {
        FxLog.printLogD("LiveAudiencePrewFragment", "errorCode: " + errorCode);
        // Code -3 is only debug-logged; all other codes are also logged as errors with the play
        // URL.
        if (errorCode != -3) {
            FxLog.logE("liveaudience", "audience play onError", "七牛播放器出错 errorCode:" + errorCode + "--playUrl:" + playUrl);
        }
        // Only -2 stops playback and shows a toast; other codes leave the player as it is.
        if (errorCode == -2) {
            videoView.stopPlayback();
            ToastUtils.showShort("播放出错");
        }
        return false;
    }

    @Override
    public void onInfo(int i, int i1) {
        // Only info code 3 acts: it loads the PK status for the current roomId and schedules the
        // cover hide and ready callback after 120 ms.
        if (i == 3) {
            presenter.loadPkStatus(roomId);
            startDelayed(() -> {
                if (needLayer) {
                    binding.coverImage.setVisibility(View.GONE);
                }

                if (pageListener != null) {
                    pageListener.onReadyToShow();
                }
            }, 120);
        }
    }

    /**
     * Messages are matched against both roomId and userId, so tips for other rooms or users are
     * ignored. For 613 the PK flag is read from the presenter at arrival and is false when there
     * is no presenter. For 618 the extend part must also be non-null.
     */
    @Override
    public void onMsgArrived(int type, String msg) {
        // 613: 主播切到后台状态, 618: 引导开播状态
        if (type == 613) {
            LiveHostInBackgroundTip tip = new LiveHostInBackgroundTip(type, msg);
            if (tip.getRoomid() == roomId && tip.getUid() == userId) {
                showLiveState(presenter != null && presenter.isPk(), tip.getStatus());
            }
        } else if (type == 618) {
            LiveToHostInBackgroundTip lth = new LiveToHostInBackgroundTip(type, msg);
            if (lth.getExtend() != null && lth.getRoomid() == roomId && lth.getUid() == userId) {
                showToLiveState(lth.getStatus(), lth.getExtend().getLiveCover());
            }
        } else {
            // Every other type goes to the PK manager; before onCreateView there is no presenter
            // and the message is dropped.
            if (presenter != null) {
                presenter.onPkMessage(type, msg);
            }
        }
    }

    @Override
    public void onPrepared(int state) {
        FxLog.printLogD("LiveAudiencePrewFragment", "onPrepared:" + state);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startPlayback();
        // Registration happens after playback starts; onDestroy unregisters.
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
    }

    /**
     * The keys written here must match the ones read back in onCreate.
     */
    public static LiveAudiencePrewFragment newInstance(boolean isNeedLayer, String playUrl, String picUrl, long roomId, long userId, int liveStatus, int toLiveStatus, String toLiveCover) {
        LiveAudiencePrewFragment sFragment = new LiveAudiencePrewFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNeedLayer", isNeedLayer);
        args.putString("playUrl", playUrl);
        args.putString("picUrl", picUrl);
        args.putLong("roomId", roomId);
        args.putLong("userId", userId);
        args.putInt("liveStatus", liveStatus);
        args.putInt("toLiveStatus", toLiveStatus);
        args.putString("toLiveCover", toLiveCover);
        sFragment.setArguments(args);
        return sFragment;
    }

    /**
     * Builds new AVOptions on each call and registers this fragment as the prepared, info and
     * error listener. It runs from startPlayback, and from playVideo only once the player is
     * DESTROYED.
     */
    private void setupPlayer(PLVideoTextureView videoView) {
        AVOptions options = new AVOptions();

        options.setInteger("mediacodec", 0);

        options.setInteger("live-streaming", 1);

        options.setInteger("fast-open", 1);

        //连续失败重试次数
        options.setInteger("open-retry-times", 3);
        String[] domain_list = {"pili-live-rtmp.streamhost.example", "pili-live-rtmp-sec.streamhost.example"};
        options.setStringArray("domain-list", domain_list);
        options.setInteger("timeout", 10000);
        // 设置 DNS
        if (NetworkUtils.isWifiConnected()) {
            options.setString("dns-server", System.getProperty("player.dns.server", "119.29.29.29"));
        } else {
            options.setString("dns-server", "127.0.0.1");
        }

        videoView.setAVOptions(options);
        videoView.setDisplayAspectRatio(2);
        videoView.setOnPreparedListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
    }

    /**
     * Switches to another room while reusing this fragment and player. It needs presenter and
     * videoView, so onCreateView must have run first. The shared PK room id is reset to 0 and the
     * presenter leaves any current PK before the new stream starts.
     */
    void playVideo(String playUrl, String picUrl, long roomId, long userId, int liveStatus, int toLiveStatus, String toLiveCover) {
        this.playUrl = playUrl;
        this.picUrl = picUrl;
        this.roomId = roomId;
        this.userId = userId;
        // 设置最新直播状态
        this.liveStatus = liveStatus;
        this.toLiveStatus = toLiveStatus;
        this.toLiveCover = toLiveCover;

        VariablePk.pkRoomId.setValue(0L);
        presenter.setRoomId(roomId);
        presenter.exitPk();
        // A player that is not destroyed keeps its earlier options and listeners, so setupPlayer
        // runs only when needed.
        if (videoView.getPlayerState() == PlayerState.DESTROYED) {
            setupPlayer(videoView);
        }
        videoView.setVideoPath(playUrl);
        videoView.start();
        // 封面展示
        if (needLayer) {
            // ReconnectCoverTarget draws into the same coverImage that PrewCoverTarget uses at
            // first start.
            ImageLoader.load(BaseApplication.getInstance(), picUrl, new ReconnectCoverTarget(this));
            binding.coverImage.setVisibility(View.VISIBLE);
        }

        updatePlayState();
        FxLog.printLogD("LiveAudiencePrewFragment", "playVideo-playUrl:" + playUrl + "-picUrl:" + picUrl);
    }

    /**
     * Two layouts: in PK the main cover and status are hidden and the PK panel's cover and status
     * show for state 2. Outside PK, state 2 shows the blurred main cover and status text. Every
     * other state hides them; e.g. a 613 tip with status 2 outside PK shows coverImage and
     * statusText.
     */
    private void showLiveState(boolean isPk, int state) {
        if (isPk) {
            binding.statusText.setVisibility(View.GONE);
            binding.coverImage.setVisibility(View.GONE);
            if (state == 2) {
                // picUrl is the current field, so after playVideo the new room's picture is used.
                ImageLoader.load(BaseApplication.getInstance(), picUrl, new OfflineCoverTarget(this));

                binding.includedPanel.pkCoverImage.setVisibility(View.VISIBLE);
                binding.includedPanel.pkStatusView.setVisibility(View.VISIBLE);
            } else {
                binding.includedPanel.pkCoverImage.setVisibility(View.GONE);
                binding.includedPanel.pkStatusView.setVisibility(View.GONE);
            }
        } else {
            if (state == 2) {
                ImageLoader.load(BaseApplication.getInstance(), picUrl, new BackgroundCoverTarget(this));
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
            } else {
                binding.statusText.setVisibility(View.GONE);
                binding.coverImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Always hides the main status and cover first. State 2 loads url into the guide cover and
     * shows the guide views, and any other state hides them. For 618 tips the url comes from the
     * message's extend part.
     */
    private void showToLiveState(int state, String url) {
        binding.statusText.setVisibility(View.GONE);
        binding.coverImage.setVisibility(View.GONE);
        if (state == 2) {
            //引导开播中封面
            ImageLoader.load(BaseApplication.getInstance(), url, new ToLiveCoverTarget(this));

            binding.includedPanel.guideCoverImage.setVisibility(View.VISIBLE);
            binding.includedPanel.guideStatusView.setVisibility(View.VISIBLE);
        } else {
            binding.includedPanel.guideCoverImage.setVisibility(View.GONE);
            binding.includedPanel.guideStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards at once when the presenter exists; otherwise onCreateView applies it later.
     */
    void setMessageListener(ControlPanelCallback messageListener) {
        this.messageListener = messageListener;
        if (presenter != null) {
            presenter.setListener(this.messageListener);
        }
    }

    /**
     * Same pattern as setMessageListener: stored, and passed on to the presenter now or in
     * onCreateView.
     */
    void subscribeTask(ContainerHeightListener listener) {
        this.roomListener = listener;
        if (presenter != null) {
            presenter.setBottomPanel(this.roomListener);
        }
    }

    void setPageListener(OnReadyToShowListener pageListener) {
        this.pageListener = pageListener;
    }
}
