/*
 * Binds blacklisted Relation rows into UserCardBinding2 views on the adapter_blackmenu_fragment
 * layout. Each row shows the avatar, nickname and formatted update time, and a wealth-level badge
 * only for sex value 1. The remove button reports to the listener from setItemOnClickListener with
 * action code 1, the relation and its position.
 */
package com.solvotix.lovebirds.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.util.ItemOnClickListener;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.lovebirds.databinding.UserCardBinding2;
import com.solvotix.lovebirds.entity.Relation;
import com.example.album.ImageLoader;
import com.yuntun.huayuanvideochat.R;

import java.util.List;

public class BlacklistAdapter extends BaseRecyclerAdapter<Relation, UserCardBinding2> {
    private ItemOnClickListener<Relation> itemClickListener;

    public BlacklistAdapter(List<Relation> data) {
        super(data, R.layout.adapter_blackmenu_fragment);
    }

    public void setItemOnClickListener(ItemOnClickListener<Relation> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindItem(@NonNull UserCardBinding2 binding, Relation relation, int position) {
        int sex = relation.getSex();
        int vlevel = relation.getVlevel();
        // Any sex other than 1 hides the whole badge; because the badge is set visible or gone on
        // every bind, recycled rows never keep a stale badge.
        if (sex == 1) {
            // Level 0 gets the gray icon and background, and any other level gets the colored
            // pair; for example, vlevel 3 shows "3" on the colored badge.
            if (vlevel == 0) {
                binding.wealthLevel.nickname.setCompoundDrawablesWithIntrinsicBounds(com.solvotix.logger.R.drawable.v0_grade_icon, 0, 0, 0);
                binding.wealthLevel.wealthLevelLayout.setBackgroundResource(com.solvotix.logger.R.drawable.shape_gray_v_bg);
            } else {
                binding.wealthLevel.nickname.setCompoundDrawablesWithIntrinsicBounds(com.solvotix.logger.R.drawable.v_grade_icon, 0, 0, 0);
                binding.wealthLevel.wealthLevelLayout.setBackgroundResource(com.solvotix.logger.R.drawable.shape_v_bg);
            }

            // Adding "" turns the int into text, because setText with an int would look up a
            // string resource id.
            binding.wealthLevel.avatar.setText(vlevel + "");

            binding.wealthLevel.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.wealthLevel.getRoot().setVisibility(View.GONE);
        }
        ImageLoader.load(relation.getUserPic(), binding.headImage);
        binding.nicknameText.setText(relation.getNickName());
        binding.timeText.setText(TimeHelper.getTimeString(relation.getUpdateTime(), true));
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; with none set, the tap does nothing.
        binding.removeButton.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(1, relation, position);
            }
        });
    }
}
