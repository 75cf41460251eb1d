/*
 * Binds one gift cell in a page grid: image, name, energy price and how many of that gift were
 * received. Scene 0 draws the name in white and every other scene in dark gray.
 */
package com.solvotix.common.component.gift;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.entity.GiftListItem;
import com.example.album.R;
import com.example.component_common.binding.GiftItemBinding;

import java.util.List;

public class GiftListAdapter extends BaseRecyclerAdapter<GiftListItem, GiftItemBinding> {

    private int scene;
    private static final int darkTextColor = Color.parseColor("#333333");

    public GiftListAdapter(List<GiftListItem> mDatas, int scene) {
        super(mDatas, R.layout.female_giftdata_adapter);
        this.scene = scene;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull GiftItemBinding binding, GiftListItem item, int position) {
        // Glide-style options: the placeholder shows while loading, the error image shows when
        // loading fails, and the fallback shows when the URL is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lw_icon_load)
                .error(R.drawable.error)
                .fallback(R.drawable.fallback);
        com.example.album.ImageLoader.load(item.getPic_url(), binding.giftPic, options);
        binding.giftName.setText(item.getGiftname());
        binding.giftName.setTextColor(scene == 0 ? Color.WHITE : darkTextColor);
        binding.giftPrice.setText(item.getEnergy_consume() + "能量");
        binding.giftNumber.setText(item.getGetGiftCount() + "");
        // A count of 0 or less fades the whole cell to 30% opacity, while any positive count, e.g.
        // 1, shows it fully opaque.
        if (item.getGetGiftCount() > 0) {
            binding.getRoot().setAlpha(1.f);
        } else {
            binding.getRoot().setAlpha(0.3f);
        }
    }
}
