/*
 * RecyclerView adapter for filter items, built like BeautyItemAdapter but on the filter row
 * layout: it picks the selected or plain icon and label color per entity and forwards icon taps to
 * the base adapter's child-click listener.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.StBeautyParamsEntity;
import com.example.component_common.R;
import com.example.component_common.binding.BeautyItemBinding;

import java.util.List;

public class FilterItemAdapter extends BaseRecyclerAdapter<StBeautyParamsEntity, BeautyItemBinding> {

    private static final int selectedColor = Color.parseColor("#FF2278");

    public FilterItemAdapter(List<StBeautyParamsEntity> items) {
        super(items, R.layout.adjust_filter);
    }

    @Override
    protected void bindItem(@NonNull BeautyItemBinding binding, StBeautyParamsEntity entity, int position) {

        if (entity.isSelected()) {
            binding.icon.setImageResource(entity.getPictureSelectedId());
            binding.label.setTextColor(selectedColor);
        } else {
            binding.icon.setImageResource(entity.getPictureId());
            binding.label.setTextColor(Color.WHITE);
        }
        binding.label.setText(entity.getName());
        // Position stored on the icon at bind time; the click reads it back to look up the entity
        // in data.
        binding.icon.setTag(position);
        binding.icon.setOnClickListener(v -> {
            if (null != onItemChildClickListener) {
                int index = (int) v.getTag();
                onItemChildClickListener.onItemChildClick(v, index, data.get(index));
            }
        });
    }
}
