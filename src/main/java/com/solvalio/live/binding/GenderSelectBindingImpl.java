/*
 * Binds a selection screen of four icons, three labels and a confirm button to two variables: an
 * int sex and a click listener. setSex and setClick store the value, set a dirty bit and request a
 * rebind. executeBindings later reads those bits and marks as selected the views that match the
 * stored sex. Each clickable view gets a PositionClickListener built once in the constructor, and
 * onItemClick forwards a tap to whatever listener is stored at that moment. Dirty bits: 0x1 sex,
 * 0x2 click, 0x4 full rebind.
 */
package com.solvalio.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing ItemClickCallback lets the five position listeners call back into onItemClick with
 * their fixed position.
 */
public class GenderSelectBindingImpl extends GenderSelectBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView labelFirst;
    @NonNull
    private final TextView labelSecond;
    @NonNull
    private final TextView labelThird;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4. It is
     * read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: tv_title goes to slot 9 and
        // tv_desc to slot 10 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
    }

    public GenderSelectBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root and fills an 11-slot array. Slots 0 to 8 hold the tagged
        // views and slots 9 and 10 the ids above; the private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GenderSelectBindingImpl(final DataBindingComponent bindingComponent, final View root0, final Object[] bindings) {
        super(bindingComponent, root0, 0, (MaterialButton) bindings[8], (ImageView) bindings[2]
                , (ColorFilterImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4]
                , (TextView) bindings[10], (TextView) bindings[9]);
        this.confirmButton.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelFirst = (TextView) bindings[5];
        this.labelFirst.setTag(null);
        this.labelSecond = (TextView) bindings[6];
        this.labelSecond.setTag(null);
        this.labelThird = (TextView) bindings[7];
        this.labelThird.setTag(null);
        this.setRootTag(root0);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        // This has to come after the listeners are built, because the first executeBindings sets
        // them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but 0x4 is also inside the 0x5 mask, so a full rebind both
                // wires the listeners and recomputes the selection.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.sex == variableId) {
            // The value is unboxed into setSex(int), so a null Integer here throws
            // NullPointerException.
            setSex((Integer) variable);
        } else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public void setSex(int Sex) {
        this.sex = Sex;
        synchronized(this) {
            // Bit 0x1 alone is enough to recompute the selection, because the selection code runs
            // under the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sex);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.click = Click;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2. The listeners read click only when
            // tapped, so a new listener takes effect without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object target, final int binding) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // handle.
        switch(index) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits, and hasPendingBindings still sees them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sex = this.sex;
        View.OnClickListener click = this.click;
        boolean sexEqualsIntegerValueOf0 = false;
        boolean iconThirdIsSelectedSexEqualsIntegerValueOf1 = false;
        boolean iconFirstIsSelectedSexEqualsIntegerValueOf2 = false;

        // Runs on a sex change (0x1) or a full rebind (0x4). For example, sex = 1 makes only the
        // second boolean true, so iconThird and labelSecond are selected and the rest cleared. A
        // value other than -1, 0 or 1 selects nothing.
        if ((dirtyFlags & 0x5L) != 0) {



                // read sex == 0
                sexEqualsIntegerValueOf0 = (sex == 0);
                // read sex == 1
                iconThirdIsSelectedSexEqualsIntegerValueOf1 = (sex == 1);
                // read sex == -1
                iconFirstIsSelectedSexEqualsIntegerValueOf2 = (sex == -1);
            if((dirtyFlags & 0x5L) != 0) {
                if(iconFirstIsSelectedSexEqualsIntegerValueOf2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(iconThirdIsSelectedSexEqualsIntegerValueOf1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(sexEqualsIntegerValueOf0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Listeners are set only on a full rebind, since they are final objects with fixed
        // positions.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback5);
            this.iconFirst.setOnClickListener(mCallback2);
            this.iconSecond.setOnClickListener(mCallback1);
            this.iconThird.setOnClickListener(mCallback3);
            this.iconFourth.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // iconSecond is absent from this list, so its selected state is never driven by sex.
            this.iconFirst.setSelected(iconFirstIsSelectedSexEqualsIntegerValueOf2);
            this.iconThird.setSelected(iconThirdIsSelectedSexEqualsIntegerValueOf1);
            this.iconFourth.setSelected(sexEqualsIntegerValueOf0);
            this.labelFirst.setSelected(iconFirstIsSelectedSexEqualsIntegerValueOf2);
            this.labelSecond.setSelected(iconThirdIsSelectedSexEqualsIntegerValueOf1);
            this.labelThird.setSelected(sexEqualsIntegerValueOf0);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        boolean userClickJavaLangObjectNull6 = false;
        android.view.View.OnClickListener userClick = click;



        // All five cases behave the same way: the listener read at tap time receives the tapped
        // view. A null listener, or a position outside 1 to 5, makes the tap do nothing.
        switch(position) {
            case 1: {
                userClickJavaLangObjectNull6 = (userClick) != (null);
                if (userClickJavaLangObjectNull6) {


                    userClick.onClick(view);
                }
                break;
            }
            case 2: {
                userClickJavaLangObjectNull6 = (userClick) != (null);
                if (userClickJavaLangObjectNull6) {


                    userClick.onClick(view);
                }
                break;
            }
            case 3: {
                userClickJavaLangObjectNull6 = (userClick) != (null);
                if (userClickJavaLangObjectNull6) {


                    userClick.onClick(view);
                }
                break;
            }
            case 4: {
                userClickJavaLangObjectNull6 = (userClick) != (null);
                if (userClickJavaLangObjectNull6) {


                    userClick.onClick(view);
                }
                break;
            }
            case 5: {
                userClickJavaLangObjectNull6 = (userClick) != (null);
                if (userClickJavaLangObjectNull6) {


                    userClick.onClick(view);
                }
                break;
            }
        }
    }
}
