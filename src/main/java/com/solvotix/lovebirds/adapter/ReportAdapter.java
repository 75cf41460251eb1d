/*
 * Shows report reasons as a single-choice list, checking only the row at selectedPosition.
 */
package com.solvotix.lovebirds.adapter;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.lovebirds.databinding.ReportItemBinding;
import com.solvotix.lovebirds.entity.Report;
import com.yuntun.huayuanvideochat.R;

import java.util.List;

public class ReportAdapter extends BaseRecyclerAdapter<Report, ReportItemBinding> {
    /**
     * -1 matches no row, so nothing is checked and getSelectedPosition returns -1 until the caller
     * sets a choice.
     */
    private int selectedPosition = -1;

    public ReportAdapter(List<Report> data) {
        super(data, R.layout.report_adapter);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void bindItem(@NonNull ReportItemBinding binding, Report report, int position) {
        binding.descriptionCheck.setText(report.getDesc());
        // Only one row can match selectedPosition; after a change, the old and new rows must be
        // rebound for the check marks to move.
        binding.descriptionCheck.setChecked(selectedPosition == position);
    }
}
