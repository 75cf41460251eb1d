/*
 * Shows a two-button alert asking the user to bind a phone. show stores type and source in the
 * arguments and displays the dialog. The positive button opens BindPhoneActivity with backToFinish
 * set to 1. Both static error handlers just display the error they get.
 */
package com.solvotix.lovebirds.component.df;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.component.activity.BindPhoneActivity;

/**
 * Asks the user to bind a phone number (error 10045/10006); confirm opens the bind-phone screen.
 */
public class BindPhoneDF extends BaseDialogFragment {

    /** Called by name through ObjectInject, hence the boxed parameters. */
    public static void show(FragmentActivity activity, Integer type, Integer source) {
        BindPhoneDF df = new BindPhoneDF();
        Bundle args = new Bundle();
        // putInt unboxes its argument, so a null type or source throws NullPointerException here
        // before the dialog is shown.
        args.putInt("type", type);
        args.putInt("source", source);
        df.setArguments(args);
        df.show(activity.getSupportFragmentManager());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The negative button has a null listener, so it only dismisses the dialog. The positive
        // listener calls requireActivity at click time, so it needs the dialog to still be
        // attached.
        return new AlertDialog.Builder(requireActivity())
                .setMessage("为了账号安全，请先绑定手机号")
                .setNegativeButton("取消", null)
                .setPositiveButton("去绑定", (d, w) -> startActivity(new Intent(requireActivity(), BindPhoneActivity.class)
                        .putExtra("backToFinish", 1)))
                .create();
    }

    static void onBindPhoneError(ErrorInfo error) throws Exception {
        error.show();
    }

    static void onBindPhoneFallbackError(ErrorInfo error) throws Exception {
        error.show();
    }
}
