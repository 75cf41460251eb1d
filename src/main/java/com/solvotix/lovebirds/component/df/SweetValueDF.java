/*
 * Shows the sweet stars and sweet value from the user info held by UserHomeViewModel, with a close
 * button. The view model comes from the host activity, so the dialog reads the same instance the
 * activity fills instead of loading data itself. onViewCreated observes that data and updates both
 * texts each time it changes.
 */
package com.solvotix.lovebirds.component.df;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.databinding.SweetBinding;
import com.solvotix.lovebirds.viewmodel.UserHomeViewModel;

public class SweetValueDF extends BaseDialogFragment implements View.OnClickListener {
    private UserHomeViewModel sweetViewModel;
    private SweetBinding binding;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to requireActivity(), so this must run while the fragment is attached; the
        // activity's existing instance is returned if it already has one.
        sweetViewModel = ViewModelProviders.of(requireActivity()).get(UserHomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.sweet_df, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        sweetViewModel.getUserInfo().observe(this, userInfo -> {
            binding.sweetStarsText.setText(userInfo.getSweetStars());
            // The value is appended to a fixed prefix string.
            binding.sweetValueText.setText("蜜友值"+userInfo.getSweetValue());
        });
    }
}
