/*
 * An image that pulses its alpha forever, starting after a random delay of up to three seconds
 * once it first gets a size; the alpha range comes from its width measured against a 20 dp fade
 * distance.
 */
package com.solvotix.onetonechat.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SplashView extends ImageView {

    private int fadeDistancePx = dpToPx(20);
    private long duration = 600;
    private AlphaAnimation alphaAnimation;

    private boolean started;

    public SplashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public SplashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int dpToPx(int dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Below the fade distance the 0.4 start grows with width; above it, it shrinks. With a 20 px
     * distance, width 10 gives 0.2, width 20 gives 0.4 and width 40 gives 0.2.
     */
    private float startAlpha(int distance) {
        return distance >= fadeDistancePx ? 0.4f * fadeDistancePx / distance : 0.4f * distance / fadeDistancePx;
    }

    /**
     * Fully opaque from the fade distance up; width 10 of 20 gives 0.5.
     */
    private float endAlpha(int distance) {
        return distance >= fadeDistancePx ? 1 : 1f * distance / fadeDistancePx;
    }

    /**
     * Created only on the first size change; later sizes keep the first range.
     */
    private void createAnimation(int measureWidth) {
        if (alphaAnimation == null) {
            float startAlpha = startAlpha(measureWidth);
            float endAlpha = endAlpha(measureWidth);
            alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
            alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
            alphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);
            alphaAnimation.setDuration(duration);
        }
    }

    public void startAfterDelay() {
        // One-shot: the started flag and the animation created in onSizeChanged both gate it.
        if (started || alphaAnimation == null) {
            return;
        }
        started = true;
        Observable.timer((long) (Math.random() * 3000), TimeUnit.MILLISECONDS)
                .as(RxLife.as(this))
                .subscribe(aLong -> {
                    if (started) {
                        setAnimation(alphaAnimation);
                        alphaAnimation.start();
                        setVisibility(VISIBLE);
                    }
                });
    }

    public long getDuration() {
        return duration;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createAnimation(w);
        startAfterDelay();
    }
}
