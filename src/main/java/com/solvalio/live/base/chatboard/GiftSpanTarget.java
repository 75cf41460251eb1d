/*
 * Glide bitmap target that completes a gift row once the gift image has loaded. It builds the same
 * level-icon-or-badge prefix as ChatMessageAdapter, then the sender, gift count and name, then the
 * image inline.
 */
package com.solvalio.live.base.chatboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvalio.live.base.bean.LiveGiftMsg;
import com.solvalio.live.binding.TextLayoutBinding;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvotix.utils.SpanUtils;

class GiftSpanTarget extends SimpleTarget<Bitmap> {


    /**
     * Supplies setVerifiedBadge and textSize; textSize is read when the image arrives, not when
     * the row was bound.
     */
    final ChatMessageAdapter adapter;
    final LiveGiftMsg gift;
    final TextLayoutBinding binding;

    GiftSpanTarget(ChatMessageAdapter adapter, LiveGiftMsg gift, TextLayoutBinding binding) {
        this.adapter = adapter;
        this.gift = gift;
        this.binding = binding;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        SpanUtils spanUtils = new SpanUtils();
        // Same 0-to-10 icon versus badge rule as text rows; the container is hidden for low levels
        // because a recycled row may still show a badge.
        if (gift.getExtend().getFvleve() <= 10) {
            binding.llContainer.setVisibility(View.GONE);
            spanUtils.appendImage(ChatMessageAdapter.vipIcons[gift.getExtend().getFvleve()], 2);
            spanUtils.append(" ");
        }else {
            adapter.setVerifiedBadge(binding.llContainer,binding.tvRight,binding.tvLeft,gift.getExtend().getFvleve());
        }
        spanUtils.append(gift.getExtend().getFromName());
        spanUtils.setForegroundColor(Color.parseColor("#FF7093"));
        // Only the sender name gets #FF7093. The gift text and the inline bitmap that follow keep
        // the default color.
        spanUtils.append(" 送了" + gift.getExtend().getGiftCount() + "个" + gift.getExtend().getGiftName() + " ");
        spanUtils.appendImage(resource, 2);
        binding.tvTitle.setText(spanUtils.create());
        binding.tvTitle.setTextSize(adapter.textSize);
        binding.tvTitle.requestLayout();
    }

}
