/*
 * Enables the next-step button of a BindPhoneFragment only when the code field holds exactly six
 * characters, and switches the button's text color to match.
 */
package com.solvotix.lovebirds.fragment;

import android.text.Editable;

import com.solvotix.logger.R;
import com.solvotix.lovebirds.textwatch.TextWatcherHelper;
import com.solvotix.lovebirds.textwatch.TextWatcherListener;

class CodeTextWatcher implements TextWatcherListener {
    final BindPhoneFragment  owner;

    CodeTextWatcher(BindPhoneFragment ownerFragment) {
        owner = ownerFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: 5 characters leave the button disabled in next_step_color, 6 enable it in
        // white, and a 7th disables it again.
        final boolean enabled = s.length() == 6;
        if (enabled) {
            owner.binding.nextButton.setTextColor(owner.getResources().getColor(R.color.white));
        } else {
            owner.binding.nextButton.setTextColor(owner.getResources().getColor(R.color.next_step_color));
        }
        owner.binding.nextButton.setEnabled(enabled);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The other two TextWatcher callbacks are handed to TextWatcherHelper along with this
        // listener.
        TextWatcherHelper.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.onTextChanged(this, s, start, before, count);
    }
}
