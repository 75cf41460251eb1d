/*
 * Binds UserForPK entries to rows of the adapter_pkbuddy layout. Each row shows a wealth-level
 * badge, an avatar, a nickname and an age tag coloured by sex. Taps on the avatar and the invite
 * button both go to the inherited itemChildClickListener with the row's position and item. The
 * tapped view tells the two apart.
 */
package com.solvalio.live.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.PkInviteBaseBinding;
import com.solvalio.live.pk.entity.UserForPK;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

/**
 * PK好友列表
 *
 */

public class PkBuddyAdapter extends BaseRecyclerAdapter<UserForPK, PkInviteBaseBinding> {
    public PkBuddyAdapter(List<UserForPK> c) {
        super(c, R.layout.adapter_pkbuddy);
    }

    @Override
    protected void onBindItem(@NonNull PkInviteBaseBinding T, UserForPK infoBean, int p) {
        // Hands the whole item to the data-binding layout first. The lines below then set the
        // views the code fills by hand.
        T.setUser(infoBean);

        int vLevel = infoBean.getvLevel();
        // Level 0 gets the v0 icon and the gray background. Any other value, negative ones
        // included, gets the regular badge. The number itself is always shown, so a level of 5
        // reads "5".
        if (vLevel == 0) {
            T.wealthLevelLayout.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v0_grade_icon, 0, 0, 0);
            T.wealthLevelLayout.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_gray_v_bg);
        } else {
            T.wealthLevelLayout.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_grade_icon, 0, 0, 0);
            T.wealthLevelLayout.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_v_bg);
        }
        T.wealthLevelLayout.wealthlevelText.setText("" + vLevel);
        // The badge is made visible on every bind, whatever the level.
        T.wealthLevelLayout.getRoot().setVisibility(View.VISIBLE);

        ImageLoader.load(infoBean.getUserPic(), T.avatar);
        T.nickname.setText(infoBean.getName());

        // Only a sex of exactly 1 selects the boy icon; 0 or any other value selects the girl
        // icon.
        T.age.setBackgroundResource(infoBean.getSex() == 1 ? R.drawable.hopa_icon_boy : R.drawable.hopa_icon_girl);
        T.age.setText("" + infoBean.getYear());

        // The position captured here is the one this row was bound at. The listener is looked up
        // at click time, so it may be set after binding.
        T.avatar.setOnClickListener(view -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(view, p, infoBean);
            }
        });

        T.inviteButton.setOnClickListener(view -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(view, p, infoBean);
            }
        });
    }


}
