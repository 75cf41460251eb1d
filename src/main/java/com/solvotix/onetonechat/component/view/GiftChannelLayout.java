/*
 * Shows one gift as an animated banner and keeps it on screen while more of the same gift arrive.
 * showGift fills the views and slides the banner in. When the slide ends, updateCount animates the
 * count view, and when that finishes either a queued gift is merged in or a display countdown
 * starts. queueGift collects gifts in pendingGift, summing their counts, and merges them at once
 * only while a countdown is running. When the countdown ends with paused false, dismiss fades the
 * banner out and the dismiss listener receives this channel and its last gift.
 */
package com.solvotix.onetonechat.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.view.wheelview.NumView;

public class GiftChannelLayout extends FrameLayout {
    private AnimatorSet hideAnimator;
    private CircleImageView headView;
    private TextView nameView;
    private TextView toYouView;
    private TextView txtGift;
    private ImageView xIconView;
    NumView countView = null;
    private PhotoView ivGift = null;
    /**
     * Non-null only while the display countdown runs; queueGift reads it to tell whether the
     * banner is idle and can merge at once.
     */
    CountDownTimer countDownTimer = null;
    private Context context = null;
    Gift currentGift = null;
    /**
     * Holds gifts queued while the current one is still animating; later arrivals add their counts
     * here until it is merged.
     */
    private Gift pendingGift = null;
    private AnimatorSet showAnimator = null;
    /**
     * While true, an ended countdown leaves the banner up and queued gifts are not merged
     * immediately.
     */
    boolean paused = false;
    private OnGiftListener giftListener = null;
    OnDismissListener dismissListener = null;
    private ConstraintLayout rlGiftInfoLayout = null;
    /**
     * Set by showGift and cleared by dismiss; the count-animation callback does nothing once it is
     * false.
     */
    boolean showing = false;

    public interface OnDismissListener {
        void onDismiss(GiftChannelLayout giftChannelLayout, Gift gift);
    }

    public interface OnGiftListener {
        void onGiftClick(Gift gift);
    }

