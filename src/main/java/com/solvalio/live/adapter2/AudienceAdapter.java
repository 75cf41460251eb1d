/*
 * Binds each Audience entry into a RecyclerView row through BaseRecyclerAdapter. For each row,
 * convert styles the wealth-level badge according to whether the level is zero, loads the avatar,
 * sets the name, picks the gender background for the age view and shows the year value in it, then
 * forwards avatar taps to the inherited itemChildClickListener.
 */
package com.solvalio.live.adapter2;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.UserLevelBaseBinding;
import com.solvalio.live.entity.Audience;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

public class AudienceAdapter extends BaseRecyclerAdapter<Audience, UserLevelBaseBinding> {
    public AudienceAdapter(List<Audience> list) {
        super(list, R.layout.adapter_audiencelist);
    }

    @Override
    protected void convert(@NonNull UserLevelBaseBinding itemBinding, Audience user, final int position) {
        int vLevel = user.getvLevel();
        // A level of exactly 0 gets the gray badge; any other value gets the regular one.
        if (vLevel == 0){
            itemBinding.wealthLevelView.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v0_grade_icon,0,0,0);
            itemBinding.wealthLevelView.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_gray_v_bg);
        }else {
            itemBinding.wealthLevelView.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_grade_icon,0,0,0);
            itemBinding.wealthLevelView.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_v_bg);
        }
        // The "" concatenation makes text from the int; setText(int) alone would look up a string
        // resource.
        itemBinding.wealthLevelView.wealthlevelText.setText(vLevel+"");
        itemBinding.wealthLevelView.getRoot().setVisibility(View.VISIBLE);
        ImageLoader.load(user.getUserPic(), itemBinding.avatarView);
        itemBinding.nicknameView.setText(user.getName());
        // Only a sex value of 1 selects the boy icon; 0, 2 or any other value falls to the girl
        // icon.
        itemBinding.ageView.setBackgroundResource((user.getSex() == 1 ? R.drawable.hopa_icon_boy : R.drawable.hopa_icon_girl));
        itemBinding.ageView.setText(user.getYear() + "");
        // The bound user object itself is passed, not a fresh lookup in dataList, together with
        // the tapped view.
        itemBinding.avatarView.setOnClickListener((view) -> {
            if (this.itemChildClickListener != null) {
                this.itemChildClickListener.onItemChildClick(view, position, user);
            }

        });
    }
}
