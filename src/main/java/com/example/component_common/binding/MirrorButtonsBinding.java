/*
 * Binding for a two-button toggle layout: a boolean checked swaps the images and text colors of
 * six views between two states, and both buttons forward clicks to one shared listener. setChecked
 * and setClick store the value, set a dirty bit, notify by BR id and request a rebind.
 * executeBindings later takes and clears the bits under the lock and applies the state. Clicks
 * reach onViewClick through two ClickDispatcher instances created with source ids 1 and 2.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.example.component_common.BR;
import com.example.component_common.R;
import com.example.component_common.listener.ClickDispatcher;

public class MirrorButtonsBinding extends ToggleBaseBinding implements ClickDispatcher.ClickHandler {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because this layout's views are found by their binding tags, not through an id map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivMirrorUp;
    @NonNull
    private final TextView tvTop;
    @NonNull
    private final TextView tvMiddle;
    @NonNull
    private final ImageView ivMirrorDown;
    @NonNull
    private final TextView tvBottom;
    @NonNull
    private final TextView tvSide;
    @Nullable
    private final View.OnClickListener mClickListener1;
    @Nullable
    private final View.OnClickListener mClickListener2;
    // views end
    private long mDirtyFlags = -1;

    public MirrorButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MirrorButtonsBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slot 5 becomes leftButton and slot 1 rightButton; slots 0, 2, 3, 4, 6, 7 and 8 go to the
        // private fields below.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1]);
        // Each tag is cleared once mapBindings has used it to find the view.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivMirrorUp = (ImageView) bindings[2];
        this.ivMirrorUp.setTag(null);
        this.tvTop = (TextView) bindings[3];
        this.tvTop.setTag(null);
        this.tvMiddle = (TextView) bindings[4];
        this.tvMiddle.setTag(null);
        this.ivMirrorDown = (ImageView) bindings[6];
        this.ivMirrorDown.setTag(null);
        this.tvBottom = (TextView) bindings[7];
        this.tvBottom.setTag(null);
        this.tvSide = (TextView) bindings[8];
        this.tvSide.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickDispatcher(this, 1);
        // Each ClickDispatcher hands its id back to onViewClick: 1 for mClickListener1, 2 for
        // mClickListener2. Both are created before invalidateAll so that the first pass has
        // listeners to attach.
        mClickListener2 = new ClickDispatcher(this, 2);
        // Sets bit 0x4, which both attaches the listeners and, because mask 0x5 includes it,
        // applies the checked state.
        invalidateAll();
    }

    /**
     * Stores the value before marking bit 0x1 so the next pass reads the new state;
     * notifyPropertyChanged reports BR.checked and requestRebind schedules the pass.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass marks a
            // new bit for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads checked once so all six views in this pass use the same value.
        boolean isChecked = checked;
        int tvTopAndroidColorWhiteTvTopAndroidColorRed = 0;
        int tvMiddleColor = 0;
        android.graphics.drawable.Drawable ivMirrorDownDrawableMirror_updrawableMirror_updrawableMirror_up_click = null;
        int tvBottomAndroidColorRedTvBottomAndroidColorWhite = 0;
        android.graphics.drawable.Drawable ivMirrorUpDrawableMirror_updrawableMirror_upDrawableMirror_uphDrawableMirror_upellipse_view_bg = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int tvSideColorWhiteTvSideColorRed = 0;

        // Mask 0x5 covers a checked change (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (isChecked) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // When checked, tvTop and tvMiddle are white and tvBottom and tvSide take
            // R.color.text_7fffffff; unchecked reverses them. For example, checked = true gives
            // ivMirrorUp mirror_up and ivMirrorDown mirror_down_click, and false gives
            // mirror_up_click and mirror_down.
            tvTopAndroidColorWhiteTvTopAndroidColorRed = isChecked ? getColorFromResource(tvTop, android.R.color.white) : getColorFromResource(tvTop, R.color.text_7fffffff);
            ivMirrorUpDrawableMirror_updrawableMirror_upDrawableMirror_uphDrawableMirror_upellipse_view_bg = isChecked ? getDrawableFromResource(ivMirrorUp, R.drawable.mirror_up) : getDrawableFromResource(ivMirrorUp, R.drawable.mirror_up_click);
            tvBottomAndroidColorRedTvBottomAndroidColorWhite = isChecked ? getColorFromResource(tvBottom, R.color.text_7fffffff) : getColorFromResource(tvBottom, android.R.color.white);
            ivMirrorDownDrawableMirror_updrawableMirror_updrawableMirror_up_click = isChecked ? getDrawableFromResource(ivMirrorDown, R.drawable.mirror_down_click) : getDrawableFromResource(ivMirrorDown, R.drawable.mirror_down);
            tvMiddleColor = isChecked ? getColorFromResource(tvMiddle, android.R.color.white) : getColorFromResource(tvMiddle, R.color.text_7fffffff);
            tvSideColorWhiteTvSideColorRed = isChecked ? getColorFromResource(tvSide, R.color.text_7fffffff) : getColorFromResource(tvSide, android.R.color.white);
        }

        // Listeners are attached only on full invalidation; they read clickListener when a click
        // happens, so a later setClick needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            // leftButton gets dispatcher 2 and rightButton dispatcher 1; both cases in onViewClick
            // call the same clickListener.
            this.leftButton.setOnClickListener(mClickListener2);
            this.rightButton.setOnClickListener(mClickListener1);
        }
        // Values are resolved above and written to the views here, under the same 0x5 mask.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivMirrorUp, ivMirrorUpDrawableMirror_updrawableMirror_upDrawableMirror_uphDrawableMirror_upellipse_view_bg);
            this.tvTop.setTextColor(tvTopAndroidColorWhiteTvTopAndroidColorRed);
            this.tvMiddle.setTextColor(tvMiddleColor);
            ImageViewBindingAdapter.setImageDrawable(this.ivMirrorDown, ivMirrorDownDrawableMirror_updrawableMirror_updrawableMirror_up_click);
            this.tvBottom.setTextColor(tvBottomAndroidColorRedTvBottomAndroidColorWhite);
            this.tvSide.setTextColor(tvSideColorWhiteTvSideColorRed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter or invalidateAll
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x4 alone is enough because executeBindings
            // treats it as covering the checked state too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener clickListener) {
        // Bit 0x2 has no step of its own in executeBindings; the new listener takes effect because
        // onViewClick reads this field at click time.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true and becomes false only for ids other than BR.checked and BR.click, telling
        // the caller this binding does not own the variable.
        boolean variableSet = true;
        // Casting to boolean unboxes, so a null variable for BR.checked throws.
        if (BR.checked == variableId) {
            setChecked((boolean) variable);
        } else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from rightButton's dispatcher and 2 from leftButton's; any other id
        // does nothing.
        switch (sourceId) {
            case 1: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull1 = false;


                // A null listener is skipped, so clicks before setClick, or after setClick(null),
                // are ignored.
                clickListenerJavaLangObjectNull1 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull1) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                // Same null check as case 1, on the listener read at click time.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // handle.
        return false;
    }
}
