/*
 * Binds each Administrator entry into a RecyclerView row through BaseRecyclerAdapter, which
 * supplies the row binding, the backing dataList and the optional itemChildClickListener. For each
 * row, convert styles the wealth-level badge according to whether the level is zero, loads the
 * avatar, sets the nickname, and forwards taps on the score view to the listener with the row
 * position and its item.
 */
package com.solvalio.live.adapter2;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.RankItemBinding3;
import com.solvalio.live.entity.Administrator;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

public class AdministratorAdapter extends BaseRecyclerAdapter<Administrator, RankItemBinding3> {
    public AdministratorAdapter(List<Administrator> list) {
        super(list, R.layout.adapter_administratorlist);
    }

    @Override
    protected void convert(@NonNull RankItemBinding3 itemBinding, Administrator admin, final int position) {
        int vLevel = admin.getvLevel();
        // Only a level of exactly 0 gets the gray icon and background; every other value,
        // negatives included, gets the regular pair.
        if (vLevel == 0){
            itemBinding.headerItem.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v0_grade_icon,0,0,0);
            itemBinding.headerItem.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_gray_v_bg);
        }else {
            itemBinding.headerItem.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_grade_icon,0,0,0);
            itemBinding.headerItem.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_v_bg);
        }
        // Concatenating with "" turns the int into text, e.g. 5 becomes "5"; passing the int
        // straight to setText would be read as a string resource id.
        itemBinding.headerItem.wealthlevelText.setText(vLevel+"");
        itemBinding.headerItem.getRoot().setVisibility(View.VISIBLE);
        ImageLoader.load(admin.getUserPic(), itemBinding.avatarView);
        itemBinding.nameView.setText(admin.getNickName());
        // The listener is checked at tap time, so one set after binding still receives the click;
        // the item is read again from dataList at the bound position.
        itemBinding.scoreView.setOnClickListener((view) -> {
            if (this.itemChildClickListener != null) {
                this.itemChildClickListener.onItemChildClick(itemBinding.scoreView, position, this.dataList.get(position));
            }

        });
    }
}
