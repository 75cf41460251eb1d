/*
 * Updates the counter under the remark field after every edit, for example "12/200" for 12
 * characters. This watcher only shows the 200, it does not cap the length. The lint suppression
 * covers formatting with the default locale.
 */
package com.solvotix.lovebirds.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;

import com.solvotix.lovebirds.textwatch.TextWatcherListener;

class RemarkTextWatcher implements TextWatcherListener {
    final RemarkFragment outer;

    RemarkTextWatcher(RemarkFragment outer) {
        this.outer = outer;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void afterTextChanged(Editable s) {
        outer.binding.charCountTip.setText(String.format("%d/200", s.length()));
    }
}
