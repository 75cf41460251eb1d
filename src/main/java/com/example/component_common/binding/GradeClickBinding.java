/*
 * Holds the three text views of a name row (avatar, nickname, level badge) and two bindable
 * values: an int level and a click listener. A subclass fills the views once through the
 * constructor and implements the setters, which must store the value in the protected field and
 * schedule a rebind so the views catch up.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the name row with the level badge (wealth_level_layout): avatar text, nickname and the
 * badge; the whole row is clickable.
 */
public abstract class GradeClickBinding extends ViewDataBinding {
    @NonNull
    public final TextView avatar;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView wealthLevelLayout;
    /**
     * Defaults to 0 until setVlevel is called; as a primitive it can never be null.
     */
    @Bindable
    protected int vlevel;
    @Bindable
    protected android.view.View.OnClickListener click;

    protected GradeClickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView avatar
        , TextView nickname
        , TextView wealthLevelLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nickname = nickname;
        this.wealthLevelLayout = wealthLevelLayout;
    }

    /**
     * Implementations store the value in vlevel; getVlevel returns only that stored field.
     */
    public abstract void setVlevel(int vlevel);

    public int getVlevel() {
        return vlevel;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return click;
    }
}
