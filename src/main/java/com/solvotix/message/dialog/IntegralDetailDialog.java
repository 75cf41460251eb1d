/*
 * Shows a per-call points breakdown: newInstance stores two point amounts in the fragment
 * arguments, onCreate reads them back under the same keys, and onCreateView formats them into the
 * title text.
 */
package com.solvotix.message.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.message.R;
import com.solvotix.message.binding.BaseItemBinding;

public class IntegralDetailDialog extends BaseDialogFragment implements View.OnClickListener {

    private BaseItemBinding binding;
    private long integral;
    private long giveIntegral;

    public static IntegralDetailDialog newInstance(long integeral, long giveIntegeral) {
        Bundle bundle = new Bundle();
        // These key spellings must match the reads in onCreate exactly, or getLong returns 0.
        bundle.putLong("integeral", integeral);
        bundle.putLong("giveIntegeral", giveIntegeral);
        IntegralDetailDialog dialog = new IntegralDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon dismisses; other clicks are ignored.
        if (v.getId() == R.id.iv_close) dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the dialog was built through newInstance, which is what sets these arguments.
        Bundle bundle = getArguments();
        integral = bundle.getLong("integeral");
        giveIntegral = bundle.getLong("giveIntegeral");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.match_integral_df, container, false);
        binding.descText.setText("本次通话奖励明细");
        // The first placeholder takes giveIntegral and the second takes integral, so
        // newInstance(50, 10) shows +10 and then +50.
        binding.titleText.setText(String.format("赠送积分：+%d\n充值积分：+%d", giveIntegral, integral));
        binding.setClick(this);
        return binding.getRoot();
    }
}
