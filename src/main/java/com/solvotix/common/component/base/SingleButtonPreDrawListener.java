/*
 * One-shot pre-draw hook for the single-button dialog that picks content padding and button top
 * margins from how many lines the title and content actually wrap to.
 */
package com.solvotix.common.component.base;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.SizeUtils;

class SingleButtonPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    final DialogBuilder dialog;

    SingleButtonPreDrawListener(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onPreDraw() {
        // With a one-line title and one-line content, the total is 2, which takes the multi-line
        // branch: 30 dp of top padding and margin. A total of 1 or less uses the roomier 42 dp.
        if (dialog.singleBinding.titleText.getLineCount() + dialog.singleBinding.contentText.getLineCount() > 1) {
            //多行
            dialog.singleBinding.contentLayout.setPadding(SizeUtils.dp2px(29), SizeUtils.dp2px(30), SizeUtils.dp2px(29), SizeUtils.dp2px(20));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialog.singleBinding.cancelButton.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(30);
            dialog.singleBinding.cancelButton.setLayoutParams(params);
            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) dialog.singleBinding.sureButton.getLayoutParams();
            params2.topMargin = SizeUtils.dp2px(30);
            dialog.singleBinding.sureButton.setLayoutParams(params2);
        } else {
            //单行
            dialog.singleBinding.contentLayout.setPadding(SizeUtils.dp2px(29), SizeUtils.dp2px(42), SizeUtils.dp2px(29), SizeUtils.dp2px(20));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialog.singleBinding.cancelButton.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(42);
            dialog.singleBinding.cancelButton.setLayoutParams(params);
            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) dialog.singleBinding.sureButton.getLayoutParams();
            params2.topMargin = SizeUtils.dp2px(42);
            dialog.singleBinding.sureButton.setLayoutParams(params2);

        }
        // Removing itself makes the adjustment run only once per view.
        dialog.singleBinding.titleText.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false skips this frame, so the next draw already uses the new padding and
        // margins.
        return false;
    }
}
