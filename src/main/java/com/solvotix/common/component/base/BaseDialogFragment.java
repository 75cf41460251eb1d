/*
 * Common base for DialogFragments. It keeps the attaching context and activity, adds itself
 * through a transaction that tolerates state loss, and lets subclasses place and size the window.
 * The window helpers read getDialog(), so they only take effect once the dialog exists, typically
 * from onStart; earlier calls return without change. Any number of dismiss listeners can be
 * registered, and all run after the base dismiss handling.
 */
package com.solvotix.common.component.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's dialogs: shown by class-name tag, window placement and size in onStart.
 */
public class BaseDialogFragment extends DialogFragment {

    protected FragmentActivity activity;
    protected Context context;
    /**
     * Called in the order they were added; a listener added twice is called twice.
     */
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    /** Shows the dialog tagged with its class name; state loss is allowed. */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Adding an already added fragment again, or committing to a destroyed manager, would
        // fail, so both cases return quietly.
        if (isAdded() || manager.isDestroyed()) {
            return;
        }
        // Allowing state loss lets show run even after the host has saved its state.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void setWindowAttr(int gravity, int width, int height) {
        setWindowAttr(gravity, width, height, 0, 0);
    }

    /** Places the window: gravity, size in px (or MATCH_PARENT/WRAP_CONTENT) and x/y offsets in px. */
    public void setWindowAttr(int gravity, int width, int height, int x, int y) {
        // Null before the dialog is created or after it is gone; nothing changes then.
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = width;
        params.height = height;
        params.x = x;
        params.y = y;
        window.setAttributes(params);
        // Makes the window background transparent, so only the content view's own background is
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /** True while the dialog is on screen. */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void setGravityBottom() {
        setWindowAttr(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setFullScreen() {
        setWindowAttr(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setWindowDimAmount(float amount) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(amount);
        }
    }

    /** Told when the dialog goes away, however it is closed. */
    public BaseDialogFragment addOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Iterates over a copy, so a listener can add another listener while it is being called
        // without breaking the loop.
        for (DialogInterface.OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(dialog);
        }
    }

    public void setWindowCanceledOnTouchOutside(boolean cancel) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public int dp2px(float dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.0 + 0.5 = 44.5, which the
        // cast turns into 44. requireContext throws if the fragment is not attached.
        return (int) (dp * requireContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
