/*
 * Binds each Audience to a row of the horizontal avatar list, showing the user's picture and a
 * level badge.
 */
package com.solvalio.live.hostboard;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.WealthLevelBinding;
import com.solvalio.live.entity.Audience;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

public class AudienceAdapter extends BaseRecyclerAdapter<Audience, WealthLevelBinding> {
    public AudienceAdapter(List<Audience> pageList) {
        super(pageList, R.layout.adapter_live_audiences);
    }

    @Override
    protected void onBindItem(@NonNull WealthLevelBinding binding, Audience item, int position) {
        // Any level above zero gets the coloured badge, while zero or negative falls back to the
        // gray background and level-0 icon. The number is printed in both cases, so level 0 shows
        // as "0".
        int grade = item.getvLevel();
        if (grade > 0) {
            binding.wealthContainer.setBackgroundResource(R.drawable.shape_v_bg);
            binding.iconView.setImageResource(R.drawable.v_grade_icon);
        } else {
            binding.wealthContainer.setBackgroundResource(R.drawable.shape_gray_v_bg);
            binding.iconView.setImageResource(R.drawable.v0_grade_icon);
        }
        binding.levelText.setText(grade + "");
        ImageLoader.load(item.getUserPic(),binding.avatarView);
    }
}
