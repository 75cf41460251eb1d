/*
 * Enables the send-code button only for exactly 11 characters, and only when no countdown is
 * active, meaning countdownDisposable is null or disposed. During a countdown, edits leave the
 * button untouched, so the countdown keeps control of it.
 */
package com.solvotix.lovebirds.fragment;

import android.text.Editable;

import com.solvotix.lovebirds.textwatch.TextWatcherListener;

import io.reactivex.disposables.Disposable;

class PhoneTextWatcher2 implements TextWatcherListener {
    final PhoneLoginFragment owner;

    PhoneTextWatcher2(PhoneLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Disposable cd = owner.countdownDisposable;
        if (cd == null || cd.isDisposed()) {
            owner.binding.btSendCode.setEnabled(s.length() == 11);
        }
    }
}
