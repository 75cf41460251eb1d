/*
 * Binds a profile editing layout: it shows the user's sex as a label from string resources and
 * sends clicks from seven views to one shared listener. Each setter stores a value, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Bit 0x1 is sex, 0x4 the click
 * listener and 0x8 a full invalidate. handleClick takes the ids 1 to 7 that the ClickForwarder
 * callbacks are built with, and every id goes to the same listener, read at click time.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.lovebirds.listener.view.ClickForwarder;

public class ProfileInfoBinding extends EditProfileFragmentBinding implements com.solvotix.lovebirds.listener.view.ClickForwarder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id to slots 9 to 22 of the 23-slot array that mapBindings
     * fills; the views in slots 0 to 8 are the tagged ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.logger.R.id.iv_head, 9);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_nickname_text, 10);
        sViewsWithIds.put(com.solvotix.logger.R.id.tv_nickname, 11);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.cl_sex, 12);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.cl_id, 13);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_id, 14);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_birthday, 15);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_introduce, 16);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_labels_des, 17);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.v_line_zero, 18);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.cl_photo, 19);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.tv_photo, 20);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.rv_photo, 21);
        sViewsWithIds.put(com.yuntun.huayuanvideochat.R.id.v_line_one, 22);
    }

    /**
     * Seven final click callbacks, one per clickable view, built once in the constructor; their
     * ids 1 to 7 match the cases in handleClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback6;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback7;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public ProfileInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 23 is the slot count, one slot for each view the private constructor casts (slots 0 to
        // 22).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ProfileInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound. Each slot index is cast to
        // the type the parent constructor expects in that position, so moving a view to another
        // slot means changing both the index and the cast.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.solvotix.common.component.base.view.CircleImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[20]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[18]
        );
        // Clears the tags that were used to find the tagged views; setRootTag then stores this
        // binding on the root view.
        this.layoutAvatar.setTag(null);
        this.layoutNickname.setTag(null);
        this.layoutSex.setTag(null);
        this.layoutId.setTag(null);
        this.layoutBirthday.setTag(null);
        this.layoutIntroduce.setTag(null);
        this.layoutLabels.setTag(null);
        this.layoutPhoto.setTag(null);
        this.textSex.setTag(null);
        this.setRootTag(root);
        // listeners
        mClickCallback3 = new ClickForwarder(this, 3);
        mClickCallback1 = new ClickForwarder(this, 1);
        mClickCallback6 = new ClickForwarder(this, 6);
        mClickCallback4 = new ClickForwarder(this, 4);
        mClickCallback2 = new ClickForwarder(this, 2);
        mClickCallback7 = new ClickForwarder(this, 7);
        mClickCallback5 = new ClickForwarder(this, 5);
        // Marks a full bind, so the first pass sets both the sex text and all seven click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them: 0x8 alone makes executeBindings run every
        // branch, since both masks it tests (0x9 and 0x8) include 0x8.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one a setter left during a pass, means a pass is still due;
            // the lock keeps this read consistent with the take-and-clear in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 11 is sex, 33 info and 4 click. Other ids return false, telling
     * the caller this layout has no such variable. A null for id 11 throws NullPointerException
     * when unboxed to int, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setSex((int) variable);
        } else if (33 == variableId) {
            setInfo((com.solvotix.common.component.entity.BindInfo) variable);
        } else if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads info, so this setter changes no view.
     */
    @Override
    public void setInfo(@Nullable com.solvotix.common.component.entity.BindInfo Info) {
        this.info = Info;
    }

    /**
     * Sets bit 0x1 so the next pass recomputes the sex label; notifyPropertyChanged reports id 11
     * to observers before the rebind is scheduled.
     */
    @Override
    public void setSex(int Sex) {
        this.sex = Sex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which executeBindings never tests. A new listener still takes effect because
     * handleClick reads clickListener on each click, so no view needs a listener attached again.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are bound (local field count 0), so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sexText = null;
        int sex = this.sex;
        boolean isBoy = false;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The label is recomputed when sex changed (0x1) or on a full invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                isBoy = (sex) == (1);
            // Bits 0x20 (boy) and 0x10 (girl) are set only on this local copy, and nothing later
            // reads them.
            if((dirtyFlags & 0x9L) != 0) {
                if(isBoy) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        // sex 1 shows the boy label, any other value the girl label
        sexText = ((isBoy) ? (textSex.getResources().getString(com.yuntun.huayuanvideochat.R.string.boy)) : (textSex.getResources().getString(com.yuntun.huayuanvideochat.R.string.girl)));
        }
        // Listeners are set only on a full invalidate. The callbacks are final, so they never need
        // to be set again. The clicked views are the tagged ones (slots 1-8), as the fragment's onClick reads.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutAvatar.setOnClickListener(mClickCallback3);
            this.layoutNickname.setOnClickListener(mClickCallback1);
            this.layoutLabels.setOnClickListener(mClickCallback4);
            this.tvPhotoSave.setOnClickListener(mClickCallback5);
            this.layoutBirthday.setOnClickListener(mClickCallback2);
            this.layoutIntroduce.setOnClickListener(mClickCallback7);
            this.ivPhotoEdit.setOnClickListener(mClickCallback6);
        }
        // Sets the text through TextViewBindingAdapter, which leaves the view alone when the new
        // text equals the current one.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSex, sexText);
        }
    }

    /**
     * Each case reads clickListener into a local once, so the null check and the call see the same
     * listener even if setClick runs in between. The clicked view is passed on, so the listener
     * tells the seven sources apart by view. An id outside 1 to 7 does nothing.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View view) {

        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                // A click before setClick, or after setClick(null), is dropped here.
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 7: {
                // clickListener != null
                boolean hasClickListener = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
}
