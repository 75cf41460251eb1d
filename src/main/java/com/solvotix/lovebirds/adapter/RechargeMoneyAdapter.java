/*
 * Lists recharge options with their description, price and optional label, drawing the row at
 * selectedPosition as selected.
 */
package com.solvotix.lovebirds.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.lovebirds.databinding.ItemTextBinding;
import com.solvotix.lovebirds.entity.RechargeMoney;
import com.yuntun.huayuanvideochat.R;

import java.util.List;

public class RechargeMoneyAdapter extends BaseRecyclerAdapter<RechargeMoney, ItemTextBinding> {
    /**
     * Defaults to 0, so the first row shows as selected before any choice is made.
     */
    private int selectedPosition;

    public RechargeMoneyAdapter(List<RechargeMoney> data) {
        super(data, R.layout.recharge_money_adapter);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void bindItem(@NonNull ItemTextBinding binding, RechargeMoney money, int position) {
        binding.titleText.setText(money.getDesc());
        // For example, a money value of "30" shows as "¥30"; %s accepts any value type.
        binding.valueText.setText(String.format("¥%s", money.getMoney()));

        String label = money.getLabel();
        // An empty or null label hides the subtitle; the text is still set so a recycled row drops
        // its old label.
        binding.subtitleText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        binding.subtitleText.setText(label);

        // The three views share one selected state, so their selector drawables switch together.
        binding.divider.setSelected(selectedPosition == position);
        binding.titleText.setSelected(selectedPosition == position);
        binding.valueText.setSelected(selectedPosition == position);
    }
}
