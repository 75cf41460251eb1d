/*
 * Full-screen, non-cancelable overlay that shows one of two guides at most once per preference
 * key. showIfNeeded maps the type to a key and shows the dialog only when that key is still true,
 * which is its default, then stores false. onCreate reads the type back from the arguments, and
 * onCreateView inflates the matching ViewStub, which closes on a tap or after 3 seconds.
 */
package com.solvalio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.solvalio.live.R;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.common.component.util.WindowUtil;

public class LiveGuideDialog extends BaseDialogFragment implements View.OnClickListener {
    private int type;  // 1 -> 清屏操作引导， 2 -> 上下拉动切换引导
    /**
     * The inflated guide; it receives both the tap listener and the delayed dismiss.
     */
    private View guideView;

    /**
     * 清屏引导
     */
    private void showCleanScreenGuide(View view) {
        ViewStub cleanScreenGuide = view.findViewById(R.id.vs_guide_cleanscreen);
        // findViewById returns null once a ViewStub has been inflated, because the stub replaces
        // itself in the hierarchy.
        if (cleanScreenGuide != null) {
            guideView = cleanScreenGuide.inflate();
            guideView.setOnClickListener(this);
            // dismissAllowingStateLoss lets the 3000 ms timer close the dialog even if it fires
            // after the fragment's state was saved.
            guideView.postDelayed(() -> dismissAllowingStateLoss(), 3000);
        }
    }

    /**
     * 上下滑动引导
     */
    private void showUpDownGuide(View view) {
        ViewStub upDownGuide = view.findViewById(R.id.vs_guide_updown);
        if (upDownGuide != null) {
            guideView = upDownGuide.inflate();
            guideView.setOnClickListener(this);
            guideView.postDelayed(() -> dismissAllowingStateLoss(), 3000);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_cleanscreen
                || id == R.id.cl_updown) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, leaving only a tap on the
        // guide or the timer.
        setCancelable(false);
        type = getArguments().getInt("type");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setDimAmount(0.8f);
        WindowUtil.setTranslucentStatusBar(window);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_guide_df, container, false);
        // Any other type inflates neither stub, so only the base layout shows.
        if (type == 1) {
            showCleanScreenGuide(view);
        } else if (type == 2) {
            showUpDownGuide(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullScreen();
    }

    public static boolean showIfNeeded(FragmentManager fm, int type) {
        String key = "";
        if (type == 1) {
            key = "show_guide_clearScreen";
        } else if (type == 2) {
            key = "show_guide_switchLive_upDown";
        }
        boolean result = Preferences.getValue(key, true);

        if (result) {
            LiveGuideDialog dialog = new LiveGuideDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            dialog.setArguments(bundle);
            dialog.show(fm);
            // Written only after show, so the next call with the same type returns false without
            // showing anything.
            Preferences.setValue(key, false);
        }

        return result;
    }
}
