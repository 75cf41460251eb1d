/*
 * Shows label names as toggleable text items, with each label's checked flag deciding whether its
 * text view is drawn as selected.
 */
package com.solvotix.lovebirds.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.entity.LabelEntity;
import com.solvotix.lovebirds.databinding.TextBinding;
import com.yuntun.huayuanvideochat.R;

import java.util.List;

public class LabelAdapter extends BaseRecyclerAdapter<LabelEntity, TextBinding> {
    public LabelAdapter(List<LabelEntity> data) {
        super(data, R.layout.adapter_edit_label_fragment);
    }

    @Override
    protected void bindItem(@NonNull TextBinding binding, LabelEntity label, int position) {
        binding.titleText.setText(label.getLabelName());
        // Only a checked value of exactly 1 counts as selected; 0 or any other value shows the
        // item unselected.
        binding.titleText.setSelected(label.getChecked() == 1);
    }

    /**
     * Returns the backing list itself, so callers read the same LabelEntity objects, with their
     * checked flags, that the adapter binds.
     */
    @Override
    public List<LabelEntity> getData() {
        return data;
    }
}
