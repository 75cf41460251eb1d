/*
 * Binds a click listener and a response object to a layout that has two included child layouts.
 * Setters record a dirty bit and request a rebind. executeBindings later reads the bits once,
 * copies the head image and nick name into views, and passes the listener and response to the
 * first include. It then lets both includes run their own bindings. Two position listeners are
 * attached on the first pass, and every click goes back through onPositionClick to whatever
 * listener is current. Dirty bits are 0x1 countdown include, 0x2 match include, 0x4 response, 0x8
 * click and 0x10 first bind.
 */
package com.solvotix.onetonechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotix.onetonechat.BR;
import com.solvotix.onetonechat.click.PositionClickListener;

/**
 * Implements PositionClickCallback so that each PositionClickListener can report its id back to
 * this object.
 */
public class VideoChatAskFragmentBinding extends VideoChatAskBaseBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots, one for each mapped view. setIncludes places the two included
        // layouts at slots 5 and 6, under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"videochat_new_ask_match_comunication_fragment", "reservation_countdown_layout"},
            new int[] {5, 6},
            new int[] {com.solvotix.onetonechat.R.layout.videochat_new_ask_match_comunication_fragment, com.solvotix.onetonechat.R.layout.reservation_countdown_layout});
        // Views looked up by resource id, each paired with its slot in the bindings array: slots 7
        // to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_video_view_container, 7);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.big_videochat_ask_view_cameraclose_layer, 8);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.svg_live_special, 9);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.img_videochat_layer, 10);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_sweet, 11);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_wait_accept_tip, 12);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_videochat_wait_cancel, 13);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so that everything counts as dirty. The constructor's invalidateAll immediately
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public VideoChatAskFragmentBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree once and returns the 14-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VideoChatAskFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two includes, ids 0 and 1 in
        // onFieldChange. Each cast index must match the base constructor's parameter order.
        // Otherwise the wrong view lands in a field, or the cast throws ClassCastException when
        // the binding is created.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.solvotix.common.component.base.view.LayerAnimationView) bindings[10]
            , (com.solvotix.onetonechat.databinding.VideoChatBindingImpl2) bindings[5]
            , (com.solvotix.common.component.base.view.ColorFilterImageView) bindings[4]
            , (com.solvotix.common.component.base.view.CircleImageView) bindings[2]
            , (com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[9]
            , (com.solvotix.common.component.base.view.DiaTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read to find these views.
        this.avatarImage.setTag(null);
        this.headImage.setTag(null);
        // Slot 0 is the root layout, kept in this class rather than in the base class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bigVideoViewContainer.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Sets the first-bind bit and schedules the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is needed, because every mask tested in executeBindings includes it,
                // so this one bit reruns every branch.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated separately.
        askMatchInclude.invalidateAll();
        reservationCountdownInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding or either include still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (askMatchInclude.hasPendingBindings()) {
            return true;
        }
        if (reservationCountdownInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.data maps to the response and BR.click to the listener. Any other id returns false so
        // the caller knows it was not handled here.
        if (BR.data == variableId) {
            setResponse((com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse) variable);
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
    public void setResponse(@Nullable com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read the head image and nick name and pass the
            // response to the include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        // Deferred: the views change when the scheduled executeBindings runs, not during this
        // call.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include observes through its own binding, so the same owner is passed down to both
        // explicitly.
        askMatchInclude.setLifecycleOwner(lifecycleOwner);
        reservationCountdownInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the countdown include and 1 is the match include. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCountdown((com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding) object, fieldId);
            case 1 :
                return onChangeAskMatch((com.solvotix.onetonechat.databinding.VideoChatBindingImpl2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountdown(com.solvotix.onetonechat.databinding.ReservationCountdownBaseBinding Countdown, int fieldId) {
        // Only a whole-binding change sets the bit. Other field ids return false and request no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAskMatch(com.solvotix.onetonechat.databinding.VideoChatBindingImpl2 AskMatch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter called during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse response = mResponse;
        android.view.View.OnClickListener clickListener = mClick;
        java.lang.String headImageUrl = null;
        java.lang.String nickName = null;

        // The mask 0x14 means response (0x4) or first bind (0x10). With a null response both
        // strings stay null, so the image and the text are bound to null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (response != null) {
                    // read response.headImage
                    headImageUrl = response.getHeadImage();
                    // read response.nickName
                    nickName = response.getNickName();
                }
        }
        // The mask 0x18 means click (0x8) or first bind (0x10), so the include gets the listener
        // initially and after every setClick.
        if ((dirtyFlags & 0x18L) != 0) {

            this.askMatchInclude.setClick(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The include receives the response even when it is null.
            this.askMatchInclude.setVideoResponse(response);
            com.solvotix.common.component.util.Binding.bindImgUrl(this.headImage, headImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
        // Runs only on the first bind. The listeners read mClick at click time, so later setClick
        // calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatarImage.setOnClickListener(mCallback2);
            this.bigVideoViewContainer.setOnClickListener(mCallback1);
        }
        // Runs after the values above were pushed into askMatchInclude, so they take effect in
        // this same pass rather than a later one.
        executeBindingsOn(askMatchInclude);
        executeBindingsOn(reservationCountdownInclude);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases forward the clicked view to the current mClick. The id only records which
        // listener fired, so the handler must tell the two apart by the view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClick;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_1 = false;
                // clickListener
                android.view.View.OnClickListener clickListener_1 = mClick;



                clickListenerJavaLangObjectNull_1 = (clickListener_1) != (null);
                if (clickListenerJavaLangObjectNull_1) {
                    clickListener_1.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
