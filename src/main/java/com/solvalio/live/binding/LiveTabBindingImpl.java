/*
 * Binds a tab index and a click listener to a tab header. The root layout's background is one of
 * two drawables, chosen by whether the index is 0. Two image views send taps through
 * PositionClickListener to onItemClick, which forwards them to the current clickListener. Setters
 * only OR a bit into mDirtyFlags and request a rebind, and executeBindings takes and clears the
 * flags under the lock before applying the work those bits select.
 */
package com.solvalio.live.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.listener.PositionClickListener;
import com.solvotix.common.component.base.view.ColorFilterImageView;
import com.google.android.material.tabs.TabLayout;

public class LiveTabBindingImpl extends LiveTabBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab layout and pager are found by id in slots 3 and 4; the root and the two images
        // carry binding tags for slots 0 to 2.
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    /**
     * Bits: 0x1 tabIndex set, 0x2 click set, 0x4 full invalidate. It starts with every bit set
     * until the constructor's invalidateAll reduces it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LiveTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private LiveTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ColorFilterImageView) bindings[1], (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (TabLayout) bindings[3], (ViewPager) bindings[4]);
        colorFilterImage.setTag(null);
        imageView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to colorFilterImage and 2 to imageView, as attached in
        // executeBindings.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
		int tab = tabIndex;
		android.view.View.OnClickListener click = clickListener;
		android.graphics.drawable.Drawable liveTabDrawableToDrawable = null;
		boolean tabIndexEqual0 = false;

        // Mask 0x5 covers a new index or a full invalidate. Example: index 0 picks
        // shape_contribution_bg, while 1, 2 or -1 all pick shape_contributioncount_bg.
        if ((dirtyFlags & 0x5L) != 0) {
            // read tabIndex == 0
            tabIndexEqual0 = (tab) == (0);
		// The 0x10 and 0x8 bits record the branch taken in the local copy only.
		if((dirtyFlags & 0x5L) != 0) {
			if(tabIndexEqual0) {
					dirtyFlags |= 0x10L;
			}
			else {
					dirtyFlags |= 0x8L;
			}
		}
			if (tabIndexEqual0) {
				// The drawable is loaded through rootLayout, the same view it is applied to below.
				liveTabDrawableToDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(rootLayout, R.drawable.shape_contribution_bg);
			}
			else {
				liveTabDrawableToDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(rootLayout, R.drawable.shape_contributioncount_bg);
			}
        }
        // Listeners are attached only on a full invalidate. A later setClick (0x2) needs no
        // reattach, because onItemClick reads clickListener at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.colorFilterImage.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same 0x5 mask as the computation above, so the drawable applied here is
            // always the one chosen in this pass, never the initial null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, liveTabDrawableToDrawable);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x4 instead of ORing, which is enough because 0x4 is in both masks
                // tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTabIndex(int TabIndex) {
        // There is no equality check, so setting the same index again still recomputes and
        // reapplies the background.
        this.tabIndex = TabIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tabIndex);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            // Bit 0x2 is in neither mask, so the following pass updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tabIndex == variableId) {
            // For BR.tabIndex the variable must be a non-null Integer, since the (int) cast
            // unboxes it.
            setTabIndex((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener Click = clickListener;
        boolean Click___sourceId = false;
        // Only source ids 1 and 2 forward the tap; with a null clickListener or any other id the
        // tap is dropped.
        switch (sourceId) {
            case  (1): {
            Click___sourceId = (Click) != (null);
            }
            break;
            case  (2): {
            Click___sourceId = (Click) != (null);
            }
            break;
        }

        if (Click___sourceId) {
        Click.onClick(callbackArg_0);
        }
    }
}
