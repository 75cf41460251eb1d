/*
 * Enables the phone login button only when the code field holds exactly six characters; for
 * example, five leaves it disabled, and typing a seventh disables it again.
 */
package com.solvotix.lovebirds.fragment;

import android.text.Editable;

import com.solvotix.lovebirds.textwatch.TextWatcherListener;

class CodeTextWatcher2 implements TextWatcherListener {
    final PhoneLoginFragment owner;

    CodeTextWatcher2(PhoneLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.binding.btLogin.setEnabled(s.length() == 6);
    }
}
