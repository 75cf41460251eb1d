/*
 * Bottom-anchored delete dialog: the inflated layout routes its clicks to onClick, which forwards
 * them to an optional listener and then always closes the dialog; onCreateDialog sets the window
 * animations and onStart sizes the window.
 */
package com.solvotix.message.dialog;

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

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.listener.OnViewClickListener;
import com.solvotix.message.R;
import com.solvotix.message.binding.BaseButtonBinding;

public class DeleteDialog extends BaseDialogFragment implements View.OnClickListener {

    private BaseButtonBinding binding;
    private OnViewClickListener listener;

    public static DeleteDialog newInstance() {
        return new DeleteDialog();
    }

    /**
     * Returns this so the call can chain after newInstance; the listener is held in a field rather
     * than in the fragment arguments.
     */
    public DeleteDialog setListener(OnViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Passes null as the second argument, and no view id is checked, so any click bound to
            // this handler counts as confirmation.
            listener.onViewClick(v, null);
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // With no window there is nothing to animate, so the dialog is returned unchanged.
        if (window == null) return dialog;
        window.setWindowAnimations(com.example.component_common.R.style.actionsheetdialogexitanimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.message_delete_df, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is 326 dp converted at the device density, for example 978 px at density 3.
        int height = SizeUtils.dp2px(326);
        setWindowAttr(Gravity.BOTTOM, -1, height);
    }
}
