/*
 * Holds the five views of a dialog layout (two buttons and three text views) as public final
 * fields and the bindable click listener they share. A subclass fills the fields once through the
 * constructor and implements setClick, which must store the value in click and schedule the
 * listener to be applied.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the tip dialog with title, content, an action link and two buttons.
 */
public abstract class DialogBinding2 extends ViewDataBinding {
    @NonNull
    public final Button btDialogCancel;
    @NonNull
    public final Button btDialogSure;
    @NonNull
    public final TextView tvDialogAction;
    @NonNull
    public final TextView tvDialogContent;
    @NonNull
    public final TextView tvDialogTitle;
    /**
     * Read by subclasses in their bind pass and returned by getClick; it stays null until setClick
     * is called.
     */
    @Bindable
    protected android.view.View.OnClickListener click;

    protected DialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button btDialogCancel
        , Button btDialogSure
        , TextView tvDialogAction
        , TextView tvDialogContent
        , TextView tvDialogTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDialogCancel = btDialogCancel;
        this.btDialogSure = btDialogSure;
        this.tvDialogAction = tvDialogAction;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
    }

    /**
     * Subclasses decide how a new listener reaches the views; getClick only returns the stored
     * field.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return click;
    }
}
