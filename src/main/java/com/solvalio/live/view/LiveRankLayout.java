/*
 * Card showing an anchor's avatar, nickname, location, rank text and PK animation, with a muted
 * live-stream preview that plays while the card is visible. setData fills the fields and stores
 * the anchor, onVisibilityChanged starts or stops playback, and detaching stops it. The view tag
 * marks whether the player is configured: startVideo sets it, stopVideo clears it, and the queued
 * background stop runs only if it is still clear. Player errors stop playback, and a render-start
 * event hides the avatar so the video shows.
 */
package com.solvalio.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.solvalio.live.R;
import com.solvalio.live.entity.LiveAnchor;
import com.blankj.utilcode.util.NetworkUtils;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.fxloglib.core.FxLog;
import com.example.album.ImageLoader;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 描述: 实时热度的
 */
public class LiveRankLayout extends CardView implements PLOnErrorListener, PLOnPreparedListener,
        PLOnInfoListener {

    /**
     * This is read once when the class loads; when the channel matches, canPlay returns false for
     * every card.
     */
    private static boolean playbackDisabled = ChannelConfigManager.getInstance().isChannelMatch("3004");
    private ImageView avatarView;
    private TextView nicknameView;
    private AspectFrameLayout videoContainer;
    private PLVideoTextureView videoView;
    private TextView distanceView;
    private TextView rankView;
    private LottieAnimationView pkAnimView;
    private LiveAnchor anchor;
    /**
     * All cards share one worker thread, so stopPlayback calls run one at a time, in order and off
     * the main thread.
     */
    private static Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Counts -3 errors; onInfo resets it to zero on code 10004.
     */
    private int errorCount;
    private OnItemChildClickListener itemClickListener;

    public LiveRankLayout(@NonNull Context context) {
        this(context,null);
    }

    public LiveRankLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LiveRankLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children inflated here are looked up in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.liverank_layout,this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = findViewById(R.id.iv_head);
        nicknameView = findViewById(R.id.tv_nickname);
        videoContainer = findViewById(R.id.afl_video);
        videoView = findViewById(R.id.plv_video);
        distanceView = findViewById(R.id.tv_distance);
        rankView = findViewById(R.id.tv_acrank);
        pkAnimView = findViewById(R.id.lot_pk);
    }

    /**
     * Playback needs a stored anchor, a non-empty pull URL and playback not disabled for the
     * channel.
     */
    private boolean canPlay() {
        return anchor != null && !TextUtils.isEmpty(anchor.getVideolivePullUrl()) && !playbackDisabled;
    }

    private void pauseVideo(){
        // The player is only stopped while it is actually playing, so repeated hide events do
        // nothing.
        if(canPlay() && videoView.isPlaying()){
            stopVideo();
            FxLog.printLogD("LiveRankLayout", "pauseVideo");
        }
    }

    private void playVideo(){
        if(canPlay()){
            String url = anchor.getVideolivePullUrl();
            startVideo(url);
            FxLog.printLogD("LiveRankLayout", "startVideo playUrl:"+url);
        }
    }

    public void startVideo(String url) {
        // A null tag means the player is not configured, so options and listeners are applied once
        // per start-to-stop cycle. Later starts only set the path and restart.
        if(getTag() == null) {
            AVOptions options = new AVOptions();
            options.setStringArray("domain-list", new String[]{"rtmp.stream.example", "rtmp-sec.stream.example"});
            options.setInteger("timeout", 10 * 1000);// 设置链接超时的时间，单位是 ms
            options.setInteger("mediacodec", 0);
            options.setInteger("live-streaming", 1);
            options.setInteger("fast-open", 1);
            options.setInteger("open-retry-times", 3);
            // The DNS server option depends on Wi-Fi; on Wi-Fi a system property can override the
            // default.
            if (NetworkUtils.isWifiConnected()) {
                options.setString("dns-server", System.getProperty("player.dns.server", "119.29.29.29"));
            } else {
                options.setString("dns-server", "127.0.0.1");
            }
            // The container and the video share an aspect ratio of 2, so the frame and the picture
            // match.
            videoContainer.setAspectRatio(2);
            videoView.setDisplayAspectRatio(2);
            videoView.setAVOptions(options);
            videoView.setOnErrorListener(this);
            videoView.setOnPreparedListener(this);
            videoView.setOnInfoListener(this);
            videoView.setVolume(0,0);
            // This marks the player as configured; stopVideo clears the mark.
            setTag(true);
        }
        if(videoView.getVisibility() != VISIBLE){
            videoView.setVisibility(VISIBLE);
        }
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void stopVideo() {
        if(avatarView.getVisibility() != View.VISIBLE){
            avatarView.setVisibility(View.VISIBLE);
        }
        setTag(null);
        // Detaching the listeners stops further error and info callbacks from reaching this card
        // after a stop.
        videoView.setOnErrorListener(null);
        videoView.setOnPreparedListener(null);
        videoView.setOnInfoListener(null);
        // The avatar is shown first so it covers the view while playback stops on the background
        // thread; a start that came in meanwhile (tag set again) keeps its playback.
        executor.execute(() -> {
            if (getTag() == null) {
                videoView.stopPlayback();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FxLog.printLogD("LiveRankLayout", "onDetachedFromWindow name:"+(anchor != null ? anchor.getNickName() : null));
        pauseVideo();
    }

    @Override
    public boolean onError(int errorCode) {
        FxLog.printLogD("LiveRankLayout", "onError:" + errorCode);
        switch (errorCode) {
            // 错误码 -3 出现两次才停止播放，其余错误立即停止
            case -3:
                errorCount++;
                // Only the second -3 error stops playback; a third makes the count 3 and does not
                // stop it again until the count is reset.
                if(errorCount == 2){
                    stopVideo();
                }
                break;
            default:
                stopVideo();
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(int preparedTime) {
        FxLog.printLogD("HotVideoLayout", "onPrepared:" + preparedTime);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        FxLog.printLogD("LiveRankLayout", "onVisibilityChanged name:"+(anchor != null ? anchor.getNickName() : null)+"--visibility:"+visibility);
        // Any state other than VISIBLE pauses playback, whether the change came from this view or
        // an ancestor.
        if(visibility != VISIBLE){
            pauseVideo();
        }else{
            playVideo();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            // 视频开始渲染，隐藏头像
            case 3:
                avatarView.setVisibility(View.GONE);
                break;
            // Code 10004 clears the error count, so two more -3 errors are needed before a stop.
            case 10004:
                errorCount = 0;
                break;
            default:
                break;
        }
    }

    public void setData(LiveAnchor anchor) {
        // A null anchor is ignored, and the card keeps its previous anchor and contents.
        if(anchor == null){
            return;
        }
        this.anchor = anchor;
        ImageLoader.load(anchor.getCoverUrl(), R.mipmap.logo,avatarView);
        nicknameView.setText(anchor.getNickName());
        // Only an isPk value of 1 shows and plays the animation; any other value cancels and hides
        // it.
        if(anchor.getIsPk() == 1){
            pkAnimView.playAnimation();
            pkAnimView.setVisibility(VISIBLE);
        }else{
            pkAnimView.cancelAnimation();
            pkAnimView.setVisibility(GONE);
        }
        if(TextUtils.isEmpty(anchor.getLocation())){
            distanceView.setVisibility(GONE);
        }else {
            distanceView.setVisibility(VISIBLE);
            distanceView.setText(anchor.getLocation());
        }
        if(TextUtils.isEmpty(anchor.getActivityRankInfo())){
            rankView.setVisibility(GONE);
        }else{
            rankView.setVisibility(VISIBLE);
            rankView.setText(anchor.getActivityRankInfo());
        }

        // The click listener reads itemClickListener at click time, so setOnItemChildClickListener
        // works whether it is called before or after setData.
        pkAnimView.setOnClickListener(view -> {
            if(itemClickListener != null){
                itemClickListener.onClick(view);
            }
        });
    }

    public void setOnItemChildClickListener(OnItemChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemChildClickListener {
        public void onClick(View view);
    }
}
