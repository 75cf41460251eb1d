/*
 * Slides a view off to the right or back into place in response to horizontal flings. A
 * GestureDetectorCompat from getGestureDetector feeds onDown and onFling, which pick show or hide.
 * The opened and animating flags are shared by both animations and keep a new animation from
 * starting while one runs. bindLifecycle must be called before hide or onFling, because both read
 * lifecycle without a null check. On ON_DESTROY the detector and the view are released.
 */
package com.solvalio.live.base.gesturelistener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SizeUtils;

//手势操作
public class GestureListener extends GestureDetector.SimpleOnGestureListener implements LifecycleObserver {
    private GestureDetectorCompat gestureDetector;
    private View view;
    /**
     * opened is true while the view sits at translation 0; animating blocks a second slide from
     * starting partway through another.
     */
    private boolean opened = true;
    private boolean animating = false;
    private Lifecycle lifecycle;

    public GestureListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down is needed so the detector keeps receiving the gesture and can
        // report the fling.
        return true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void Destroy() {
        // After this, show and hide do nothing because they require a non-null view.
        gestureDetector = null;
        view = null;
    }

    /**
     * Registers this object for ON_DESTROY and returns it so calls can be chained.
     */
    public GestureListener bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        return this;
    }

    public void hide() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED))
            if (view != null && opened && !animating) {
                // Moves the view's left edge to the parent's right edge, e.g. parent width 1080
                // and left 800 give a 280 px shift.
                int distance =((ViewGroup) view.getParent()).getWidth() - view.getLeft();
                view.animate().translationX(distance).
                        setDuration(200).setInterpolator(new LinearInterpolator())
                        .withStartAction(() -> {
                            animating = true;
                            opened = true;
                        })
                        .withEndAction(() -> {
                            animating = false;
                            opened = false;
                        })
                        .start();
            }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED))
            if (e1 != null && e2 != null) {
                // Flings that start or end within 60dp of the top are consumed without moving the
                // view.
                if (e1 == null || e2 == null || e1.getY() <= SizeUtils.dp2px(60) || e2.getY() <= SizeUtils.dp2px(60)) {
                    return true;
                }
                // A right-to-left drag of over 100 px, faster than 50 px/s and with under 150 px
                // of vertical drift, shows the view; the mirror gesture hides it. Example: x from
                // 500 to 350 is 150 px, so show runs.
                if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 50 && Math.abs(e1.getY() - e2.getY()) < 150) {
                    show();
                } else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 50 && Math.abs(e2.getY() - e1.getY()) < 150) {
                    hide();
                }
            }
        return true;
    }

    public GestureDetectorCompat getGestureDetector(Context context, GestureListener listener) {
        // The detector is built once and reused, so the listener argument only matters on the
        // first call.
        if (gestureDetector == null)
            gestureDetector = new GestureDetectorCompat(context, listener);
        return gestureDetector;
    }

    public void show() {
        if (view != null && !opened && !animating) {
            view.animate().translationX(0).
                    setDuration(200).setInterpolator(new LinearInterpolator())
                    .withStartAction(() -> {
                        animating = true;
                        opened = false;
                    })
                    .withEndAction(() -> {
                        // Once back in place, the view gets a new layout, a redraw and focus.
                        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                            animating = false;
                            opened = true;
                            view.requestLayout();
                            view.invalidate();
                            view.requestFocus();
                        }
                    })
                    .start();
        }
    }

}
