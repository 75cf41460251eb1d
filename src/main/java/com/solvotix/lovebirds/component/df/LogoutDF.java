/*
 * Inflates logout_df into a DialogButtonsBinding and gives every bound button one listener. That
 * listener closes the dialog and, only for the confirm button, calls logout2.
 */
package com.solvotix.lovebirds.component.df;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.lovebirds.databinding.DialogButtonsBinding;
import com.yuntun.huayuanvideochat.R;

/**
 * Asks before logging out; confirm logs the account out.
 */
public class LogoutDF extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.logout_df, container, false);
        binding.setClick(v -> {
            // dismiss runs for any button, so both cancel and confirm close the dialog before
            // logout begins.
            dismiss();
            // The confirm button is picked out by comparing the view's identity with the bound
            // view. Every other click only dismisses.
            if (v == binding.confirmButton) {
                BaseApplication.getInstance().logout2();
            }
        });
        return binding.getRoot();
    }
}
