/*
 * Answers the introduce screen's save dialog: confirm submits, cancel leaves unsaved.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.base.DialogBuilder;

class IntroduceDialogListener implements DialogBuilder.OnDialogClickListener {

    final IntroduceFragment fragment;

    IntroduceDialogListener(IntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(DialogBuilder dialog) {
        fragment.submitIntroduce();
    }

    @Override
    public void onCancel(DialogBuilder dialog) {
        // A direct onBackPressed call sends no key event, so the field's back-key listener does
        // not reopen the dialog.
        fragment.requireActivity().onBackPressed();
    }
}
