/*
 * Keeps the introduce screen's character counter in step with its text field.
 */
package com.solvotix.lovebirds.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;

import com.solvotix.lovebirds.textwatch.TextWatcherListener;

class IntroduceCounterWatcher implements TextWatcherListener {

    final IntroduceFragment fragment;

    IntroduceCounterWatcher(IntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void afterTextChanged(Editable s) {
        // Counts every character, spaces included; seven typed characters show as 7/20.
        fragment.binding.charCountTip.setText(String.format("%d/20", s.length()));
    }

}
