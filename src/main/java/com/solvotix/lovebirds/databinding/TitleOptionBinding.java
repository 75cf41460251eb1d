/*
 * Binds an option picker with three option images, their labels and a button. It marks as selected
 * the option that matches an int sex value and sends all four clicks to one listener. Setters set
 * dirty bits under the lock (0x1 sex, 0x2 listener, 0x4 full invalidate) and schedule a pass.
 * executeBindings clears them, recomputes selection when sex changed or on a full invalidate, and
 * attaches the click forwarders only on a full invalidate. Because handleClick reads mClick at
 * click time, a changed listener needs no reattaching.
 */
package com.solvotix.lovebirds.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.listener.view.ClickForwarder;

public class TitleOptionBinding extends OptionBaseBinding implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title and the description are found by id, in slots 8 and 9; slots 0 to 7 are
     * tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.logger.R.id.tv_title, 8);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_desc, 9);
    }

    /**
     * Forwarder ids are 1, 2 and 3 for the first, second and third image and 4 for the button, as
     * executeBindings attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The labels in slots 4 to 6 share the selected state of the images in slots 1 to 3, in the
     * same order.
     */
    @NonNull
    private final android.widget.TextView labelFirst;
    @NonNull
    private final android.widget.TextView labelSecond;
    @NonNull
    private final android.widget.TextView labelThird;
    private long mDirtyFlags = -1L;

    public TitleOptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // There are 10 slots, 0 to 9, one for each view cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TitleOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No local fields are observed. The button (slot 7) and the images (slots 1 to 3) go to
        // the base class together with the description and title from slots 9 and 8.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the tags that were used to find the tagged views; setRootTag then stores this
        // binding on the root.
        this.button.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelFirst = (android.widget.TextView) bindings[4];
        this.labelFirst.setTag(null);
        this.labelSecond = (android.widget.TextView) bindings[5];
        this.labelSecond.setTag(null);
        this.labelThird = (android.widget.TextView) bindings[6];
        this.labelThird.setTag(null);
        this.setRootTag(root);
        // listeners
        mClickCallback3 = new ClickForwarder(this, 3);
        mClickCallback4 = new ClickForwarder(this, 4);
        mClickCallback1 = new ClickForwarder(this, 1);
        mClickCallback2 = new ClickForwarder(this, 2);
        // The callbacks exist before the first pass, which invalidateAll schedules with bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks executeBindings tests (0x5 and 0x4), so a full invalidate
            // redoes both selection and listeners.
            mDirtyFlags = 0x4L;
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

    /**
     * Id 11 is sex and id 4 is click; any other id returns false. A null for id 11 throws
     * NullPointerException when unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setSex((int) variable);
        } else if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * OptionBaseBinding does not declare this setter, so callers that hold the base type set sex
     * through setVariable(11, value).
     */
    public void setSex(int Sex) {
        this.mSex = Sex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which executeBindings never tests; handleClick picks up the new listener on
     * the next click.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
        int sex = this.mSex;
        boolean sexIsZero = false;
        boolean sexIsTwo = false;
        boolean sexIsOne = false;
        android.view.View.OnClickListener clickListener = this.mClick;

        // Example: sex 1 makes only sexIsOne true, which selects the second image and label; sex 3
        // or -1 leaves all three flags false, so nothing is selected.
        if ((dirtyFlags & 0x5L) != 0) {



                sexIsZero = (sex) == (0);
                sexIsTwo = (sex) == (2);
                sexIsOne = (sex) == (1);
            // Bits 0x8 to 0x100 record which branch was taken, on this local copy only; nothing
            // later reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(sexIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(sexIsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(sexIsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

        }
        // The forwarders are final, so attaching them once on a full invalidate is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mClickCallback4);
            this.imageFirst.setOnClickListener(mClickCallback1);
            this.imageSecond.setOnClickListener(mClickCallback2);
            this.imageThird.setOnClickListener(mClickCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // each option image and its label are selected for one sex value
            this.imageFirst.setSelected(sexIsTwo);
            this.imageSecond.setSelected(sexIsOne);
            this.imageThird.setSelected(sexIsZero);
            this.labelFirst.setSelected(sexIsTwo);
            this.labelSecond.setSelected(sexIsOne);
            this.labelThird.setSelected(sexIsZero);
        }
    }

    /**
     * All four ids call the same listener with the clicked view, so the listener must tell the
     * button from the images by view. mClick is read once per click, a null listener drops the
     * click, and any other id does nothing.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View view) {


        switch (sourceId) {
            case 1: {
                // click
                android.view.View.OnClickListener click = this.mClick;
                // click != null
                boolean hasClick = false;


                hasClick = (click) != (null);
                if (hasClick) {


                    click.onClick(view);
                }
                break;
            }
            case 2: {
                // click
                android.view.View.OnClickListener click = this.mClick;
                // click != null
                boolean hasClick = false;


                hasClick = (click) != (null);
                if (hasClick) {


                    click.onClick(view);
                }
                break;
            }
            case 3: {
                // click
                android.view.View.OnClickListener click = this.mClick;
                // click != null
                boolean hasClick = false;


                hasClick = (click) != (null);
                if (hasClick) {


                    click.onClick(view);
                }
                break;
            }
            case 4: {
                // click
                android.view.View.OnClickListener click = this.mClick;
                // click != null
                boolean hasClick = false;


                hasClick = (click) != (null);
                if (hasClick) {


                    click.onClick(view);
                }
                break;
            }
        }
    }
}
