/*
 * Renders each rating label as a tag whose text and selected state come from the label object,
 * using the evaluate_adapter layout.
 */
package com.solvotix.onetonechat.component.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.entity.VideoScore;
import com.solvotix.onetonechat.databinding.TagBaseBinding;

import java.util.List;

/**
 * Rating labels of the post-call screen; a selected label shows selected.
 */
public class EvaluateLabelAdapter extends BaseRecyclerAdapter<VideoScore.Label, TagBaseBinding> {

    public EvaluateLabelAdapter(List<VideoScore.Label> labels) {
        super(labels, R.layout.evaluate_adapter);
    }

    @Override
    protected void onBindItem(@NonNull TagBaseBinding binding, VideoScore.Label label, int position) {
        binding.tagText.setText(label.getValue());
        // Set on every bind, so a recycled row never keeps an earlier label's selected state.
        binding.tagText.setSelected(label.isSelected());
    }
}
