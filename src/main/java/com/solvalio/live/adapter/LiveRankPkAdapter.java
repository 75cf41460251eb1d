/*
 * Binds each LiveAnchor in the list to one row of the adapter_liverank_pk layout. The row shows a
 * cover image, the nickname and a viewer count. Two optional labels appear only when their text is
 * not empty.
 */
package com.solvalio.live.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveRankPkBinding;
import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

/**
 * 直播排行榜
 *
 */

public class LiveRankPkAdapter extends BaseRecyclerAdapter<LiveAnchor, LiveRankPkBinding> {
    public LiveRankPkAdapter(List<LiveAnchor> c) {
        super(c, R.layout.adapter_liverank_pk);
    }

    @Override
    protected void onBindItem(@NonNull LiveRankPkBinding T, LiveAnchor infoBean, int p) {
        ImageLoader.load(infoBean.getCoverUrl(), R.mipmap.logo, T.coverView);
        T.nicknameText.setText(infoBean.getNickName());
        // The viewer count is the room number followed by the suffix, so a value of 12 shows
        // "12人在看".
        T.countText.setText(infoBean.getRoomNums() + "人在看");


        // A null or empty location hides the label with GONE, so it takes no space in the row. The
        // VISIBLE branch is needed because a recycled row may still be hidden by an earlier item.
        if (TextUtils.isEmpty(infoBean.getLocation())) {
            T.locationText.setVisibility(View.GONE);
        } else {
            T.locationText.setVisibility(View.VISIBLE);
            T.locationText.setText(infoBean.getLocation());
        }

        // Uses the same show-or-hide rule as the location label, so that recycled rows are reset.
        if (TextUtils.isEmpty(infoBean.getActivityRankInfo())) {
            T.activityRankText.setVisibility(View.GONE);
        } else {
            T.activityRankText.setVisibility(View.VISIBLE);
            T.activityRankText.setText(infoBean.getActivityRankInfo());
        }
    }


}
