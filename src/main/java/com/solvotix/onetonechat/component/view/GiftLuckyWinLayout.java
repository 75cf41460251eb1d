/*
 * Shows lucky-win announcements one at a time: a win arriving while one is on screen is queued,
 * otherwise it is shown at once. Showing fills the sender, gift and reward views and plays a
 * slide-in, whose listener then calls fadeOut. That waits two seconds before sliding out and
 * fading, and the hide listener then shows the next queued win. The showing flag, currentGift and
 * the queue are shared with those two listeners.
 */
package com.solvotix.onetonechat.component.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.common.component.entity.User;
import com.solvotix.onetonechat.R;

import java.util.LinkedList;

/**
 * 礼物幸运奖
 */

public class GiftLuckyWinLayout extends FrameLayout {

    private Context context;
    /**
     * Wins waiting while another is on screen, shown first in, first out.
     */
    LinkedList<Gift> pendingWins;
    /**
     * Set from showWin until the hide animation ends; addWin queues while it is true.
     */
    boolean showing;
    Gift currentGift = null;
    private CircleImageView fromHead;
    private TextView fromName, toYou, giftName, rewardText;
    private PhotoView giftIcon;
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    public GiftLuckyWinLayout(Context context) {
        this(context, null);
    }

    public GiftLuckyWinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftLuckyWinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        pendingWins = new LinkedList<>();
        View v = LayoutInflater.from(context).inflate(R.layout.gift_lucky_win, this);
        fromHead = (CircleImageView) v.findViewById(R.id.from_head);
        fromName = (TextView) v.findViewById(R.id.from_name);
        // Selected, which a TextView needs before it will marquee.
        fromName.setSelected(true);
        toYou = (TextView) v.findViewById(R.id.to_you);
        giftName = (TextView) v.findViewById(R.id.tv_gift);
        giftName.setSelected(true);
        rewardText = (TextView) v.findViewById(R.id.tv_reward);
        giftIcon = (PhotoView) v.findViewById(R.id.iv_gift);
    }

    public void addWin(Gift gift) {
        if (showing) {
            pendingWins.addLast(gift);
        } else {
            showWin(gift);
        }
    }

    public void reset() {
        pendingWins.clear();
        clearAnimation();
    }

    void showWin(Gift gift) {
        currentGift = gift;
        showing = true;
        giftIcon.setImage(gift.getIcon());
        fromHead.setImage(gift.getFromHead());
        fromName.setText(gift.getFromName());
        giftName.setText(String.format("“%s”", gift.getName()));
        // The recipient text uses the "you" form when the current user received the gift, else
        // names the recipient, followed by count and unit.
        if (gift.getToUserId() == User.get().getUserId()) {
            toYou.setText("送你的" + gift.getCount() + gift.getUnit());
        } else {
            toYou.setText("送" + gift.getToName() + "的" + gift.getCount() + gift.getUnit());
        }
        // Replaced only when the gift has a reward description; otherwise the previous win's text
        // stays.
        if (!TextUtils.isEmpty(gift.getOtherDes())) {
            rewardText.setText(gift.getOtherDes());
        }
        // Built once and reused: the layout slides in over 150 ms and the icon over 300 ms, both
        // from -290 dp, so the icon trails the card.
        if (showAnimator == null) {
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(this, "X", -SizeUtils.dp2px(290), 0).setDuration(150);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(giftIcon, "translationX",
                    -SizeUtils.dp2px(290), 0).setDuration(300);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator2, animator1);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new LuckyWinShowListener(this));
            showAnimator = animatorSet;
        }
        showAnimator.start();
    }

    void fadeOut(final int duration) {
        // Also built once, so the slide-out start is the translationX read on the first call and
        // reused for later wins; it ends at x = -50 dp.
        if (hideAnimator == null) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
            ObjectAnimator x = ObjectAnimator.ofFloat(this, "X", getTranslationX(), SizeUtils.dp2px(-50));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(alpha, x);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new LuckyWinHideListener(this));
            hideAnimator = animatorSet;
        }
        // The win stays on screen 2000 ms before the hide animation starts with the given
        // duration.
        postDelayed(() -> {
            hideAnimator.setDuration(duration);
            hideAnimator.start();
        }, 2000);
    }
}
