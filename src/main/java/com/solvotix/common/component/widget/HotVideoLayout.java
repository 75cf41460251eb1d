/*
 * Plays a muted live stream inside an inflated layout and stops it after a configured number of
 * seconds, showing a draining progress bar near the end. A url passed to setData goes through
 * handleMessage to startPlayback, and the player reports back through onError, onInfo and
 * onPrepared on this object. When onInfo code 3 arrives, a 100-tick countdown starts, and its last
 * tick calls releaseVideo. releaseVideo also runs on detach and on errors, and it notifies an
 * optional PlayStatusListener.
 */
package com.solvotix.common.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLog;
import com.example.component_common.R;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class HotVideoLayout extends ConstraintLayout implements PLOnErrorListener, PLOnPreparedListener, PLOnInfoListener {
    private final String TAG = "HotVideoLayout";
    /**
     * Counts -3 errors since the last info code 10004; the second such error releases and hides
     * the layout.
     */
    private int errorCount;
    /**
     * Playback limit in seconds. It is static, so the config read in the first constructor and any
     * setMaxLimit call apply to all instances; 0 turns the countdown off.
     */
    private static int maxDuration = 0;
    private PLVideoTextureView videoView;
    private ProgressBar countdownBar;
    private Disposable countdownSubscription;

    public HotVideoLayout(Context context) {
        this(context, null);
    }

    public HotVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.hot_video_layout, this);
        if (maxDuration == 0) {
            // Parses the value returned for m1067 while the static limit is still 0; a non-numeric
            // value makes parseInt throw NumberFormatException out of the constructor.
            maxDuration = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1067", "30"));
        }
    }

    public void setData(String name) {
        // Routes through handleMessage with code 2, the only code that starts playback.
        handleMessage(2, name);
    }

    public void handleMessage(int what, String name) {
        switch (what) {
            case 2:
                FxLog.printLogD(TAG, "url:" + name);
                startPlayback(name);
                break;
            default:
                break;
        }
    }

    public void startPlayback(String name) {
        // A null or empty url does nothing and leaves any current playback running.
        if (!TextUtils.isEmpty(name)) {
            AVOptions options = new AVOptions();
            options.setStringArray("domain-list", new String[]{"pili-live-rtmp.chatapp.example", "pili-live-rtmp-sec.chatapp.example"});
            options.setInteger("timeout", 10 * 1000);
            options.setInteger("mediacodec", 0);
            options.setInteger("live-streaming", 1);
            options.setInteger("fast-open", 1);
            options.setInteger("open-retry-times", 3);
            // On Wi-Fi the DNS server comes from the system property player.dns.server, with a
            // fixed fallback; otherwise a different fixed value is used.
            if (NetworkUtils.isWifiConnected()) {
                options.setString("dns-server", System.getProperty("player.dns.server", "119.29.29.29"));
            } else {
                options.setString("dns-server", "127.0.0.1");
            }
            // An earlier releaseVideo may have hidden the view, so it is shown again before each
            // start.
            if (videoView.getVisibility() != VISIBLE){
                videoView.setVisibility(VISIBLE);
            }
            videoView.setAVOptions(options);
            videoView.setOnErrorListener(this);
            videoView.setOnPreparedListener(this);
            videoView.setOnInfoListener(this);
            videoView.setVolume(0, 0);
            videoView.setVideoPath(name);
            videoView.start();
        }
    }

    public void releaseVideo() {
        // resetViews first disposes the countdown, so no later tick can call releaseVideo again;
        // the listener gets onRelease on every call, including the one from onDetachedFromWindow.
        resetViews();
        FxLog.printLogD(TAG, "releaseVideo");
        videoView.stopPlayback();
        if (statusListener != null) {
            statusListener.onRelease();
        }
    }

    private void resetViews() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()){
            countdownSubscription.dispose();
        }
        if (videoView.getVisibility()==VISIBLE){
            videoView.setVisibility(GONE);
        }
        if (countdownBar.getVisibility()==VISIBLE){
            countdownBar.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FxLog.printLogD(TAG, "onDetachedFromWindow");
        releaseVideo();
    }

    @Override
    public boolean onError(int i) {
        FxLog.printLogD(TAG, "onError:" + i);
        switch (i) {
            case -3:
                // give up and hide only after the second such error
                errorCount += 1;
                if (errorCount == 2) {
                    releaseVideo();
                    setVisibility(GONE);
                }
                break;
            default:
                // Any other error code stops playback at once but leaves the layout visible.
                releaseVideo();
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both child views are looked up only here, so every other method needs onFinishInflate to
        // have run first or it meets null fields.
        videoView = findViewById(R.id.plv_uservideo);
        countdownBar = findViewById(R.id.pb_video_countdown);
    }

    @Override
    public void onInfo(int i, int i1) {
        switch (i) {
            case 10004:
                errorCount = 0;
                break;
            case 3:
                if (statusListener != null) {
                    statusListener.onBegin();
                }
                // A countdown left from an earlier start is disposed, so only one countdown drives
                // the bar.
                if (countdownSubscription != null && !countdownSubscription.isDisposed()){
                    countdownSubscription.dispose();
                }
                if (maxDuration == 0){
                    return;
                }
                // With maxDuration 30 the delay is (30-10)*1000 = 20000 ms, then ticks 1..100 come
                // every 100 ms, so the bar appears at 20 s and the last tick lands at 29.9 s. With
                // maxDuration 5 the delay term is negative, so the delay is 0 and the period is
                // 5*10 = 50 ms, giving 100 ticks over about 5 s.
                countdownSubscription = Observable.intervalRange(1, 100, (maxDuration - 10) * 1000 > 0 ? (maxDuration - 10) * 1000 : 0, (maxDuration - 10) * 1000 > 0 ? 100 : maxDuration * 10, TimeUnit.MILLISECONDS)
                        .as(RxLife.asOnMain(this))
                        .subscribe(aLong -> {
                            FxLog.printLogD(TAG, "aLong:" + aLong);
                            if (countdownBar.getVisibility() != VISIBLE) {
                                countdownBar.setVisibility(VISIBLE);
                            }
                            // Progress falls from 99 on the first tick to 0 on tick 100, which
                            // also releases the video.
                            countdownBar.setProgress((int) (100 - aLong));
                            if (aLong == 100){
                                releaseVideo();
                            }
                        });
                break;
        }
    }

    @Override
    public void onPrepared(int i) {
        FxLog.printLogD(TAG, "onPrepared");
    }

    /**
     * 设置最大播放时长
     */
    public void setMaxLimit(int maxLimit) {
        // Writes the static limit, so the new value applies to the countdown of every instance
        // from its next render start; 0 disables the countdown.
        maxDuration = maxLimit;
    }

    private PlayStatusListener statusListener;

    public void setOnPlayStatusListener(PlayStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * 播放状态监听
     */
    public interface PlayStatusListener {
        void onBegin();

        void onRelease();
    }
}
