/*
 * Builds the share sheet in code as a white horizontal row with two buttons. Each button sends the
 * stored share to WeChat with its scene number and then closes the dialog. onStart pins the dialog
 * to the bottom of the screen.
 */
package com.solvotix.common.component.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.third.entity.Share;
import com.solvotix.third.wechat.WeChatSharer;

/**
 * The share sheet: the given share to a WeChat chat or to Moments.
 */
public class ShareDialog extends BaseDialogFragment {

    private Share share;

    public static ShareDialog newInstance(Share share) {
        ShareDialog dialog = new ShareDialog();
        // The share is held in a field, not in the arguments, so a fragment recreated by the
        // framework has a null share.
        dialog.share = share;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Scene 0 is the chat button, labelled "WeChat friends"; scene 1 is Moments.
        root.addView(button("微信好友", 0));
        root.addView(button("朋友圈", 1));
        return root;
    }

    private Button button(String text, int scene) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // With no share, a click only closes the dialog.
            if (share != null) {
                new WeChatSharer(requireContext(), share).sendMessage(scene);
            }
            // Allowing state loss means a click after the activity has saved its state does not
            // throw.
            dismissAllowingStateLoss();
        });
        return button;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Run in onStart because the dialog and its window exist by then.
        setGravityBottom();
    }
}
