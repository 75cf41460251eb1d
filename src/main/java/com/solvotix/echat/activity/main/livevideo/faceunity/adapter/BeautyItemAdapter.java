/*
 * RecyclerView adapter for beauty and reshape items: each row shows the selected or plain icon and
 * a highlight or white label from the entity's selection flag, and icon taps are forwarded with
 * position and entity to the listener set through the base adapter.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.StBeautyParamsEntity;
import com.example.component_common.R;
import com.example.component_common.binding.PictureItemBinding;

import java.util.List;

public class BeautyItemAdapter extends BaseRecyclerAdapter<StBeautyParamsEntity, PictureItemBinding> {

    private static final int selectedColor = Color.parseColor("#FF2278");

    public BeautyItemAdapter(List<StBeautyParamsEntity> items) {
        super(items, R.layout.adjust_imgtv);
    }

    @Override
    protected void bindItem(@NonNull PictureItemBinding binding, StBeautyParamsEntity entity, int position) {

        if (entity.isSelected()) {
            binding.icon.setImageResource(entity.getPictureSelectedId());
            binding.label.setTextColor(selectedColor);
        } else {
            binding.icon.setImageResource(entity.getPictureId());
            binding.label.setTextColor(Color.WHITE);
        }
        binding.label.setText(entity.getName());
        // The tag is rewritten on every bind, so a recycled view reports the position it currently
        // shows; taps do nothing until a listener is set.
        binding.icon.setTag(position);
        binding.icon.setOnClickListener(v -> {
            if (null != onItemChildClickListener) {
                int index = (int) v.getTag();
                onItemChildClickListener.onItemChildClick(v, index, data.get(index));
            }
        });
    }
}
