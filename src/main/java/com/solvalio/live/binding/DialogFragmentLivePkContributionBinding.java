/*
 * Binds a dialog layout whose single expression attaches a click listener to leftImage. The public
 * constructor has mapBindings collect the layout's seven views into an array. The private
 * constructor hands them to RankTabBinding, tags the root and calls invalidateAll. executeBindings
 * takes the dirty bits under the instance lock and, on a full pass, sets a PositionClickListener
 * on leftImage; that listener is built with this binding as its ItemClickCallback. onItemClick
 * reads whatever handler is stored at tap time.
 */
package com.solvalio.live.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentLivePkContributionBinding extends RankTabBinding implements com.solvalio.live.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 are found by view ID and slot 0 is the root. Slot 1, leftImage, is not in
        // this table because it is located through its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvalio.live.R.id.iv_livepk_contribiution_title, 2);
        sViewsWithIds.put(com.solvalio.live.R.id.rg_livepk_contribiution_tab, 3);
        sViewsWithIds.put(com.solvalio.live.R.id.rb_livepk_contribiution_mine, 4);
        sViewsWithIds.put(com.solvalio.live.R.id.rb_livepk_contribiution_other, 5);
        sViewsWithIds.put(com.solvalio.live.R.id.fl_livepk_contribiution_ranklist, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentLivePkContributionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the highest slot index, 6, plus one, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentLivePkContributionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no object is observed. The arguments follow RankTabBinding's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            );
        // Clears the layout marker that mapBindings used to find this view.
        this.leftImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.solvalio.live.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 is pending, and that bit alone triggers
                // attaching the listener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (com.solvalio.live.BR.click == variableId) {
                setClick((android.view.View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Storing the handler is enough for taps because onItemClick reads mClick when the tap
        // happens; bit 0x1 is not tested in executeBindings.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solvalio.live.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // sets bits that schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
                this.leftImage.setOnClickListener(mClickCallback);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    @Override
    public final void onItemClick(int positionIndex, android.view.View view) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClick;



        // positionIndex is ignored, and with no handler stored the tap does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
