/*
 * Holds typed references to a background view, a Lottie animation view and a message text. A
 * subclass finds the views and passes them to the constructor, which stores each one after the
 * base ViewDataBinding is set up; nothing is bound here.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView messageText;

    protected LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , LottieAnimationView animationView
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.animationView = animationView;
        this.messageText = messageText;
    }
}
