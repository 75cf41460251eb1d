/*
 * Abstract holder for a photo item's two views, a photo view and a CircleImageView delete control,
 * which the concrete binding assigns once.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;

public abstract class PhotoItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final  CircleImageView deleteButton;
    @NonNull
    public final  ImageView photoView;

    /**
     * The photo view comes first in the parameter list, then the delete button.
     */
    protected PhotoItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,  ImageView photoView
        ,  CircleImageView deleteButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.photoView = photoView;
    }

}
