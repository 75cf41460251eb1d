/*
 * Binds each LiveAnchor into a ranking row that shows a cover image, a nickname, an animated PK
 * indicator, an optional location and an optional activity-rank label. Every optional view is set
 * on both branches because rows are recycled and would otherwise keep the previous item's state.
 * Taps on the PK indicator are forwarded to the inherited itemChildClickListener with the row
 * position and its entry.
 */
package com.solvalio.live.adapter2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveRankFollowViewHolder;
import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

public class LiveRankFollowAdapter extends BaseRecyclerAdapter<LiveAnchor, LiveRankFollowViewHolder> {
    public LiveRankFollowAdapter(List<LiveAnchor> list) {
        super(list, R.layout.adapter_liverank_follow);
    }

    @Override
    protected void convert(@NonNull LiveRankFollowViewHolder liveBinding, LiveAnchor live, int position) {
        // The app logo resource is handed to ImageLoader along with the cover URL and target view.
        ImageLoader.load(live.getCoverUrl(), R.mipmap.logo, liveBinding.coverView);
        liveBinding.nicknameView.setText(live.getNickName());

        // Only an isPk value of exactly 1 plays and shows the indicator; any other value cancels
        // the animation so a recycled row does not keep animating a previous item.
        if (live.getIsPk() == 1){
            liveBinding.pkView.playAnimation();
            liveBinding.pkView.setVisibility(View.VISIBLE);
        }else{
            liveBinding.pkView.cancelAnimation();
            liveBinding.pkView.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either value hides the location view.
        if (TextUtils.isEmpty(live.getLocation())) {
            liveBinding.locationView.setVisibility(View.GONE);
        } else {
            liveBinding.locationView.setVisibility(View.VISIBLE);
            liveBinding.locationView.setText(live.getLocation());
        }
        // The same null-or-empty rule applies to the activity rank text.
        if (TextUtils.isEmpty(live.getActivityRankInfo())) {
            liveBinding.activityRankView.setVisibility(View.GONE);
        } else {
            liveBinding.activityRankView.setVisibility(View.VISIBLE);
            liveBinding.activityRankView.setText(live.getActivityRankInfo());
        }
        // The entry is read again from dataList at tap time using the position captured when the
        // row was bound.
        liveBinding.pkView.setOnClickListener((v) -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(v, position, dataList.get(position));
            }
        });
    }
}
