/*
 * Shows a countdown one step per second as text. Each second it shrinks the text and plays a tick
 * sound; at zero it hides itself and stops the sound. start replaces any running countdown, while
 * cancel and detaching from the window dispose of the timer and hide the view.
 */
package com.solvalio.live.pk.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvotix.common.component.media.MediaPlayerManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 读秒的view
 */
public class NumberCountDownView extends TextView {

    private int countDown;

    private Disposable disposable;

    public NumberCountDownView(Context context) {
        super(context);
    }

    public NumberCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(int time) {
        start(time,0L);
    }

    public void start(int time,long delay){
        countDown = time;
        // Disposing the previous timer first keeps two countdowns from writing to the same text.
        if(disposable!= null && !disposable.isDisposed()){
            disposable.dispose();
        }
        setVisibility(VISIBLE);
        // interval emits 0, 1, 2 and so on, the first after delay ms and then every 1000 ms. With
        // start(3) the view shows 3, 2 and 1, and it hides on the fourth tick.
        disposable = Observable.interval(delay,1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long countdown = countDown - aLong;
                    // A time of zero or less hides the view on the first tick without showing any
                    // number.
                    if (countdown <= 0L) {
                        cancel();
                        setVisibility(GONE);
                        MediaPlayerManager.getInstance().stop();
                    } else {
                        setText(countdown+"");
                        // Each tick restarts the shrink from full size, so every number animates
                        // from 1 to 0.68 over 200 ms.
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.68f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.68f);
                        AnimatorSet set = new AnimatorSet();
                        set.setDuration(200);
                        set.play(scaleX).with(scaleY);
                        set.start();
                        MediaPlayerManager.getInstance().startAssets("pkcountdown.mp3",false);
                    }
                });
    }

    public void cancel(){
        if(disposable!= null && !disposable.isDisposed()){
            disposable.dispose();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the timer, so ticks never reach a view that has been removed.
        cancel();
    }
}
