/*
 * Passes each finished comment edit on to the rating screen.
 */
package com.solvotix.onetonechat.component;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks whether the rating can be submitted as the comment changes.
 */
final class EvaluateInputWatcher implements TextWatcher {
    private final EvaluateFragment owner;

    EvaluateInputWatcher(EvaluateFragment owner) {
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
        // Runs after every change, so clearing the field also triggers a recheck.
        owner.updateSubmitState();
    }
}
