/*
 * Watches the chat input and keeps the send view's selected state in step with the text.
 */
package com.solvotix.message.component;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the chat's send button as active while the input holds text.
 */
class MessageInputWatcher implements TextWatcher {
    private final ChatMessageFragment owner;

    MessageInputWatcher(ChatMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit: non-empty text selects the view, and deleting the last character
        // turns it back to unselected.
        owner.binding.followText.setSelected(s.length() > 0);
    }
}
