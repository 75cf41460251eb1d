/*
 * Listens to a two-button dialog for the control panel. The left button only dismisses it, while
 * the right one dismisses it and then runs the panel's close action with the stored bottom margin.
 */
package com.solvalio.live.control.panel;

import android.annotation.SuppressLint;

import com.solvotix.common.component.base.DialogBuilder;

class DialogActionListener implements DialogBuilder.TwoButtonListener {

    final LiveControlBoardFragment panel;
    final int bottomMargin;

    DialogActionListener(LiveControlBoardFragment fragment, int bottomMargin) {
        this.panel = fragment;
        this.bottomMargin = bottomMargin;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRightClick(DialogBuilder builder) {
        builder.dismissAllowingStateLoss();
        panel.handleCloseAction(bottomMargin);
    }

    @Override
    public void onLeftClick(DialogBuilder builder) {
        builder.dismissAllowingStateLoss();
    }
}
