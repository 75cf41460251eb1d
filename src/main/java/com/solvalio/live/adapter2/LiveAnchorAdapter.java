/*
 * Binds each LiveAnchor of the swipe list to an adapter_live_change page. It loads the anchor's
 * cover as a bitmap into a LogoBitmapTarget, which is given both this adapter and the page's
 * binding.
 */
package com.solvalio.live.adapter2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solvalio.live.R;
import com.solvalio.live.binding.FragmentLiveChangeBinding;
import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The rooms the audience can swipe between: each page shows the anchor's cover blurred (the app
 * logo when the cover fails to load).
 */
public class LiveAnchorAdapter extends BaseRecyclerAdapter<LiveAnchor, FragmentLiveChangeBinding> {

    public LiveAnchorAdapter(List<LiveAnchor> list) {
        super(list, R.layout.adapter_live_change);
    }

    @Override
    protected void convert(@NonNull FragmentLiveChangeBinding binding, LiveAnchor anchor, int position) {
        // Glide.with on the cover view ties the load to that view's screen lifecycle, and a fresh
        // target is made on every bind.
        Glide.with(binding.coverView).asBitmap().load(anchor.getCoverUrl()).into(new LogoBitmapTarget(this, binding));
    }
}
