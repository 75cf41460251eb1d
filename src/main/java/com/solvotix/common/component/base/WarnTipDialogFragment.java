/*
 * Centered tip dialog, 290 dp wide with a 0.6 dim, that cannot be closed by back or outside touch.
 * Its action, cancel and sure controls each forward to a WarnDialogListener supplied by the
 * caller. Nothing closes the dialog automatically, so the listener must dismiss it. Without a
 * listener, taps do nothing.
 */
package com.solvotix.common.component.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.example.component_common.R;
import com.example.component_common.binding.DialogBinding2;

/**
 * 温馨提示弹框
 */
public class WarnTipDialogFragment  extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Held only in memory and never saved, which is why a recreated instance dismisses itself in
     * onCreate.
     */
    private WarnDialogListener listener;
    private DialogBinding2 binding;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Routes by view id; ids other than these three are ignored.
        if (id == R.id.tv_dialog_action) {
            if (listener != null) {
                listener.onActionClick(this);
            }
        } else if (id == R.id.bt_dialog_cancel) {
            if (listener != null) {
                listener.onCancelClick(this);
            }
        } else if (id == R.id.bt_dialog_sure) {
            if (listener != null) {
                listener.onSureClick(this);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks back-press cancellation. onCreateDialog separately turns off outside-touch
        // cancellation.
        setCancelable(false);
        // Recreated by the system (a rotation, a restored process): the listener is gone, so the
        // dialog closes instead of staying with buttons that do nothing.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.6f);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_warn_tip, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttr(Gravity.CENTER, dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to the layout's click binding so the three controls reach onClick.
        binding.setClick(this);
    }

    /**
     * Replaces any earlier listener; it should be set before the user can tap a button.
     */
    public void setOnClickDialogButtonListener(WarnDialogListener listener) {
        this.listener = listener;
    }


    public interface WarnDialogListener {
        void onActionClick(WarnTipDialogFragment dialog);

        void onCancelClick(WarnTipDialogFragment dialog);

        void onSureClick(WarnTipDialogFragment dialog);
    }


}
