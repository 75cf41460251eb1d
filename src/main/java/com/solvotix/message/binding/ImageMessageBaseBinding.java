/*
 * Abstract holder for the five views an image message uses: error icon, head image, picture,
 * progress bar and time. The references are final, so subclasses fill them once through the
 * constructor.
 */
package com.solvotix.message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;

public abstract class ImageMessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final CircleImageView headImage;
    @NonNull
    public final CircleImageView picImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timeText;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking by it.
     */
    protected ImageMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView errorImage, CircleImageView headImage, CircleImageView picImage, ProgressBar progressBar, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImage = errorImage;
        this.headImage = headImage;
        this.picImage = picImage;
        this.progressBar = progressBar;
        this.timeText = timeText;
    }
}
