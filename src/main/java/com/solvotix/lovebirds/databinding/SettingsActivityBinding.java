/*
 * Binds a settings screen's twelve clickable items to one shared click listener. The constructor
 * collects 24 views into the bindings array and passes 23 of them by position to
 * BaseSettingsBinding, keeping the root here. It also wraps each clickable item in a
 * ClickForwarder with its own source id from 1 to 12. invalidateAll sets dirty bit 0x2, and the
 * next executeBindings attaches each forwarder to its item. A click comes back through
 * handleClick, which passes the clicked view to the listener most recently given to setClick, or
 * drops the click when none is set.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.yuntun.huayuanvideochat.R;

public class SettingsActivityBinding extends BaseSettingsBinding implements ClickForwarder.ClickHandler {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to fixed slots 13 to 23 of the bindings array; slots 1 to 12 are
     * located through binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_setting_invite_tip, 13);
        sViewsWithIds.put(R.id.sw_setting_invite_tip, 14);
        sViewsWithIds.put(R.id.cl_setting_message_music_tip, 15);
        sViewsWithIds.put(R.id.sw_setting_message_music_tip, 16);
        sViewsWithIds.put(R.id.cl_setting_reservation_tip, 17);
        sViewsWithIds.put(R.id.sw_setting_reservation_tip, 18);
        sViewsWithIds.put(R.id.cl_nearby, 19);
        sViewsWithIds.put(R.id.sw_nearby, 20);
        sViewsWithIds.put(R.id.img_setting_clear_cache_go, 21);
        sViewsWithIds.put(R.id.tv_setting_cache_size, 22);
        sViewsWithIds.put(R.id.tv_setting_version_code, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Twelve final forwarders, created once in the constructor and attached to their views by
     * executeBindings; they differ only in their source id.
     */
    @Nullable
    private final View.OnClickListener mCallbackCheckin;
    @Nullable
    private final View.OnClickListener mCallbackInviteTip;
    @Nullable
    private final View.OnClickListener mCallbackClearCache;
    @Nullable
    private final View.OnClickListener mCallbackAccount;
    @Nullable
    private final View.OnClickListener mCallbackMessageMusic;
    @Nullable
    private final View.OnClickListener mCallbackNotify;
    @Nullable
    private final View.OnClickListener mCallbackLogout;
    @Nullable
    private final View.OnClickListener mCallbackReservation;
    @Nullable
    private final View.OnClickListener mCallbackVersion;
    @Nullable
    private final View.OnClickListener mCallbackCache;
    @Nullable
    private final View.OnClickListener mCallbackAbout;
    @Nullable
    private final View.OnClickListener mCallbackNearby;

    public SettingsActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 plus indices up to 23, the highest in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must match the BaseSettingsBinding constructor; each cast
        // throws ClassCastException if the layout holds a different view type at that slot. The 0
        // means no observable local fields, so onFieldChange can return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the binding tags of the bound views and the root now that they are held in
        // fields.
        this.notifyItem.setTag(null);
        this.messageMusicItem.setTag(null);
        this.inviteTipItem.setTag(null);
        this.reservationItem.setTag(null);
        this.logoutButton.setTag(null);
        this.aboutItem.setTag(null);
        this.checkinItem.setTag(null);
        this.nearbyItem.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountItem.setTag(null);
        this.cacheItem.setTag(null);
        this.versionText.setTag(null);
        this.clearCacheIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallbackCheckin = new ClickForwarder(this, 8);
        mCallbackInviteTip = new ClickForwarder(this, 6);
        mCallbackClearCache = new ClickForwarder(this, 4);
        mCallbackAccount = new ClickForwarder(this, 2);
        mCallbackMessageMusic = new ClickForwarder(this, 11);
        mCallbackNotify = new ClickForwarder(this, 1);
        mCallbackLogout = new ClickForwarder(this, 9);
        mCallbackReservation = new ClickForwarder(this, 7);
        mCallbackVersion = new ClickForwarder(this, 5);
        mCallbackCache = new ClickForwarder(this, 3);
        mCallbackAbout = new ClickForwarder(this, 12);
        mCallbackNearby = new ClickForwarder(this, 10);
        // Queues the first pass, which attaches all twelve forwarders; taps before it runs do
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is replaced by 0x2, the only bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the all-ones start value keeps this true before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted and other ids return false; a value that is not an
        // OnClickListener throws ClassCastException.
        if (4 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // The field is written outside the lock, which guards only mDirtyFlags.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 4 before scheduling a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Every case forwards to the same listener without the sourceId, so the listener must tell
        // the items apart by the view argument; with no listener set, the click is dropped.
        switch(sourceId) {
            // Id 1 comes from the forwarder set on notifyItem.
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from accountItem.
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from cacheItem.
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from clearCacheIcon.
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from versionText.
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from inviteTipItem.
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from reservationItem.
            case 7: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from checkinItem.
            case 8: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from logoutButton.
            case 9: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from nearbyItem.
            case 10: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from messageMusicItem.
            case 11: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from aboutItem.
            case 12: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under one lock, so a setClick during this pass sets a fresh
        // bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Only bit 0x2 attaches the forwarders. After setClick alone (bit 0x1) no view changes,
        // because each forwarder reads clickListener when clicked, so the new listener still
        // receives the next tap.
        if ((dirtyFlags & 0x2L) != 0) {
                this.notifyItem.setOnClickListener(mCallbackNotify);
                this.messageMusicItem.setOnClickListener(mCallbackMessageMusic);
                this.inviteTipItem.setOnClickListener(mCallbackInviteTip);
                this.reservationItem.setOnClickListener(mCallbackReservation);
                this.logoutButton.setOnClickListener(mCallbackLogout);
                this.aboutItem.setOnClickListener(mCallbackAbout);
                this.checkinItem.setOnClickListener(mCallbackCheckin);
                this.nearbyItem.setOnClickListener(mCallbackNearby);
                this.accountItem.setOnClickListener(mCallbackAccount);
                this.cacheItem.setOnClickListener(mCallbackCache);
                this.versionText.setOnClickListener(mCallbackVersion);
                this.clearCacheIcon.setOnClickListener(mCallbackClearCache);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
