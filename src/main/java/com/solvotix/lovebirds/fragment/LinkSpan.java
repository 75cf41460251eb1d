/*
 * Clickable span for LoginFragment's text: a tap starts the activity built by
 * WebIntentFactory.createRechargeIntent from the host's context, and the link is drawn without an
 * underline.
 */
package com.solvotix.lovebirds.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.lovebirds.support.WebIntentFactory;

class LinkSpan extends ClickableSpan {

    LinkSpan(LoginFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View widget) {
        host.startActivity(WebIntentFactory.createRechargeIntent(host.getContext()));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    final LoginFragment host;
}
