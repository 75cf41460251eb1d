/*
 * Hands each LiveAnchor to the row's rankLayout view, which renders it, and relays that layout's
 * child clicks to the inherited itemChildClickListener with the row position and the entry looked
 * up in dataList.
 */
package com.solvalio.live.adapter2;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveRankVideoViewHolder;
import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;

import java.util.List;

public class LiveRankVideoAdapter extends BaseRecyclerAdapter<LiveAnchor, LiveRankVideoViewHolder> {
    public LiveRankVideoAdapter(List<LiveAnchor> list) {
        super(list, R.layout.adapter_liverank_video);
    }

    @Override
    protected void convert(@NonNull LiveRankVideoViewHolder binding, LiveAnchor live, int position) {
        binding.rankLayout.setData(live);
        // A new listener is set on each bind, replacing the one from the item this recycled row
        // showed before.
        binding.rankLayout.setOnItemChildClickListener((v) -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(v, position, dataList.get(position));
            }
        });
    }
}
