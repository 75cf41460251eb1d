/*
 * Holds a page's two header text views and its WebView as final fields that a subclass supplies
 * after mapping; it declares no variables.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a page of two header lines over a WebView (system_msg_des).
 */
public abstract class WebContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.webkit.WebView contentWebView;

    /**
     * The view arguments arrive in the order time, title, WebView.
     */
    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView timeText, android.widget.TextView titleText, android.webkit.WebView contentWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.titleText = titleText;
        this.contentWebView = contentWebView;
    }
}
