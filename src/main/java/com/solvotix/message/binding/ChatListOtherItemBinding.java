/*
 * Base binding for a list row with an avatar image and four text views, plus an int count
 * property; the subclass maps the views, passes them up through the constructor and implements
 * setCount.
 */
package com.solvotix.message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatListOtherItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView unreadText;

    protected ChatListOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarImage, android.widget.TextView nameText, android.widget.TextView timeText, android.widget.TextView contentText, android.widget.TextView unreadText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.unreadText = unreadText;
    }

    /**
     * The implementation stores the value in mCount, marks it dirty and schedules a rebind.
     */
    public abstract void setCount(int count);

    /**
     * Holds the last value given to setCount and is read on each rebind; an int that has never
     * been set reads as 0.
     */
    @Bindable
    protected int mCount;
}
