/*
 * An abstract binding base for the permission guide dialog. It keeps final references to the logo,
 * camera and microphone views and to the title and content texts. It also holds the click
 * listener, which subclasses set through setClick.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * permission_df: the camera and microphone permission guide; variable click (BR 4).
 */
public abstract class BaseContainerBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final ImageView ivCamera;
    public final ImageView ivLogo;
    public final ImageView ivMicrophone;
    /**
     * microphoneImage and cameraImage are TextViews despite their names. The images are ivCamera
     * and ivMicrophone.
     */
    public final TextView microphoneImage;
    public final TextView contentText;
    public final TextView cameraImage;
    public final TextView titleText;
    /**
     * The click listener stays null until setClick runs.
     */
    protected View.OnClickListener clickListener;

    protected BaseContainerBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage, ImageView ivCamera, ImageView ivLogo, ImageView ivMicrophone, TextView microphoneImage, TextView contentText, TextView cameraImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.ivCamera = ivCamera;
        this.ivLogo = ivLogo;
        this.ivMicrophone = ivMicrophone;
        this.microphoneImage = microphoneImage;
        this.contentText = contentText;
        this.cameraImage = cameraImage;
        this.titleText = titleText;
    }

    public abstract void setClick(View.OnClickListener click);
}
