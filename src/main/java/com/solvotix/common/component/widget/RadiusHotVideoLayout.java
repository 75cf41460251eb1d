/*
 * Plays a muted live stream in a rounded video view that is created afresh for each playback, and
 * stops it after a configured number of seconds. setData releases any current video and stores the
 * url; it starts playback at once if the view is attached, otherwise onAttachedToWindow starts it.
 * releaseVideo runs on detach, on hiding, on errors other than -3 and on the last countdown tick.
 * The url field marks that something is playing or pending, and the static duration limit is
 * shared by all instances.
 */
package com.solvotix.common.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RadiusHotVideoLayout extends ConstraintLayout implements PLOnErrorListener, PLOnPreparedListener, PLOnInfoListener {
    private final String TAG = "RadiusHotVideoLayout";
    private static int maxDuration = 0;
    private AspectFrameLayout frameLayout;
    private PLVideoTextureView videoView;
    private ProgressBar countdownBar;
    private Disposable countdownSubscription;
    /**
     * Set by setData and cleared by releaseVideo; a non-empty value means a video is playing or
     * waiting for attach.
     */
    private String url;
    private String videoName;


    public RadiusHotVideoLayout(Context context) {
        this(context, null);
    }

    public RadiusHotVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusHotVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.radius_hot_video_layout, this);
        // Parses the value returned for m1067 while the static limit is still 0; a non-numeric
        // value makes parseInt throw NumberFormatException from the constructor.
        if (maxDuration == 0) {
            maxDuration = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1067", "30"));
        }
    }

    /**
     * Plays url muted while the layout is attached (from attach on, if it is not yet); name is
     * only logged. A video already playing is released first.
     */
    public void setData(String url, String name) {
        releaseVideo();
        this.url = url;
        videoName = name;
        if (isAttachedToWindow()) {
            startPlayback(url);
        }
    }

    private void startPlayback(String url) {
        // onAttachedToWindow also calls this with a null url when setData was never called or the
        // video was already released; that call does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FxLog.printLogD(TAG, "onAttachedToWindow mUrl:" + this.url);
        // Each start adds a new rounded texture view to the frame; resetViews removes it again on
        // release.
        videoView = new RadiusPLVideoTextureView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(videoView, params);
        AVOptions options = new AVOptions();
        options.setStringArray("domain-list", new String[]{"pili-live-rtmp.chatapp.example", "pili-live-rtmp-sec.chatapp.example"});
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("mediacodec", 0);
        options.setInteger("live-streaming", 1);
        options.setInteger("fast-open", 1);
        options.setInteger("open-retry-times", 3);

        // On Wi-Fi the DNS server comes from the system property player.dns.server, with a fixed
        // fallback; otherwise a different fixed value is used.
        if (NetworkUtils.isWifiConnected()) {
            options.setString("dns-server", System.getProperty("player.dns.server", "119.29.29.29"));
        } else {
            options.setString("dns-server", "127.0.0.1");
        }
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        videoView.setAVOptions(options);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnInfoListener(this);
        videoView.setVolume(0, 0);
        videoView.setVideoPath(url);
        videoView.start();
    }

    private void resetViews() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()){
            countdownSubscription.dispose();
        }
        // The texture view is taken out of the layout here, before releaseVideo stops its
        // playback.
        if (frameLayout.getChildCount()>0){
            frameLayout.removeAllViews();
        }
        if (countdownBar.getVisibility()==VISIBLE){
            countdownBar.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the url that setData gave before the attach.
        startPlayback(url);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseVideo();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding releases only while a url is set. Release clears the url, so becoming visible
        // again does not restart playback until setData is called.
        if (!TextUtils.isEmpty(url) && visibility != VISIBLE) {
            FxLog.printLogD(TAG, "onVisibilityChanged mName:" + videoName);
            releaseVideo();
        }
    }

    private void releaseVideo() {
        resetViews();
        if (!TextUtils.isEmpty(url)) {
            // Listeners are detached first, so the stopping player's callbacks no longer reach
            // this layout.
            videoView.setOnErrorListener(null);
            videoView.setOnPreparedListener(null);
            videoView.setOnInfoListener(null);
            // stopPlayback runs on an io thread instead of the caller's thread, and the
            // subscription is not kept.
            Observable.just(videoView)
                    .observeOn(Schedulers.io())
                    .subscribe(plVideoTextureView -> {
                        plVideoTextureView.stopPlayback();
                        FxLog.printLogD(TAG, "stopPlayback thread:" + Thread.currentThread());
                    });
            // Clearing the url makes later calls skip this block, so releasing twice touches the
            // player only once.
            url = null;
        }
    }

    @Override
    public boolean onError(int i) {
        FxLog.printLogD(TAG, "onError:" + i);
        switch (i) {
            case -3:
                // this error alone does not release the player
                break;
            default:
                releaseVideo();
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frameLayout = findViewById(R.id.plv_uservideo);
        countdownBar = findViewById(R.id.pb_video_countdown);
    }

    @Override
    public void onInfo(int i, int i1) {
        switch (i) {
            case 3:
                // With maxDuration 30 the first tick comes after 20000 ms and the next ones every
                // 100 ms, ending at tick 100 after 29.9 s. For limits below 10 s the delay is 0
                // and the period is maxDuration*10 ms.
                countdownSubscription = Observable.intervalRange(1, 100, (maxDuration - 10) * 1000 > 0 ? (maxDuration - 10) * 1000 : 0, (maxDuration - 10) * 1000 > 0 ? 100 : maxDuration * 10, TimeUnit.MILLISECONDS)
                        .as(RxLife.asOnMain(this))
                        .subscribe(aLong -> {
                            if (countdownBar.getVisibility() != VISIBLE) {
                                countdownBar.setVisibility(VISIBLE);
                            }
                            // The bar falls from 99 to 0, and tick 100 releases the video.
                            countdownBar.setProgress((int) (100 - aLong));
                            if (aLong == 100) {
                                releaseVideo();
                            }
                        });
                break;
        }
    }

    @Override
    public void onPrepared(int i) {

    }

}
