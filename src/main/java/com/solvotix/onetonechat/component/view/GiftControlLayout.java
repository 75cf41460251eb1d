/*
 * Stacks gift channels from the bottom up and routes each incoming gift to one of them. A repeat
 * of a gift already live on a channel is queued there as a combo; otherwise the first idle channel
 * within the visible count takes it, and when all are busy it waits in a prioritised pending list.
 * When a channel reports dismissal it shows the head of that list, or it is removed from the
 * layout if nothing waits or it is hidden. The visible count follows the height, and detaching
 * clears everything.
 */
package com.solvotix.onetonechat.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.entity.User;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 礼物管理控件.
 */

public class GiftControlLayout extends FrameLayout implements GiftChannelLayout.OnDismissListener {

    /**
     * The index is the slot: channel i sits i*58 dp above the bottom, and a channel stays in this
     * list even after being removed from the layout.
     */
    private List<GiftChannelLayout> channels = new ArrayList<>();
    private List<Gift> pendingGifts = new LinkedList<>();
    private GiftChannelLayout.OnGiftListener currentListener;
    /**
     * Starts at 3 and is recomputed from the height on each size change.
     */
    private int visibleChannelCount = 3;
    /**
     * Channels are 52 dp tall, so with the 58 dp slot spacing adjacent channels sit 6 dp apart.
     */
    private int channelHeight = SizeUtils.dp2px(52);

    public GiftControlLayout(Context context) {
        this(context, null);
    }

    public GiftControlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftControlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAll();
    }

    /**
     * 隐藏所有显示的礼物通道
     */
    public void clearAll() {
        // Emptied first so that a refill after a dismissal finds nothing left to show.
        pendingGifts.clear();
        for (GiftChannelLayout chanel : channels) {
            chanel.dismiss();
        }
    }

    /**
     * 添加礼物
     */
    public void addGift(Gift gift) {
        List<GiftChannelLayout> showedChannels = this.channels;
        for (GiftChannelLayout channel : showedChannels) {
            // Same gift on a live channel is handed over as a combo; a paused channel is skipped
            // because it is already leaving.
            if (channel.isCurrentGift(gift) && !channel.isPaused() && channel.isShowing()) {
                channel.queueGift(gift);
                return;
            }
        }
        for (GiftChannelLayout channel : showedChannels) {
            // A channel fading out with the same gift has its gift merged into the new one, so the
            // new showing carries on from it.
            if (channel.isCurrentGift(gift) && channel.isPaused()) {
                gift.mergeGift(channel.getCurrentGift());
                break;
            }
        }
        // Slots fill lowest first: a slot past the list's end gets a new channel, and an existing
        // one is re-attached if it was removed, then used if idle.
        for (int i = 0; i < visibleChannelCount; i++) {
            if (showedChannels.size() <= i) {
                GiftChannelLayout chanel = createChannel(SizeUtils.dp2px(i * 58));
                addView(chanel);
                showedChannels.add(chanel);
                chanel.showGift(gift);
                return;
            } else {
                GiftChannelLayout chanel = showedChannels.get(i);
                if (chanel.getParent() == null) {
                    addView(chanel, i);
                }
                if (!chanel.isShowing()) {
                    chanel.showGift(gift);
                    return;
                }
            }
        }
        // Every visible slot is busy. A gift equal to a pending one merges into it in place;
        // otherwise one from the current user goes before the first pending gift not from that
        // user, and one to that user goes before the first gift neither from nor to them. Example:
        // with queue [A, other to other], a gift to the current user lands ahead of A.
        long userId = User.get().getUserId();
        boolean inserted = false;
        for (int i = 0, size = pendingGifts.size(); i < size; i++) {
            Gift gift1 = pendingGifts.get(i);
            if (gift1.equals(gift)) {
                gift1.mergeGift(gift);
                gift = gift1;
                inserted = true;
                break;
            } else {
                long gift1FromId = gift1.getFromUserId();
                if (gift1FromId != userId) {
                    if (gift.getFromUserId() == userId) {
                        pendingGifts.add(i, gift);
                        inserted = true;
                        break;
                    }
                    if (gift1.getToUserId() != userId) {
                        if (gift.getToUserId() == userId) {
                            pendingGifts.add(i, gift);
                            inserted = true;
                            break;
                        }
                    }
                }
            }
        }
        if (!inserted) {
            pendingGifts.add(gift);
        }
    }

    /**
     * Builds a bottom-anchored channel at the given margin that reports dismissals here and uses
     * the listener set at creation time.
     */
    private GiftChannelLayout createChannel(int bottomMargin) {
        GiftChannelLayout chanel = new GiftChannelLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, channelHeight);
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.gravity = Gravity.BOTTOM;
        chanel.setLayoutParams(layoutParams);
        chanel.setOnDismissListener(this);
        chanel.setOnGiftListener(currentListener);
        return chanel;
    }

    @Override
    public void onDismiss(GiftChannelLayout channel, Gift gift) {
        refillChannel(channel, gift);
    }

    /**
     * A visible dismissed channel is reused for the next pending gift; an invisible one, or one
     * with nothing queued, is removed from the layout until addGift or onSizeChanged re-adds it.
     */
    private void refillChannel(GiftChannelLayout channel, Gift gift) {
        if (channel.getVisibility() == VISIBLE) {
            Gift nextGift = getNextGift();
            if (nextGift != null) {
                channel.showGift(nextGift);
                return;
            }
        }
        removeView(channel);
    }

    private Gift getNextGift() {
        return hasPendingGifts() ? pendingGifts.remove(0) : null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example at density 1: h = 200 gives (200 - 18) / 52 = 3 slots; h = 150 gives 2, so
        // channel 2 turns invisible.
        int availableHeight = h - SizeUtils.dp2px(18);
        visibleChannelCount = availableHeight / SizeUtils.dp2px(52);
        List<GiftChannelLayout> channels = this.channels;
        for (int i = 0, size = channels.size(); i < size; i++) {
            GiftChannelLayout channel = channels.get(i);
            int visibility = i < visibleChannelCount ? VISIBLE : INVISIBLE;
            if (channel.getVisibility() != visibility) {
                channel.setVisibility(visibility);
                // A slot that just became visible and is idle takes the next pending gift, but
                // only if its channel had been removed from the layout.
                if (visibility == VISIBLE && !channel.isShowing()) {
                    if (hasPendingGifts()) {
                        if (channel.getParent() == null) {
                            addView(channel, i);
                            refillChannel(channel, null);
                        }
                    }
                }
            }
        }
    }

    public boolean hasPendingGifts() {
        return pendingGifts != null && pendingGifts.size() > 0;
    }

    /**
     * Only channels created after this call receive the listener; existing ones keep the one they
     * were built with.
     */
    public void setOnCurrentListener(GiftChannelLayout.OnGiftListener listener) {
        this.currentListener = listener;
    }
}
