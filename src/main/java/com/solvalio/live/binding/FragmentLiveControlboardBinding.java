/*
 * Binds a control board of nine ColorFilterImageView buttons and a label to three variables: a
 * selected flag, a position number and a click listener. Setters store the value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings derives visibilities and the ninth button's
 * icon from selected and position, and on a full rebind attaches a numbered OnItemClickCallback to
 * each clickable view. _internalCallbackOnItemClick handles those ids by passing the clicked view
 * to the listener stored at that moment.
 */
package com.solvalio.live.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.solvalio.live.BR;
import com.solvalio.live.R;
import com.solvalio.live.generated.callback.OnItemClickCallback;

public class FragmentLiveControlboardBinding extends ColorFilterGridBinding implements OnItemClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only these four views are found by id, in slots 11 to 14. Slots 1 to 10 hold the bound
        // views, found by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_chatmessage_reddot, 11);
        sViewsWithIds.put(R.id.iv_reddot, 12);
        sViewsWithIds.put(R.id.sp_livecontrol_gift_place, 13);
        sViewsWithIds.put(R.id.tv_livecontrol_redpoint_unread_audience, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentLiveControlboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLiveControlboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no variable here is observed, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[3]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[5]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[4]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[6]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[10]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[7]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[2]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[1]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Space) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // These views were located by tag, so the tags are cleared once they are mapped.
        this.filterImage1.setTag(null);
        this.filterImage2.setTag(null);
        this.filterImage3.setTag(null);
        this.filterImage4.setTag(null);
        this.filterImage5.setTag(null);
        this.filterImage6.setTag(null);
        this.filterImage7.setTag(null);
        this.filterImage8.setTag(null);
        this.filterImage9.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnItemClickCallback(this, 8);
        // Each number becomes the sourceId in _internalCallbackOnItemClick. The pairing of numbers
        // to views is set in executeBindings, not here.
        mCallback6 = new OnItemClickCallback(this, 6);
        mCallback4 = new OnItemClickCallback(this, 4);
        mCallback1 = new OnItemClickCallback(this, 1);
        mCallback9 = new OnItemClickCallback(this, 9);
        mCallback7 = new OnItemClickCallback(this, 7);
        mCallback5 = new OnItemClickCallback(this, 5);
        mCallback3 = new OnItemClickCallback(this, 3);
        mCallback2 = new OnItemClickCallback(this, 2);
        mCallback10 = new OnItemClickCallback(this, 10);
        // The first pass must run with the full-rebind bit, because the click callbacks are
        // attached only under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and replaces the all-ones start value. The other bits
                // are 0x1 selected, 0x2 position and 0x4 click listener. Higher bits are set only
                // on the local copy inside executeBindings.
                mDirtyFlags = 0x8L;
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
            if (BR.selected == variableId) {
                // These casts unbox, so selected and position must be non-null Boolean and Integer
                // values.
                setSelected((boolean) variable);
            }
            else if (BR.position == variableId) {
                setPosition((int) variable);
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
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // No view reads the click listener during binding. The callbacks fetch this.clickListener
            // at click time, so a new listener works even before the rebind runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there is never anything to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A snapshot is taken and cleared under the lock, so a setter racing with this pass sets
        // new bits and requests a further rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean selected = this.selected;
        int position = this.position;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int selectedVisibleGone = 0;
        int selectedGoneVisible = 0;
        int selectedVisibleInvisible = 0;
        Drawable pkIcon = null;
        boolean pkEnded = false;
        boolean labelShown = false;
        boolean pkIconShown = false;
        int labelVisibility = 0;
        int pkIconVisibility = 0;

        // 0xb is selected, position or full; 0x9 is selected or full; 0xa is position or full. A
        // change of the listener alone (0x4) matches none of these masks and leaves every view as
        // it is.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // These bits mark the selected branch on the local copy. 0x800 and 0x20000 are set
                // only when selected is true, and they are read again below as the selected test.
                if(selected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(selected) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // Selected true gives VISIBLE, GONE and VISIBLE for the three values, and false gives
            // GONE, VISIBLE and INVISIBLE.
            if ((dirtyFlags & 0x9L) != 0) {
                    selectedVisibleGone = (selected) ? View.VISIBLE : View.GONE;
                    selectedGoneVisible = (selected) ? View.GONE : View.VISIBLE;
                    selectedVisibleInvisible = (selected) ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Position 2 chooses the ended PK icon. Every other position, including 0 and 1,
                // chooses the normal one.
                pkEnded = position == 2;
            if((dirtyFlags & 0xaL) != 0) {
                if(pkEnded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if(pkEnded) {
                    // The drawable is resolved through filterImage9's context.
                    pkIcon = ViewDataBinding.getDrawableFromResource(filterImage9, R.drawable.icon_pkend);
            }
            else {
                    pkIcon = ViewDataBinding.getDrawableFromResource(filterImage9, R.drawable.icon_pk);
            }
        }
        if ((dirtyFlags & 0x20800L) != 0) {
                // This is reached only when selected was true in this pass. It amounts to showing
                // the label when position is 1 and the ninth button for any other position.
                labelShown = (((dirtyFlags & 0x20000L) != 0) && (position == 1));
                pkIconShown = (((dirtyFlags & 0x800L) != 0) && (position != 1));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // both only apply while selected
            if (!selected) {
                    pkIconShown = false;
            }
            if (!selected) {
                    labelShown = false;
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(pkIconShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(labelShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: selected with position 1 shows the label and makes filterImage9
                // INVISIBLE. Selected with position 2 makes the label GONE and shows filterImage9
                // with the ended icon. Not selected hides both.
                labelVisibility = (labelShown) ? View.VISIBLE : View.GONE;
                pkIconVisibility = (pkIconShown) ? View.VISIBLE : View.INVISIBLE;
        }

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full rebind, since the callbacks never change. The ids are
            // paired as filterImage1 to 3, 2 to 5, 3 to 4, 4 to 6, 5 to 10, 6 to 7, 7 to 2, 8 to
            // 1, 9 to 8, and the label to 9.
            this.filterImage1.setOnClickListener(mCallback3);
            this.filterImage2.setOnClickListener(mCallback5);
            this.filterImage3.setOnClickListener(mCallback4);
            this.filterImage4.setOnClickListener(mCallback6);
            this.filterImage5.setOnClickListener(mCallback10);
            this.filterImage6.setOnClickListener(mCallback7);
            this.filterImage7.setOnClickListener(mCallback2);
            this.filterImage8.setOnClickListener(mCallback1);
            this.filterImage9.setOnClickListener(mCallback8);
            this.label.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // filterImage6 has no visibility binding. filterImage9 and the label get their
            // visibility further down from the combined rules.
            this.filterImage1.setVisibility(selectedVisibleInvisible);
            this.filterImage2.setVisibility(selectedVisibleInvisible);
            this.filterImage3.setVisibility(selectedVisibleGone);
            this.filterImage4.setVisibility(selectedVisibleInvisible);
            this.filterImage5.setVisibility(selectedGoneVisible);
            this.filterImage7.setVisibility(selectedGoneVisible);
            this.filterImage8.setVisibility(selectedVisibleGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The icon follows position only, while its visibility is applied separately under
            // 0xb.
            ImageViewBindingAdapter.setImageDrawable(this.filterImage9, pkIcon);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The ninth button uses INVISIBLE rather than GONE when hidden, while the label uses
            // GONE.
            this.filterImage9.setVisibility(pkIconVisibility);
            this.label.setVisibility(labelVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads the listener into a local once, calls onClick with the clicked view
        // when it is non-null, and ignores the click when it is null. All ten views share one
        // listener, which must tell them apart by the view argument.
        switch(sourceId) {
            // Id 3 is attached to filterImage1.
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 is attached to filterImage2.
            case 5: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 is attached to filterImage3.
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 is attached to filterImage4.
            case 6: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 is attached to filterImage5.
            case 10: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 is attached to filterImage6, the one button whose visibility is never bound.
            case 7: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 is attached to filterImage7.
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 is attached to filterImage8.
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 is attached to filterImage9.
            case 8: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 is attached to the label.
            case 9: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerAndroidViewViewOnClickListener = false;



                clickListenerAndroidViewViewOnClickListener = (((clickListener) != (null)) ? (true) : (false));
                if (clickListenerAndroidViewViewOnClickListener) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Ids that no view uses are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
