/*
 * Resolves 41 views of a layout by ID and hands them to LivePkBossBinding as typed fields; the
 * layout has no data variables or expressions. The public constructor lets mapBindings walk the
 * inflated tree into a 42-slot array, with slot 0 as the root ConstraintLayout. The private
 * constructor casts each slot to its view type and passes them to the superclass. The dirty-flag
 * methods keep the ViewDataBinding contract, but a rebind only clears the single pending bit.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LivePkBossBinding2 extends com.solvalio.live.binding.LivePkBossBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view ID its slot. Slots 1 to 41 are each used once and slot 0 is left
        // for the root, so every view here is found by ID rather than by layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvalio.live.R.id.ll_livepk_boss_stream, 1);
        sViewsWithIds.put(com.solvalio.live.R.id.cl_livepk_boss_stream_red, 2);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_player_layer, 3);
        sViewsWithIds.put(com.solvalio.live.R.id.tv_livepk_audience_tip, 4);
        sViewsWithIds.put(com.solvalio.live.R.id.lot_pk_result_red, 5);
        sViewsWithIds.put(com.solvalio.live.R.id.cl_livepk_boss_stream_blue, 6);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_player_layer_blue, 7);
        sViewsWithIds.put(com.solvalio.live.R.id.tv_livepk_audience_tip_blue, 8);
        sViewsWithIds.put(com.solvalio.live.R.id.ll_livepk_boss_other_facous, 9);
        sViewsWithIds.put(com.solvalio.live.R.id.tv_livepk_boss_other_facous_name, 10);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_other_facous, 11);
        sViewsWithIds.put(com.solvalio.live.R.id.lot_pk_result_blue, 12);
        sViewsWithIds.put(com.solvalio.live.R.id.ncd_pk_countdown, 13);
        sViewsWithIds.put(com.solvalio.live.R.id.sp_guideline, 14);
        sViewsWithIds.put(com.solvalio.live.R.id.vv_livepk_boss_topbg, 15);
        sViewsWithIds.put(com.solvalio.live.R.id.ll_livepk_boss_countdown_container, 16);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_countdown_tag, 17);
        sViewsWithIds.put(com.solvalio.live.R.id.tv_livepk_boss_countdown, 18);
        sViewsWithIds.put(com.solvalio.live.R.id.lpv_livepk_boss_progress, 19);
        sViewsWithIds.put(com.solvalio.live.R.id.dt_livepk_boss_redvalue, 20);
        sViewsWithIds.put(com.solvalio.live.R.id.dt_livepk_boss_bluevalue, 21);
        sViewsWithIds.put(com.solvalio.live.R.id.lpv_livepk_boss_redposition, 22);
        sViewsWithIds.put(com.solvalio.live.R.id.cl_livepk_boss_red_third_container, 23);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_red_third_bg, 24);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_red_third, 25);
        sViewsWithIds.put(com.solvalio.live.R.id.cl_livepk_boss_red_second_container, 26);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_red_second_bg, 27);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_red_second, 28);
        sViewsWithIds.put(com.solvalio.live.R.id.cl_livepk_boss_red_first_container, 29);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_red_first_bg, 30);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_red_first, 31);
        sViewsWithIds.put(com.solvalio.live.R.id.lpv_livepk_boss_blueposition, 32);
        sViewsWithIds.put(com.solvalio.live.R.id.cl_livepk_boss_blue_third_container, 33);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_blue_third_bg, 34);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_blue_third, 35);
        sViewsWithIds.put(com.solvalio.live.R.id.cl_livepk_boss_blue_second_container, 36);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_blue_second_bg, 37);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_blue_second, 38);
        sViewsWithIds.put(com.solvalio.live.R.id.cl_livepk_boss_blue_first_container, 39);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_blue_first_bg, 40);
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_boss_blue_first, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LivePkBossBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is one more than the highest slot, 41, and there are no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private LivePkBossBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The casts follow the superclass's
        // parameter order, not slot order: first slot 39, the blue first container, then 36 and 33
        // for blue second and third, then 29, 26 and 23 for the red ones, then the rest. Each cast
        // type must match the inflated view, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[21]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[20]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[17]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[11]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.solvalio.live.pk.view.LivePkView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.solvalio.live.pk.view.NumberCountDownView) bindings[13]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[15]
            );
        // Slot 0 is the layout root. It is not among the superclass arguments, so it is kept in a
        // private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker before setRootTag stores this binding on the root, so
        // the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing reduces the initial all-ones value to the one bit
                // this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because with zero local fields there is no observed object, so no
        // field change ever schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is the whole pass. There are no expressions
        // to evaluate, so the views keep whatever state the superclass or callers give them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
