/*
 * Fills each row of a LiveAnchor list through BaseRecyclerAdapter with the anchor's cover image,
 * loaded into the avatar view, and the anchor's nickname; the rows have no click handling.
 */
package com.solvalio.live.adapter2;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.CardAvatarBinding;
import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

public class LiveCloseAudienceAdapter extends BaseRecyclerAdapter<LiveAnchor, CardAvatarBinding> {
    public LiveCloseAudienceAdapter(List<LiveAnchor> list) {
        super(list, R.layout.adapter_liveclose_audience);
    }

    @Override
    protected void convert(@NonNull CardAvatarBinding liveBinding, LiveAnchor live, int position) {
        ImageLoader.load(live.getCoverUrl(), liveBinding.avatar);
        liveBinding.nickname.setText(live.getNickName());
    }
}
