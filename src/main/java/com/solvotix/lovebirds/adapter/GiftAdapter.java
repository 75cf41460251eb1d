/*
 * Shows each received gift as its icon and a count, binding ReceiveGift items into GiftBinding
 * views on the gift_adapter layout.
 */
package com.solvotix.lovebirds.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.lovebirds.databinding.GiftBinding;
import com.solvotix.lovebirds.entity.ReceiveGift;
import com.example.album.ImageLoader;
import com.yuntun.huayuanvideochat.R;

import java.util.List;
import java.util.Locale;

public class GiftAdapter extends BaseRecyclerAdapter<ReceiveGift, GiftBinding> {
    public GiftAdapter(List<ReceiveGift> data) {
        super(data, R.layout.gift_adapter);
    }

    @Override
    protected void bindItem(@NonNull GiftBinding binding, ReceiveGift gift, int position) {
        ImageLoader.load(gift.getGiftUrl(), binding.icon);
        // Formatted with the default locale, so a gift count of 12 shows as "x12".
        binding.countText.setText(String.format(Locale.getDefault(), "x%d", gift.getGiftCount()));
    }
}
