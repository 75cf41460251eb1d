/*
 * Extends TextWatcher with default beforeTextChanged and onTextChanged methods that forward to
 * TextWatcherHelper's empty methods. An implementer, or a lambda, therefore supplies only
 * afterTextChanged.
 */
package com.solvotix.lovebirds.textwatch;

import android.text.TextWatcher;

/**
 * A TextWatcher that only needs afterTextChanged; the other two callbacks do nothing.
 */
public interface TextWatcherListener extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherHelper.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.onTextChanged(this, s, start, before, count);
    }
}
