/*
 * Holds the moderation sheet's six action views and two bindable inputs, the shared click listener
 * and the viewer's role. The setters are abstract and left to a subclass, while the getters return
 * the stored fields unchanged.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the moderation sheet (more_operat_df); userType is the viewer's role (1 host, 2 admin, 3 user).
 */
public abstract class MoreOperatDfBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAdministratorSetting;
    @NonNull
    public final TextView tvMyAdministrator;
    @NonNull
    public final TextView tvMuted;
    @NonNull
    public final TextView tvKickout;
    @NonNull
    public final TextView tvBlock;
    @NonNull
    public final TextView tvReport;
    @Bindable
    protected OnClickListener click;
    /**
     * Java's default of 0 holds until setUserType runs, which is outside the 1 to 3 range the
     * class comment lists.
     */
    @Bindable
    protected int userType;

    /**
     * All six views are TextViews passed in declaration order, so a swap still compiles but wires
     * the wrong action.
     */
    protected MoreOperatDfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAdministratorSetting, TextView tvMyAdministrator, TextView tvMuted, TextView tvKickout, TextView tvBlock, TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdministratorSetting = tvAdministratorSetting;
        this.tvMyAdministrator = tvMyAdministrator;
        this.tvMuted = tvMuted;
        this.tvKickout = tvKickout;
        this.tvBlock = tvBlock;
        this.tvReport = tvReport;
    }

    /**
     * A subclass is expected to store the listener in click, mark it dirty and schedule a rebind.
     */
    public abstract void setClick(@Nullable OnClickListener click);

    @Nullable
    public OnClickListener getClick() {
        return click;
    }

    /**
     * A subclass is expected to store the role in userType the same way.
     */
    public abstract void setUserType(int userType);

    public int getUserType() {
        return userType;
    }
}
