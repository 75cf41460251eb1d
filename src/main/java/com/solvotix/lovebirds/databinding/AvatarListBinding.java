/*
 * Defines the fields shared by any binding for a layout with an avatar image, a list and a title
 * text, plus two bindable variables: a click listener and a text string. The setters are abstract.
 * A subclass such as OtherHeadBinding stores each value in the protected field and marks its own
 * dirty bit.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.view.CircleImageView;

public abstract class AvatarListBinding extends ViewDataBinding {
@NonNull
public final CircleImageView avatar;
@NonNull
public final RecyclerView recyclerView;
@NonNull
public final TextView title;
    protected AvatarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar, RecyclerView recyclerView, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Bindable
    protected View.OnClickListener clickListener;

    public abstract void setText(@Nullable String text);

    @Bindable
    protected String text;

    /**
     * Returns whatever the subclass setter last stored, or null if text was never set.
     */
    @Nullable
    public String getText() {
        return text;
    }
}
