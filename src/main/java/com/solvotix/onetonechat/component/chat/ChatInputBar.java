/*
 * Wraps the chat input row: it finds the text field and send button inside the given view and
 * sends typed text to the owning ChatPanel. Clicking send clears the field, rejects empty text
 * with a toast, and otherwise hands the text to ChatPanel.sendText. hide and show switch the row's
 * visibility and the soft keyboard together.
 */
package com.solvotix.onetonechat.component.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.onetonechat.R;
import com.google.android.material.button.MaterialButton;

public class ChatInputBar implements View.OnClickListener {

    private View rootView;

    private EditText inputField;
    private MaterialButton sendButton;

    /**
     * May be null, in which case send clicks only clear the field.
     */
    private ChatPanel controller;

    public ChatInputBar(View parent, ChatPanel controller) {
        this.rootView = parent;
        this.controller = controller;

        inputField = rootView.findViewById(R.id.et_message_input);
        sendButton = rootView.findViewById(R.id.bt_message_send);

        sendButton.setOnClickListener(this);
    }

    public void hide() {
        inputField.clearFocus();
        // Focus is cleared before the keyboard is hidden so the field does not keep a cursor while
        // the row is invisible.
        KeyboardUtils.hideSoftInput(inputField);
        rootView.setVisibility(View.INVISIBLE);
    }

    public void show() {
        // The field takes focus before the keyboard is requested, because the keyboard attaches to
        // the focused view.
        inputField.requestFocus();
        rootView.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(inputField);
    }

    @Override
    public void onClick(View v) {
        String text = inputField.getText().toString();
        // The field is cleared before validation, so even a rejected empty send leaves it blank. A
        // string of only spaces is not empty to TextUtils and is sent as is.
        inputField.setText("");

        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入消息内容");
            return;
        }

        if (controller != null) {
            controller.sendText(text);
        }
    }
}