    public GiftChannelLayout(Context context) {
        this(context, null);
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout here, so the lookups below search
        // it.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.gift_channel_layout, this);
        this.rlGiftInfoLayout = (ConstraintLayout) inflate.findViewById(R.id.rlGiftInfo);
        CircleImageView circleImageView = (CircleImageView) inflate.findViewById(R.id.from_head);
        this.headView = circleImageView;
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until both a listener and a shown gift exist.
                if (GiftChannelLayout.this.giftListener == null || GiftChannelLayout.this.currentGift == null) {
                    return;
                }
                GiftChannelLayout.this.giftListener.onGiftClick(GiftChannelLayout.this.currentGift);
            }
        });
        TextView textView = (TextView) inflate.findViewById(R.id.from_name);
        this.nameView = textView;
        // Selecting the TextView lets long text scroll when its layout sets marquee ellipsizing.
        textView.setSelected(true);
        this.toYouView = (TextView) inflate.findViewById(R.id.to_you);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_gift);
        this.txtGift = textView2;
        textView2.setSelected(true);
        this.ivGift = (PhotoView) inflate.findViewById(R.id.iv_gift);
        this.xIconView = (ImageView) inflate.findViewById(R.id.iv_x);
        this.countView = (NumView) inflate.findViewById(R.id.gift_count);
    }

    private void startCountDown() {
        // Any running timer is cancelled first, so only one countdown can ever dismiss the banner.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long displayDuration = getDisplayDuration(this.currentGift);
        // Hides the channel once the gift has been shown long enough.
        this.countDownTimer = new CountDownTimer(displayDuration, displayDuration) {
            @Override
            public void onFinish() {
                // Cleared before dismissing so queueGift no longer treats the banner as idle;
                // while paused, the banner stays up with no timer.
                GiftChannelLayout.this.countDownTimer = null;
                if (!GiftChannelLayout.this.paused) {
                    GiftChannelLayout.this.dismiss();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    public Gift getCurrentGift() {
        return this.currentGift;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public void setOnGiftListener(OnGiftListener onGiftListener) {
        this.giftListener = onGiftListener;
    }

    public GiftChannelLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The pending object absorbs the current count and becomes current, e.g. current 5 plus
     * pending 3 shows 8, then the count view animates again.
     */
    private void showPendingGift() {
        if (this.pendingGift != null) {
            // The countdown is stopped so the banner is not dismissed mid-update; the next
            // count-animation end starts a fresh one.
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                this.countDownTimer = null;
            }
            this.pendingGift.mergeGift(this.currentGift);
            this.currentGift = this.pendingGift;
            this.pendingGift = null;
            updateCount(this.currentGift);
        }
    }

    /**
     * The first queued gift is kept as is and later ones only add their count, so a burst of 1, 1,
     * 1 becomes one pending gift of 3. It is merged now only when the banner is idle in its
     * countdown; otherwise the count-animation callback picks it up.
     */
    public void queueGift(Gift gift) {
        Gift gift2 = this.pendingGift;
        if (gift2 == null) {
            this.pendingGift = gift;
        } else {
            gift2.mergeGift(gift);
        }
        if (!this.paused && this.countDownTimer != null) {
            showPendingGift();
        }
    }

    /**
     * Replaces the current gift and restarts the entrance animation; pendingGift and any running
     * timer are left untouched.
     */
    public void showGift(Gift gift) {
        this.currentGift = gift;
        this.showing = true;
        this.ivGift.setImage(gift.getIcon());
        this.headView.setImageWithSize(gift.getFromHead(), WindowUtil.dp2px(42), WindowUtil.dp2px(42));
        this.nameView.setText(gift.getFromName());
        // The sender check comes first, so a gift the current user sends to themself reads as sent
        // out. The three labels mean sent out, sent you, and sent for everyone else.
        if (gift.getFromUserId() == User.get().getUserId()) {
            this.toYouView.setText("送出");
        } else if (gift.getToUserId() == User.get().getUserId()) {
            this.toYouView.setText("送你");
        } else {
            this.toYouView.setText("送了");
        }
        // The text is count, unit, then name, e.g. 3, 个 and name X give 3个X, with otherDes
        // appended when it is not empty.
        String str = gift.getCount() + gift.getUnit() + gift.getName();
        if (!TextUtils.isEmpty(gift.getOtherDes())) {
            str = str + gift.getOtherDes();
        }
        this.txtGift.setText(str);
        // Built once and reused: the banner moves in from 200 dp left of its place in 150 ms while
        // the icon moves 155 dp right over 300 ms.
        if (this.showAnimator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "X", -SizeUtils.dp2px(200.0f), 0.0f);
            ofFloat.setDuration(150L);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.ivGift, "X", 0.0f, SizeUtils.dp2px(155.0f));
            ofFloat2.setDuration(300L);
            AnimatorSet animatorSet = new AnimatorSet();
            this.showAnimator = animatorSet;
            animatorSet.playTogether(ofFloat, ofFloat2);
            this.showAnimator.setInterpolator(new AccelerateInterpolator());
            // Once the channel has slid in, the count animation starts.
            this.showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    GiftChannelLayout giftChannelLayout = GiftChannelLayout.this;
                    giftChannelLayout.updateCount(giftChannelLayout.currentGift);
                }
            });
        }
        this.showAnimator.start();
    }

    public GiftChannelLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Uses Gift.equals, so a gift with the same sender, receiver and giftId matches even when its
     * count differs; returns false when nothing is shown.
     */
    public boolean isCurrentGift(Gift gift) {
        Gift gift2 = this.currentGift;
        return gift2 != null && gift2.equals(gift);
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isShowing() {
        return this.showing;
    }

    void fadeOut(int duration) {
        // Built on the first call, so its start X comes from the translation at that moment; later
        // calls reuse it and change only the duration.
        if (this.hideAnimator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, "X", getTranslationX(), SizeUtils.dp2px(-50.0f));
            AnimatorSet animatorSet = new AnimatorSet();
            this.hideAnimator = animatorSet;
            animatorSet.playTogether(ofFloat, ofFloat2);
            this.hideAnimator.setInterpolator(new AccelerateInterpolator());
            this.hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The faded, shifted channel is put back so a reused channel shows again.
                    GiftChannelLayout.this.setAlpha(1.0f);
                    GiftChannelLayout.this.setTranslationX(0);
                    if (GiftChannelLayout.this.dismissListener != null) {
                        GiftChannelLayout.this.dismissListener.onDismiss(GiftChannelLayout.this, GiftChannelLayout.this.currentGift);
                    }
                }
            });
        }
        // dismiss passes 0, so the fade finishes at once and the listener fires without a visible
        // fade.
        this.hideAnimator.setDuration(duration);
        this.hideAnimator.start();
    }

    final void updateCount(Gift gift) {
        // When the count animation ends, merge a queued gift or start the display countdown.
        this.countView.setOnAnimatorListener(() -> {
            // Guards against a count animation that ends after dismiss, which would otherwise
            // restart the countdown on a hidden banner.
            if (!this.showing) {
                return;
            }
            if (this.pendingGift != null) {
                showPendingGift();
            } else {
                startCountDown();
            }
        });
        // The listener is set before the number so the end callback is in place for this
        // animation.
        this.countView.setNum(gift.getCount());
    }

    public void dismiss() {
        // Repeated calls do nothing once showing is false, so the fade and dismiss callback run
        // once per show.
        if (this.showing) {
            this.showing = false;
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            fadeOut(0);
        }
    }

    public int getDisplayDuration(Gift gift) {
        // Counts of 100 or more stay 3000 ms; smaller counts and null stay 1500 ms, e.g. 99 gives
        // 1500 and 100 gives 3000.
        return (gift == null || gift.getCount() <= 99) ? 1500 : 3000;
    }
}
