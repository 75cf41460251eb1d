/*
 * Lists selectable head images and shows a mark only on the item at selectedPosition.
 */
package com.solvotix.lovebirds.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.lovebirds.databinding.HeadSelectBinding;
import com.solvotix.lovebirds.entity.Head;
import com.yuntun.huayuanvideochat.R;

import java.util.List;

public class HeadAdapter extends BaseRecyclerAdapter<Head, HeadSelectBinding> {
    /**
     * -1 matches no row, so no mark is shown until a selection is made.
     */
    private int selectedPosition = -1;

    public HeadAdapter(List<Head> data) {
        super(data, R.layout.edit_head_adapter);
    }

    /**
     * Only stores the index; the mark moves on screen only after the old and new rows are rebound,
     * since nothing here notifies the adapter.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void bindItem(@NonNull HeadSelectBinding binding, Head head, int position) {
        binding.headImage.setImage(head.getHeadImage());
        binding.selectedMark.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }
}
