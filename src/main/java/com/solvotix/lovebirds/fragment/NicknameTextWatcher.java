/*
 * Enables the owner's Next button while the nickname field is non-empty. It reads the owner's
 * binding, so it may only be attached after onCreateView.
 */
package com.solvotix.lovebirds.fragment;

import android.text.Editable;

import com.solvotix.lovebirds.textwatch.TextWatcherListener;

class NicknameTextWatcher implements TextWatcherListener {

    NicknameTextWatcher(NicknameInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.binding.btNext.setEnabled(s.length() > 0);
    }

    final NicknameInputFragment owner;
}
