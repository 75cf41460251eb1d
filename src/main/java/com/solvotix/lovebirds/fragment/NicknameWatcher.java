/*
 * Shows the nickname field's clear icon only while the field holds text.
 */
package com.solvotix.lovebirds.fragment;

import android.text.Editable;
import android.view.View;

import com.solvotix.lovebirds.textwatch.TextWatcherListener;

class NicknameWatcher implements TextWatcherListener {

    final NicknameFragment fragment;

    NicknameWatcher(NicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Untrimmed length, so spaces alone still show it; GONE frees the icon's layout space.
        fragment.binding.closeIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
