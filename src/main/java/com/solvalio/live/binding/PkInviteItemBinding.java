/*
 * Binds one PK invite row from a UserForPK. setUser registers the user for change notifications,
 * raises a dirty bit and requests a rebind; executeBindings then turns the user's isReq value into
 * the invite button's text and enabled state. Changes to the user's fields arrive through
 * onFieldChange as further dirty bits. The included wealth-level binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one. Bits: 1 means
 * the user was replaced or all its fields changed, 2 the wealth layout changed, 8 isReq changed,
 * 16 invalidateAll.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.pk.entity.UserForPK;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.base.view.DiaTextView;
import com.example.component_common.binding.WealthLevelBaseBinding;

public class PkInviteItemBinding extends PkInviteBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    @Override
    public void setUser(@Nullable UserForPK user) {
        // Uses slot 0 of the two local fields; onFieldChange routes notifications from that slot
        // to onUserFieldChanged.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    static {
        // Six binding slots: 0 is the root, 1 the tagged invite button, 2 the
        // wealth_level_app_layout include placed inside the root, and 3 to 5 the views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"wealth_level_app_layout"}, new int[]{2}, new int[]{R.layout.wealth_level_app_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
    }

    public PkInviteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserForPK user = this.user;
        // 0x19 covers bits 1, 8 and 16, that is, every change that can alter the button. A
        // wealth-only change (bit 2) skips all the button work below.
        long userDirtyFlags = dirtyFlags & 0x19L;
        int isRejected = 0;
        int hasUser;
        if (userDirtyFlags != 0L) {
            if (user != null) {
                hasUser = 1;
            } else {
                hasUser = 0;
            }
            if (userDirtyFlags != 0L) {
                // Internal bits record which branch applies. With a user, 0x400 lets the enabled
                // test run and 0x100 lets the text selection by isReq run.
                if (hasUser != 0) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
            }
        } else {
            hasUser = 0;
        }
        int isReq;
        boolean enabled;
        int isInvited;
        // With no user neither 0x100 nor 0x400 is set, so isReq defaults to 0 and enabled stays
        // false.
        if ((0x500L & dirtyFlags) != 0L) {
            if (user != null) {
                isReq = user.getIsReq();
            } else {
                isReq = 0;
            }
            // the button is only clickable while no request has been made
            enabled = (dirtyFlags & 0x400L) != 0L && isReq == 0;
            long invitedDirtyFlags = dirtyFlags & 0x100L;
            if (invitedDirtyFlags != 0L) {
                // isReq 1 takes the path marked 0x1000; any other value goes on to the isReq 2
                // check through 0x800.
                if (isReq == 1) {
                    isInvited = 1;
                } else {
                    isInvited = 0;
                }
                if (invitedDirtyFlags != 0L) {
                    if (isInvited != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                isInvited = 0;
            }
        } else {
            isReq = 0;
            enabled = false;
            isInvited = 0;
        }
        // Forces a disabled button whenever no user is bound.
        if ((dirtyFlags & 0x19L) == 0L || hasUser == 0) {
            enabled = false;
        }
        long rejectedDirtyFlags = dirtyFlags & 0x800L;
        String noText = null;
        String stateText;
        // Example: isReq 2 sets isRejected to 1 and picks the first literal. isReq 0, or an
        // unlisted value such as 3, picks the literal that is also used when there is no user.
        // With isReq 1, 0x800 is unset, so stateText starts as null.
        if (rejectedDirtyFlags != 0L) {
            if (isReq == 2) {
                isRejected = 1;
            }
            if (rejectedDirtyFlags != 0L) {
                dirtyFlags |= isRejected != 0 ? 64L : 32L;
            }
            stateText = isRejected != 0 ? "\u5df2\u62d2\u7edd" : "\u9080\u8bf7";
        } else {
            stateText = null;
        }
        // Only the isReq 1 case replaces stateText here. Without a user, 0x100 is unset and
        // stateText becomes null, but the no-user branch below ignores it.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (isInvited != 0) {
                stateText = "\u5df2\u9080\u8bf7";
            }
        } else {
            stateText = null;
        }
        long textDirtyFlags = dirtyFlags & 0x19L;
        // Trace: a user with isReq 0 gets the shared invite literal, enabled; isReq 1 gets the
        // literal set for that case, disabled; isReq 2 gets the first literal, disabled; a null
        // user gets the shared literal, disabled. noText is chosen only when no button bit is set,
        // and the button is not touched then.
        String inviteText = textDirtyFlags != 0L ? hasUser == 0 ? "\u9080\u8bf7" : stateText : noText;
        if (textDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.inviteButton, inviteText);
            this.inviteButton.setEnabled(enabled);
        }
        // Runs the included layout's bindings as part of this pass, whatever bits were set.
        executeBindingsOn(this.wealthLevelLayout);
    }

    /**
     * Reports pending work when either this binding's flags or the included layout's bindings are
     * pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.wealthLevelLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }


    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in. The next pass runs with bit 16 alone,
            // which still opens every button branch through the 0x19 mask.
            this.mDirtyFlags = 16L;
        }
        this.wealthLevelLayout.invalidateAll();
        super.requestRebind();
    }

    /**
     * Local field 0 is the user registered in setUser and 1 is the included wealth layout.
     * Returning true marks this binding for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserFieldChanged((UserForPK) object, fieldId);
            case 1:
                return onWealthLevelChanged((WealthLevelBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.wealthLevelLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any other variable id. The value for userId is cast to Integer and
     * unboxed, so a null there throws NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.user == variableId) {
            setUser((UserForPK) variable);
        } else if (BR.userId != variableId) {
            return false;
        } else {
            setUserId((Integer) variable);
        }
        return true;
    }

    private PkInviteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor: the include, avatar and nickname, then slot 1
        // as inviteButton and slot 5 as age. The 2 is the local field count.
        super(bindingComponent, root, 2, (WealthLevelBaseBinding) bindings[2], (CircleImageView) bindings[3], (DiaTextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inviteButton.setTag(null);
        setRootTag(root);
        // Sets bit 16, so the first pass renders the button even before setUser is called: the
        // shared literal, disabled.
        invalidateAll();
    }

    private boolean onUserFieldChanged(UserForPK user, int fieldId) {
        // A whole-object change sets bit 1 and an isReq change sets bit 8; both fall under the
        // 0x19 mask. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != BR.isReq) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    private boolean onWealthLevelChanged(WealthLevelBaseBinding wealthLevel, int fieldId) {
        // Only whole-object notifications count. Bit 2 makes a pass run, but it lies outside the
        // 0x19 mask, so the button is left alone.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }
}
