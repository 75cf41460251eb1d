/*
 * Holds four views of the row, handed in already cast by a subclass. It declares no binding
 * variables of its own, so nothing here pushes data into these views.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.view.TtfTextView;

/**
 * Base binding of a gift row in the room chat (adapter_livechat_gift): the wealth badge and the
 * row text.
 */
public abstract class TextLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TtfTextView tvRight;
    @NonNull
    public final TtfTextView tvLeft;

    /**
     * tvRight and tvLeft take TtfTextView rather than TextView, so the layout must use that class
     * for those ids. A mismatch fails at the subclass's cast.
     */
    protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContainer,
                                TextView tvTitle, TtfTextView tvRight, TtfTextView tvLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.tvRight = tvRight;
        this.tvLeft = tvLeft;
    }
}
