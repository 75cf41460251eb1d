/*
 * Queues gift animations and plays them one at a time in a single SVGAImageView, which is either
 * the target itself or a new one stretched over the target container. playSpecialGift adds to the
 * queue and calls playNext only when nothing is playing. playNext decodes the next URL through the
 * shared SVGAParser and shows it once. finishRunnable then calls finishOne after 3000 ms, which
 * hides the view and goes back to playNext until the queue is empty. The queue and the playing
 * flag are shared by callers and parser callbacks, and resetAnimation, also run on ON_DESTROY,
 * empties the queue and cancels the pending finish.
 */
package com.solvotix.common.component.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.solvotix.common.component.entity.SpecialGiftInfo;
import com.solvotix.fxloglib.core.FxLog;

import java.net.URL;
import java.util.LinkedList;

/**
 * Plays full-screen (SVGA) gift animations one after another in the given view (an SVGAImageView,
 * or a container it adds one to); nothing plays once the lifecycle is destroyed.
 */
public class SpecialGiftManager implements LifecycleObserver {

    private final FragmentActivity activity;
    private final Lifecycle lifecycle;
    private final SVGAImageView imageView;
    private final LinkedList<SpecialGiftInfo> queue = new LinkedList<>();
    private boolean playing;
    /**
     * One instance is kept so that removeCallbacks in resetAnimation cancels exactly the timer
     * posted in onComplete.
     */
    private final Runnable finishRunnable = this::finishOne;

    public SpecialGiftManager(FragmentActivity activity, Lifecycle lifecycle, View target) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        if (target instanceof SVGAImageView) {
            imageView = (SVGAImageView) target;
        } else {
            // A target that is not an SVGAImageView must be a ViewGroup, or the cast below throws;
            // the new view fills it with MATCH_PARENT in both directions.
            imageView = new SVGAImageView(target.getContext());
            ((ViewGroup) target).addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Each gift plays once; moving on to the next is driven by the 3000 ms timer, not by the
        // end of the animation.
        imageView.setLoops(1);
        // Registers for ON_DESTROY, so onDestroy clears the queue without the owner calling
        // resetAnimation.
        lifecycle.addObserver(this);
    }

    /** Queues the gift's animation; it plays when the ones before it are done. */
    public void playSpecialGift(SpecialGiftInfo info) {
        // Gifts that arrive after destruction are dropped, not queued.
        if (info == null || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        queue.add(info);
        // While a gift is playing the new one just waits; finishOne picks it up after the current
        // gift.
        if (!playing) {
            playNext();
        }
    }

    private void playNext() {
        SpecialGiftInfo info = queue.poll();
        // An empty queue ends the chain; playing goes back to false so the next playSpecialGift
        // starts playback again.
        if (info == null) {
            playing = false;
            return;
        }
        playing = true;
        try {
            SVGAParser.Companion.shareParser().init(activity);
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(info.getDownloadUrl()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(new SVGADrawable(videoItem, null));
                    imageView.startAnimation();
                    // The next gift starts 3000 ms after this one was shown, whatever the
                    // animation's own length.
                    imageView.postDelayed(finishRunnable, 3000);
                }

                @Override
                public void onError() {
                    // A failed decode skips this gift and moves straight to the next one.
                    finishOne();
                }
            });
        } catch (Exception e) {
            // A URL that new URL cannot parse is logged and skipped the same way as a decode
            // error.
            FxLog.printLogD("SpecialGiftManager", "cannot play " + info.getDownloadUrl());
            finishOne();
        }
    }

    private void finishOne() {
        // Stops and hides the view between gifts; playNext runs right after, so a non-empty queue
        // starts the next decode at once.
        imageView.stopAnimation(true);
        imageView.setVisibility(View.GONE);
        playNext();
    }

    /** Stops what plays and drops the queue. */
    public void resetAnimation() {
        // Clears the queue and cancels the timer, so no pending finishOne can pull another gift
        // after the reset.
        queue.clear();
        playing = false;
        imageView.removeCallbacks(finishRunnable);
        imageView.stopAnimation(true);
        imageView.setVisibility(View.GONE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        resetAnimation();
    }
}
