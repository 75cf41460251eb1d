/*
 * Binds a ConstraintLayout with two edit fields, several text views, three divider views and an
 * image to LoginPhoneFragmentBinding's fields. The constructor creates four ClickForwarders with
 * source ids 1 to 4, and the first binding pass attaches them to four clickable views. Every click
 * then goes through handleClick to the single clickListener variable, which receives the clicked
 * View. setClick only replaces that field, so a new listener applies to the next click without
 * reattaching anything.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.yuntun.huayuanvideochat.R;

public class LoginBinding extends LoginPhoneFragmentBinding implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Views reached by plain id fill slots 5 to 12. Slots 1 to 4 have no entry here and are
        // the four views whose tags the constructor clears.
        viewIds.put(R.id.tv_verity_login, 5);
        viewIds.put(R.id.tv_country_text, 6);
        viewIds.put(R.id.line1, 7);
        viewIds.put(R.id.tv_country_code, 8);
        viewIds.put(R.id.et_input_phone, 9);
        viewIds.put(R.id.line2, 10);
        viewIds.put(R.id.et_input_code, 11);
        viewIds.put(R.id.line3, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;
    @Nullable
    private final android.view.View.OnClickListener clickListenerFour;

    public LoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root and 1 to 12 are the child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the superclass parameter order, not slot order. A mismatch would
        // fail with ClassCastException or bind the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the root and the four views that receive forwarders have their tags cleared. The
        // id-mapped views are left as they are.
        this.btLogin.setTag(null);
        this.btSendCode.setTag(null);
        this.actionImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tertiaryActionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerThree = new ClickForwarder(this, 3);
        clickListenerOne = new ClickForwarder(this, 1);
        clickListenerTwo = new ClickForwarder(this, 2);
        clickListenerFour = new ClickForwarder(this, 4);
        // Runs once all four forwarders exist, so the first pass attaches real listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. Assigning it discards the initial all-ones mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable and goes to setClick. Any other id is ignored and reported as
        // false.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. The setter's effect comes from handleClick
            // reading the new field on the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids call the same listener with the clicked view, so only the View
        // argument tells the listener which control was pressed. An id outside 1 to 4, or a null
        // listener, does nothing.
        switch(sourceId) {
            case 3: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
            }
            break;
            case 1: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
            }
            break;
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
            }
            break;
            case 4: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
            }
            break;
        }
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
            // Snapshotting and clearing in one locked step means a setter running during the pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Forwarder ids follow construction: btLogin gets 4, btSendCode 3, actionImage 1 and
        // tertiaryActionText 2. For example, a tap on btSendCode arrives as handleClick(3, view).
        if ((dirtyFlags & 0x2L) != 0) {
                this.btLogin.setOnClickListener(clickListenerFour);
                this.btSendCode.setOnClickListener(clickListenerThree);
                this.actionImage.setOnClickListener(clickListenerOne);
                this.tertiaryActionText.setOnClickListener(clickListenerTwo);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
