/*
 * Bottom-sheet report prompt for a user in a live room: any button other than cancel sends a
 * report for the roomId and toUserId taken from the arguments, shows a toast and closes. It is
 * opened with the argument Bundle of the dialog that launched it, and only those two keys are read
 * from it.
 */
package com.solvalio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.binding.ReportDfBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseDialogFragment;

public class ReportDialog extends BaseDialogFragment implements View.OnClickListener {
    private ReportDfBinding binding;
    private long roomId;
    private long toUserId;

    public ReportDialog() {
    }

    /**
     * 显示举报对话框.
     */
    public static void showDialog(FragmentActivity fa, Bundle arguments) {
        // Returns silently when there is no activity; the Bundle must contain roomId and toUserId.
        if (fa == null) return;
        ReportDialog dialog = new ReportDialog();
        dialog.setArguments(arguments);
        dialog.show(fa.getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every clicked view except cancel counts as a report, and the success toast appears right
        // after the call without waiting for the request's result.
        if (id != R.id.bt_cancel) {
            LiveHttpWrapper.report(roomId, toUserId);
            ToastUtils.showShort("举报成功");
        }
        // Runs for cancel too, so every click closes the dialog.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The Bundle must not be null; missing keys read as 0.
        Bundle arguments = getArguments();
        roomId = arguments.getLong("roomId");
        toUserId = arguments.getLong("toUserId");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Only the window animation is changed; with no window the default dialog is returned.
        if (window == null) return dialog;
        window.setWindowAnimations(com.example.component_common.R.style.actionsheetdialoganimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.report_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravityBottom();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Routes all bound clicks to onClick.
        binding.setClick(this);
    }
}
