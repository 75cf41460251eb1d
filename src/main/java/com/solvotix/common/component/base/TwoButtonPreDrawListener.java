/*
 * One-shot pre-draw hook for the two-button dialog that sets the content's vertical padding and
 * the cancel button's top margin from the combined title and content line count.
 */
package com.solvotix.common.component.base;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.SizeUtils;

class TwoButtonPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    final DialogBuilder dialog;

    TwoButtonPreDrawListener(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onPreDraw() {
        // A combined total above 1 line, e.g. 2, gets 30 dp; 1 line or fewer gets 42 dp.
        // Horizontal padding is zeroed in both branches.
        if (dialog.twoBinding.titleText.getLineCount() + dialog.twoBinding.contentText.getLineCount() > 1) {
            //多行
            dialog.twoBinding.contentLayout.setPadding(0, SizeUtils.dp2px(30), 0, SizeUtils.dp2px(20));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialog.twoBinding.cancelButton.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(30);
            dialog.twoBinding.cancelButton.setLayoutParams(params);
        } else {
            //单行
            dialog.twoBinding.contentLayout.setPadding(0, SizeUtils.dp2px(42), 0, SizeUtils.dp2px(20));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialog.twoBinding.cancelButton.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(42);
            dialog.twoBinding.cancelButton.setLayoutParams(params);
        }
        // Unregisters after the first pass and returns false to skip this frame, so the adjusted
        // spacing appears on the next draw.
        dialog.twoBinding.titleText.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
