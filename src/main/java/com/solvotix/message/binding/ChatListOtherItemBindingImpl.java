/*
 * Drives a notification row from a single count. setCount, or setVariable with BR.count, stores
 * the value, sets a dirty bit and schedules a rebind; executeBindings later turns the count into
 * the title text, its colour and two visibilities. Bit 0x1 means the count changed and 0x2 means a
 * full invalidation, and view work happens only when one of them is set.
 */
package com.solvotix.message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvotix.message.BR;
import com.solvotix.message.R;

public class ChatListOtherItemBindingImpl extends ChatListOtherItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notify_head, 4);
        sViewsWithIds.put(R.id.tv_notify_title, 5);
    }

    public ChatListOtherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are text views found by their layout tags, and 4 and 5
        // are found through the ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatListOtherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.count == variableId) {
            // Unboxes the Object, so a null or non-Integer value throws instead of being ignored.
            setCount((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized (this) {
            // Marks only the count bit; the lock pairs with the swap in executeBindings, so the
            // bit is not lost if a rebind is running.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Count = mCount;
        boolean CountGt0 = false;
        boolean CountEq0 = false;
        int timeTextAndroidVisibilityVisible = 0;
        int contentTextAndroidVisibilityInvisibl = 0;
        java.lang.String StringFormatTvNotifyTitl = null;
        int contentTextAndroidColorTextFF506c = 0;
        java.lang.String StringFormatTvNotifyTitlT = null;

        // Bit 0x1 or 0x2 means the count changed or a full invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            CountGt0 = (Count) > (0);
            CountEq0 = (Count) == (0);
            // Records which side of each ternary was taken as extra dirty bits; of these, only
            // 0x40 (count not zero) is read further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(CountGt0) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(CountEq0) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // For example, count 3 shows both the time view and the content view and picks
            // text_ff506c. Count 0 sets the time view to GONE, makes the content view INVISIBLE so
            // it still takes space, and picks text_999999. A count of -2 hides the time view but
            // keeps the content view visible with the ff506c colour.
            timeTextAndroidVisibilityVisible = CountGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            contentTextAndroidVisibilityInvisibl = CountEq0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // The colour resource is resolved through nameText's context and is applied to
            // nameText below.
            contentTextAndroidColorTextFF506c = ViewDataBinding.getColorFromResource(nameText, CountEq0 ? R.color.text_999999 : R.color.text_ff506c);
        }
        // Bit 0x40 was set above whenever the count is not zero, so this concatenation is skipped
        // for 0 but still runs for -2.
        if ((dirtyFlags & 0x40L) != 0) {
            // count followed by the "more" suffix, only needed when there are notifications
            StringFormatTvNotifyTitl = Count + (nameText.getResources().getString(R.string.more_notify));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Count 0 uses the nonew_notify string; any other count, for example 3, yields "3"
            // followed by the more_notify string.
            StringFormatTvNotifyTitlT = CountEq0 ? nameText.getResources().getString(R.string.nonew_notify) : StringFormatTvNotifyTitl;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four writes share one guard, so the views are touched only when the count
            // changed or a full invalidation is pending.
            TextViewBindingAdapter.setText(this.nameText, StringFormatTvNotifyTitlT);
            this.nameText.setTextColor(contentTextAndroidColorTextFF506c);
            this.timeText.setVisibility(timeTextAndroidVisibilityVisible);
            this.contentText.setVisibility(contentTextAndroidVisibilityInvisibl);
        }
    }
}
