/*
 * Binds each LiveAnchor into a new-user ranking row with a cover image, a nickname, a PK indicator
 * animation, an optional location and an optional activity-rank label. As rows are recycled, each
 * optional view has its visibility set on both branches so no state carries over from a previous
 * item. Taps on the PK indicator go to the inherited itemChildClickListener with the row position
 * and the entry looked up in dataList.
 */
package com.solvalio.live.adapter2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveRankNewUserViewHolder;
import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

public class LiveRankNewUserAdapter extends BaseRecyclerAdapter<LiveAnchor, LiveRankNewUserViewHolder> {
    public LiveRankNewUserAdapter(List<LiveAnchor> list) {
        super(list, R.layout.adapter_liverank_newuser);
    }

    @Override
    protected void convert(@NonNull LiveRankNewUserViewHolder liveBinding, LiveAnchor live, int position) {
        // The app logo resource is passed to ImageLoader together with the cover URL and target
        // view.
        ImageLoader.load(live.getCoverUrl(), R.mipmap.logo, liveBinding.coverView);
        liveBinding.nicknameView.setText(live.getNickName());
        liveBinding.pkView.playAnimation();
        // When isPk is 1 the indicator ends up visible and animating; for any other value it is
        // cancelled and hidden.
        if (live.getIsPk() == 1){
            liveBinding.pkView.playAnimation();
            liveBinding.pkView.setVisibility(View.VISIBLE);
        }else{
            liveBinding.pkView.cancelAnimation();
            liveBinding.pkView.setVisibility(View.GONE);
        }

        // Null and empty location strings both hide the view; otherwise it is shown with the text.
        if (TextUtils.isEmpty(live.getLocation())) {
            liveBinding.locationView.setVisibility(View.GONE);
        } else {
            liveBinding.locationView.setVisibility(View.VISIBLE);
            liveBinding.locationView.setText(live.getLocation());
        }
        // Activity rank text follows the same rule: hidden when null or empty.
        if (TextUtils.isEmpty(live.getActivityRankInfo())) {
            liveBinding.activityRankView.setVisibility(View.GONE);
        } else {
            liveBinding.activityRankView.setVisibility(View.VISIBLE);
            liveBinding.activityRankView.setText(live.getActivityRankInfo());
        }
        // The click is reported with the position captured when bound and the entry read from
        // dataList when the tap happens.
        liveBinding.pkView.setOnClickListener((v) -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(v, position, dataList.get(position));
            }
        });
    }
}
