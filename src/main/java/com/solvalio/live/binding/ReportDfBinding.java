/*
 * Declares the report sheet's action button, prompt and five reason texts, which a subclass hands
 * in through the constructor, plus the clickListener variable. Callers set the listener only
 * through the abstract setClick, which the subclass implements. There is no getter, so only code
 * in this package or a subclass can read the field.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding of the report sheet (report_df): five report reasons and the cancel button.
 */
public abstract class ReportDfBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView promptText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    @Bindable
    protected View.OnClickListener clickListener;

    protected ReportDfBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton,
                              TextView promptText, TextView firstText, TextView secondText, TextView thirdText,
                              TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.promptText = promptText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * This is the only setter for clickListener. The subclass decides which views receive the
     * listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
}
