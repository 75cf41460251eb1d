/*
 * Answers the nickname screen's save dialog: confirm submits the nickname, cancel leaves without
 * saving.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.base.DialogBuilder;

class NicknameDialogListener implements DialogBuilder.OnDialogClickListener {

    final NicknameFragment fragment;

    NicknameDialogListener(NicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(DialogBuilder dialog) {
        // submitNickname still validates and may refuse the text without leaving the screen.
        fragment.submitNickname();
    }

    @Override
    public void onCancel(DialogBuilder dialog) {
        fragment.requireActivity().onBackPressed();
    }
}
