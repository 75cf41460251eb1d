/*
 * Abstract binding for an option layout with a button, three option images, a title text and a
 * description text. It also holds two bindable inputs, an int sex value and a click listener,
 * which subclasses turn into view state. The views are fixed at construction, while the inputs
 * change through setters that subclasses implement.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OptionBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    /**
     * Starts at 0 until a setter runs, and TitleOptionBinding shows 0 as its third option being
     * selected.
     */
    @Bindable
    protected int mSex;

    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected OptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton button,
        ImageView imageFirst,
        ImageView imageSecond,
        ImageView imageThird,
        TextView descText,
        TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.descText = descText;
        this.titleText = titleText;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

}
