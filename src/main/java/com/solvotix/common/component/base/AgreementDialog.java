/*
 * Builds the agreement prompt in code as a vertical stack: a message, a link and two buttons. Each
 * click goes to the one listener set by the caller, and that listener receives this dialog so it
 * can dismiss it or act on it. The dialog cannot be cancelled, so closing it is left to the
 * listener. The window is sized in onStart, because setWindowAttr needs the dialog's window.
 */
package com.solvotix.common.component.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The user agreement prompt before login: a link to the agreement, "agree" (asked again next
 * time) and "agree, do not ask again"; the listener decides what each does.
 */
public class AgreementDialog extends BaseDialogFragment {

    /**
     * While this is null, every click is ignored.
     */
    private OnClickDialogButtonListener listener;

    public void setOnClickDialogButtonListener(OnClickDialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks back press and outside touch, so only code reacting to the buttons or link can
        // end the dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp of padding on every side; on a density of 2.0 this is 32 px.
        int padding = dp2px(16);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView message = new TextView(requireContext());
        message.setText("请阅读并同意《用户协议》和《隐私政策》后继续使用");
        TextView link = new TextView(requireContext());
        link.setText("《用户协议》和《隐私政策》");
        link.setTextColor(0xFF3F7CFF);
        link.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickLink(this);
            }
        });
        Button agree = new Button(requireContext());
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickAgree(this);
            }
        });
        Button agreeAndHide = new Button(requireContext());
        agreeAndHide.setText("同意，不再提示");
        agreeAndHide.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickAgreeAndHide(this);
            }
        });
        root.addView(message);
        root.addView(link);
        root.addView(agree);
        root.addView(agreeAndHide);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centred, 290 dp wide and as tall as its content. This runs in onStart because
        // setWindowAttr does nothing while getDialog() or its window is still null.
        setWindowAttr(Gravity.CENTER, dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each callback gets the dialog itself, so the receiver decides whether and when to dismiss
     * it.
     */
    public interface OnClickDialogButtonListener {
        void onClickLink(AgreementDialog dialog);

        void onClickAgree(AgreementDialog dialog);

        void onClickAgreeAndHide(AgreementDialog dialog);
    }
}
