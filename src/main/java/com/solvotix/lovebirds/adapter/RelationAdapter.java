/*
 * Binds Relation entries into WealthLevelItemBinding rows on the adapter_relation_fragment layout.
 * Each row shows a wealth-level badge, the avatar, the nickname, a capped sweet-count bubble and
 * the formatted update time. The type passed to the constructor is kept for the time-text step.
 */
package com.solvotix.lovebirds.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.lovebirds.databinding.WealthLevelItemBinding;
import com.solvotix.lovebirds.entity.Relation;
import com.example.album.ImageLoader;
import com.yuntun.huayuanvideochat.R;

import java.util.List;

public class RelationAdapter extends BaseRecyclerAdapter<Relation, WealthLevelItemBinding> {
    /**
     * Set once in the constructor and read only in bindItem.
     */
    private int type;

    public RelationAdapter(int type, List<Relation> data) {
        super(data, R.layout.adapter_relation_fragment);
        this.type = type;
    }

    @Override
    protected void bindItem(@NonNull WealthLevelItemBinding binding, Relation relation, int position) {
        int vlevel = relation.getVlevel();
        // Level 0 gets the gray icon and background, and any other level gets the colored pair, as
        // in BlacklistAdapter.
        if (vlevel == 0) {
            binding.wealthLevelLayout.nickname.setCompoundDrawablesWithIntrinsicBounds(com.solvotix.logger.R.drawable.v0_grade_icon, 0, 0, 0);
            binding.wealthLevelLayout.wealthLevelLayout.setBackgroundResource(com.solvotix.logger.R.drawable.shape_gray_v_bg);
        } else {
            binding.wealthLevelLayout.nickname.setCompoundDrawablesWithIntrinsicBounds(com.solvotix.logger.R.drawable.v_grade_icon, 0, 0, 0);
            binding.wealthLevelLayout.wealthLevelLayout.setBackgroundResource(com.solvotix.logger.R.drawable.shape_v_bg);
        }
        binding.wealthLevelLayout.avatar.setText(vlevel + "");
        // Unlike BlacklistAdapter, there is no sex check here, so every row shows the badge.
        binding.wealthLevelLayout.getRoot().setVisibility(View.VISIBLE);
        ImageLoader.load(relation.getUserPic(), binding.avatar);
        binding.nickname.setText(relation.getNickName());

        int sweetCount = relation.getSweetCount();
        // The bubble is hidden for zero or negative counts; above 99 the text is capped, so 150
        // shows "99+" and 42 shows "42".
        binding.sweetValue.setVisibility(sweetCount > 0 ? View.VISIBLE : View.GONE);
        binding.sweetValue.setText(sweetCount > 99 ? "99+" : relation.getSweetCount() + "");

        if (this.type == 1) {
            binding.time.setText(TimeHelper.getTimeString(relation.getUpdateTime(), false));
        } else {
            binding.time.setText(TimeHelper.getTimeString(relation.getUpdateTime(), false));
        }
    }
}
