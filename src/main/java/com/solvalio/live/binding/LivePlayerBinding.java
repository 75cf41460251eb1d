/*
 * Holds the six views of a layout with a title bar, a loading bar and a WebView, for a
 * data-binding subclass to fill in. The subclass maps the views and passes them to the
 * constructor, which stores each one in a final public field.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LivePlayerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final WebView webView;

    protected LivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView backImage
        , ImageView closeImage
        , ProgressBar loadingBar
        , TextView titleText
        , WebView webView
    ) {
        // Passes the binding component, root view and observed-field count on to ViewDataBinding
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.webView = webView;
    }

}
