/*
 * An abstract binding base for the settings page. The constructor takes the twelve row layouts,
 * the clear-cache icon, four switches and seven texts, all fixed for the binding's life. The only
 * variable is the click listener, which the concrete subclass applies through setClick. The
 * switches are public fields, so their checked state is read and set on them directly rather than
 * through a binding variable.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * fragment_setting: the settings rows, their switches (nearby, invitation box, message sound, booking), cache size and version; variable click (BR 4).
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final ConstraintLayout accountItem;
    public final ConstraintLayout checkinItem;
    public final ConstraintLayout nearbyItem;
    public final ConstraintLayout notifyItem;
    public final ConstraintLayout blackMenuItem;
    public final ConstraintLayout cacheItem;
    /**
     * logoutButton is a ConstraintLayout row, not a Button, despite its name.
     */
    public final ConstraintLayout logoutButton;
    public final ConstraintLayout inviteTipItem;
    public final ConstraintLayout messageMusicItem;
    public final ConstraintLayout aboutItem;
    public final ConstraintLayout reservationItem;
    public final ConstraintLayout versionItem;
    public final ImageView clearCacheIcon;
    /**
     * These are android.widget.Switch, so any code that casts or styles them must use that type
     * rather than an AppCompat or Material switch.
     */
    public final Switch nearbySwitch;
    public final Switch invitationSwitch;
    public final Switch audioTipSwitch;
    public final Switch subscribeSwitch;
    public final TextView muteTitleText;
    public final TextView accountTitleText;
    public final TextView cacheTitleText;
    public final TextView versionTitleText;
    public final TextView cacheSizeText;
    public final TextView versionText;
    /**
     * This is the only binding variable on the page. It stays null until setClick runs.
     */
    protected View.OnClickListener clickListener;

    /**
     * Twenty-three views follow the base arguments in field order. Two views of one type swapped
     * here would still compile, but they would point at the wrong rows, for example nearbySwitch
     * at the invitation switch.
     */
    protected BaseSettingsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout accountItem, ConstraintLayout checkinItem, ConstraintLayout nearbyItem, ConstraintLayout notifyItem, ConstraintLayout blackMenuItem, ConstraintLayout cacheItem, ConstraintLayout logoutButton, ConstraintLayout inviteTipItem, ConstraintLayout messageMusicItem, ConstraintLayout aboutItem, ConstraintLayout reservationItem, ConstraintLayout versionItem, ImageView clearCacheIcon, Switch nearbySwitch, Switch invitationSwitch, Switch audioTipSwitch, Switch subscribeSwitch, TextView muteTitleText, TextView accountTitleText, TextView cacheTitleText, TextView versionTitleText, TextView cacheSizeText, TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.accountItem = accountItem;
        this.checkinItem = checkinItem;
        this.nearbyItem = nearbyItem;
        this.notifyItem = notifyItem;
        this.blackMenuItem = blackMenuItem;
        this.cacheItem = cacheItem;
        this.logoutButton = logoutButton;
        this.inviteTipItem = inviteTipItem;
        this.messageMusicItem = messageMusicItem;
        this.aboutItem = aboutItem;
        this.reservationItem = reservationItem;
        this.versionItem = versionItem;
        this.clearCacheIcon = clearCacheIcon;
        this.nearbySwitch = nearbySwitch;
        this.invitationSwitch = invitationSwitch;
        this.audioTipSwitch = audioTipSwitch;
        this.subscribeSwitch = subscribeSwitch;
        this.muteTitleText = muteTitleText;
        this.accountTitleText = accountTitleText;
        this.cacheTitleText = cacheTitleText;
        this.versionTitleText = versionTitleText;
        this.cacheSizeText = cacheSizeText;
        this.versionText = versionText;
    }

    public abstract void setClick(View.OnClickListener click);
}
