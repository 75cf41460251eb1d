/*
 * Shows a modal loading dialog with an optional tip text and an icon that spins while the dialog
 * is up. onCreateDialog builds the view, dims the background and starts an endless rotation.
 * RotationResetListener puts the icon back to zero degrees when the animation ends, and onDismiss
 * cancels a running animation so it does not outlive the dialog.
 */
package com.solvotix.lovebirds.component.df;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.yuntun.huayuanvideochat.R;

public class LoadingDF extends BaseDialogFragment {
    /**
     * Package-private so that RotationResetListener can reset its rotation.
     */
    ImageView iconView;
    private TextView tipView;
    private String tipText;

    private ObjectAnimator rotationAnimator;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.wait_loading_layout, null);
        iconView = rootView.findViewById(R.id.iv_icon);
        tipView = rootView.findViewById(R.id.tip);
        // The layout's own tip text stays unless tipText is non-empty.
        if (!TextUtils.isEmpty(tipText)) {
            tipView.setText(tipText);
        }
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(false);
        // With the fragment not cancelable, neither the back key nor an outside tap closes the
        // dialog; dismissal has to come from code.
        setCancelable(false);
        // One full turn per second, restarted forever at constant speed, so the spin shows no jump
        // or easing between turns.
        rotationAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0, 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addListener(new RotationResetListener(this));
        rotationAnimator.start();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != rotationAnimator && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
    }
}
