/*
 * Abstract binding that holds a circular avatar image view and a name text view as public final
 * fields, assigned once in the constructor.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.CircleImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civAvatar;
    @NonNull
    public final TextView tvName;
    // views end
    protected AvatarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView civAvatar
        , TextView tvName
    ) {
        // The superclass gets the binding component, root view and local field count before either
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.civAvatar = civAvatar;
        this.tvName = tvName;
    }
}
