/*
 * Builds and shows a simple permission prompt. Each static factory creates a fresh fragment,
 * stores a message, a positive-button label and listeners in its fields, then shows it through the
 * fragment manager. onCreateDialog reads those fields only when the framework builds the dialog,
 * so they must all be set before show is called. A positive tap goes to the stored listener. A
 * cancel tap shows a short toast and then calls the negative listener, if one was set.
 */
package com.solvotix.common.component.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.utils.ToastUtils2;

public class PermissionDialogFragment extends BaseDialogFragment {

    /**
     * Positive-button label; the factories set either "授权" (authorize) or "去设置" (go to settings).
     */
    private String positiveText;
    /**
     * Runs on a positive tap; when it is null the AlertDialog still closes on the tap, but nothing
     * else runs.
     */
    private DialogInterface.OnClickListener positiveListener;
    /**
     * Only showPermissionWithNegative sets this, so with every other factory a cancel tap does
     * nothing beyond the toast.
     */
    private DialogInterface.OnClickListener negativeListener;
    private String message;
    /**
     * Starts true and nothing in this class changes it, so each cancel tap shows the toast before
     * the negative listener runs.
     */
    private boolean denyToast = true;

    /**
     * Fixed camera-and-storage message with the authorize label; it differs from
     * showCameraAndStoragePermission only in that label.
     */
    public static void showCameraStoragePermission(FragmentManager supportFragmentManager, DialogInterface.OnClickListener onClickListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setMessage("选取照片，需要开启相机及存储权限");
        fragment.setPositiveText("授权");
        fragment.show(supportFragmentManager);
    }

    /**
     * Same message as showCameraStoragePermission, but the positive button carries the
     * go-to-settings label.
     */
    public static void showCameraAndStoragePermission(FragmentManager supportFragmentManager, DialogInterface.OnClickListener onClickListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setMessage("选取照片，需要开启相机及存储权限");
        fragment.setPositiveText("去设置");
        fragment.show(supportFragmentManager);

    }

    /**
     * Shows the caller's message unchanged with the settings label; it matches
     * showSettingsWithMessage apart from the parameter order.
     */
    public static void showSettingsMessage(FragmentManager supportFragmentManager, String message, DialogInterface.OnClickListener onClickListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setMessage(message);
        fragment.setPositiveText("去设置");
        fragment.show(supportFragmentManager);
    }

    public static void showFloatWindowPermission(FragmentManager supportFragmentManager, DialogInterface.OnClickListener onClickListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setMessage("开启坐等悬浮窗获取更好体验,需要你授权悬浮窗权限");
        fragment.setPositiveText("去设置");
        fragment.show(supportFragmentManager);
    }

    /**
     * Appends a fixed suffix naming camera, recording and storage permissions, so the argument
     * should be a lead-in clause without final punctuation; "X" becomes "X，需要开启相机、录音及存储权限".
     */
    public static void showSettingsPermission(FragmentManager supportFragmentManager, String message, DialogInterface.OnClickListener onClickListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setMessage(message + "，需要开启相机、录音及存储权限");
        fragment.setPositiveText("去设置");
        fragment.show(supportFragmentManager);
    }

    public static void showAuthorizeMessage(FragmentManager supportFragmentManager, String message, DialogInterface.OnClickListener onClickListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setMessage(message);
        fragment.setPositiveText("授权");
        fragment.show(supportFragmentManager);
    }

    public static void showSettingsWithMessage(FragmentManager supportFragmentManager, DialogInterface.OnClickListener onClickListener, String authorizeMessage) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setMessage(authorizeMessage);
        fragment.setPositiveText("去设置");
        fragment.show(supportFragmentManager);
    }

    /**
     * 只添加授权和拒绝
     */
    public static void showCameraMicAndStoragePermission(FragmentManager supportFragmentManager, String message, DialogInterface.OnClickListener onClickListener) {
        // Same suffix rule as showSettingsPermission, but with the authorize label.
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setMessage(message + "，需要开启相机、录音及存储权限");
        fragment.setPositiveText("授权");
        fragment.show(supportFragmentManager);
    }

    /**
     * This is the one factory that wires a negative listener; on cancel it runs after the toast.
     */
    public static void showPermissionWithNegative(FragmentManager supportFragmentManager, String message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setOnClickListener(onClickListener);
        fragment.setOnNegativeClickListener(onNegativeClickListener);
        fragment.setMessage(message + "，需要开启相机、录音及存储权限");
        fragment.setPositiveText("授权");
        fragment.show(supportFragmentManager);
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a rotation, a restored process): the texts and listeners that
        // the factory set are gone, so the dialog closes instead of showing blank.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builder.show() both creates and displays the dialog, and that instance is handed back to
        // the fragment as its dialog.
        Dialog dialog = new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(android.R.string.cancel, (dialog1, which) -> {
                    if (denyToast) {
                        ToastUtils2.showShortToast("没有权限，你想要的我给不了你～");
                    }
                    // The null check lets every factory except showPermissionWithNegative leave
                    // this listener unset.
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog1, which);
                    }
                })
                .show();
        return dialog;
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setOnNegativeClickListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }
}
