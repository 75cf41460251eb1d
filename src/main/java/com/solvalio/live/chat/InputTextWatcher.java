/*
 * Listens to every edit of the chat input and looks up the send button in the fragment's binding
 * root each time. The button is turned on only when the text, with leading and trailing whitespace
 * removed, is non-empty.
 */
package com.solvalio.live.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solvalio.live.R;

/**
 * Enables the chat's send button only while the input holds some text.
 */
final class InputTextWatcher implements TextWatcher {
    private final UserChatFragment fragment;

    InputTextWatcher(UserChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Looked up on every change rather than cached. When the layout has no such view the
        // result is null and nothing happens.
        View send = fragment.binding.getRoot().findViewById(R.id.bt_message_send);
        if (send != null) {
            // Spaces alone trim to length 0, so "  " keeps the button off while " a" turns it on.
            send.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
