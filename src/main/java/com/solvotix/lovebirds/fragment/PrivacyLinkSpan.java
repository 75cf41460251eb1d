/*
 * Clickable span over the privacy words of LoginFragment's agreement text; a tap opens the
 * alternate guide page. updateDrawState skips super, so neither the default underline nor the link
 * colour is applied, and the colour comes from the separate ForegroundColorSpan.
 */
package com.solvotix.lovebirds.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.lovebirds.support.WebIntentFactory;

class PrivacyLinkSpan extends ClickableSpan {
    final LoginFragment fragment;

    PrivacyLinkSpan(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        fragment.startActivity(WebIntentFactory.createGuideAltIntent(fragment.getContext()));
    }
}
