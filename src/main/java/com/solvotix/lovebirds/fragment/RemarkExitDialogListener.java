/*
 * Buttons of RemarkFragment's save-on-exit dialog. Confirm ("保存", save) runs saveRemark, which
 * finishes the activity only on success. Cancel ("不保存", don't save) finishes at once without
 * saving.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.base.DialogBuilder;

class RemarkExitDialogListener implements DialogBuilder.OnButtonClickListener {
    final RemarkFragment fragment;

    RemarkExitDialogListener(RemarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(DialogBuilder dialogBuilder) {
        fragment.saveRemark();
    }

    @Override
    public void onCancel(DialogBuilder dialogBuilder) {
        fragment.requireActivity().finish();
    }
}
