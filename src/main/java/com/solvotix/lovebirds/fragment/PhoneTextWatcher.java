/*
 * Enables the send-code button of a BindPhoneFragment when the phone field holds exactly 11
 * characters.
 */
package com.solvotix.lovebirds.fragment;

import android.text.Editable;

import com.solvotix.lovebirds.textwatch.TextWatcherHelper;
import com.solvotix.lovebirds.textwatch.TextWatcherListener;

class PhoneTextWatcher implements TextWatcherListener {
    final BindPhoneFragment owner;

    PhoneTextWatcher(BindPhoneFragment bindPhoneFragment) {
        owner = bindPhoneFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While the countdown disposable is live the button is left as it is, so typing cannot
        // re-enable it until the countdown ends or is disposed.
        if (owner.countdownDisposable == null || owner.countdownDisposable.isDisposed()) {
            owner.binding.sendCodeButton.setEnabled(s.length() == 11);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherHelper.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.onTextChanged(this, s, start, before, count);
    }
}
