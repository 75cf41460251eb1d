/*
 * Binds the bank card, mobile, real name and nickname text of a BindInfo object, plus one click
 * listener, onto a layout of five clickable rows under a LinearLayout root. Setters store the
 * value, set a bit in dirtyFlags under the lock and request a rebind. executeBindings later takes
 * a snapshot of those bits, clears them and updates only the views whose inputs changed. Bit 0x1
 * means bindInfo changed, 0x2 means the click listener changed, and 0x4 means a full refresh that
 * also attaches the row listeners. Each row gets a ClickForwarder with its own id, and handleClick
 * sends every id to whatever click listener is stored when the click happens.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;

public class BankCardBinding extends BankBindingBase implements ClickForwarder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;


    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists;
     * the constructor's call to invalidateAll then replaces the value with 0x4.
     */
    private long dirtyFlags = -1L;

    public BankCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the layout's binding tags, with slot 0 being the
        // root; because viewIdMap is null, no view is looked up by resource id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    @Override
public void setBindInfo(@Nullable com.solvotix.common.component.entity.BindInfo bindInfo) {
        this.bindInfo = bindInfo;
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
    }
@Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called while views are being
        // updated sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solvotix.common.component.entity.BindInfo bindInfo = this.bindInfo;
        android.view.View.OnClickListener click = this.clickListener;

        int javaLangStringBindInfoNullBindInfoBankStatus1BindInfoNullBindInfoBankStatus10 = 0;
        java.lang.String javaLangStringBindInfoNullBindInfoWxNickName0 = null;
        boolean bindInfoBankStatus1Bindinfob1b = false;
        java.lang.String javaLangStringBindInfoNullBindInfoRealName0 = null;
        java.lang.String javaLangStringBindInfoNullBindInfoMobile0 = null;
        java.lang.String javaLangStringBindInfoNullBindInfoBankCard0 = null;
        // Mask 0x5 fires for a changed bindInfo (0x1) or a full refresh (0x4). When bindInfo is
        // null, every text stays null and bankStatus stays 0, so the bank card row ends up hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            // read bindInfo
            javaLangStringBindInfoNullBindInfoWxNickName0 = (bindInfo)!= null ? bindInfo.getWxNickName() : null;
            // read bindInfo != null
            boolean bindInfoJavaLangObjectNull = (bindInfo)!= null;
            // read bindInfo.bankStatus
            int bindInfoBankStatus = 0;
            // read bindInfo.mobile
            java.lang.String javaLangStringBindInfoNullBindInfoMobile = null;
            // read bindInfo.realName
            java.lang.String javaLangStringBindInfoNullBindInfoRealName = null;
            // read bindInfo != null ? bindInfo.bankCard : null
            javaLangStringBindInfoNullBindInfoBankCard0 = null;
            if (bindInfoJavaLangObjectNull) {
                bindInfoBankStatus = bindInfo.getBankStatus();
                javaLangStringBindInfoNullBindInfoMobile = (bindInfo)!= null ? bindInfo.getMobile() : null;
                javaLangStringBindInfoNullBindInfoRealName = (bindInfo)!= null ? bindInfo.getRealName() : null;
                javaLangStringBindInfoNullBindInfoBankCard0 = bindInfo.getBankCard();
            }
            // read bindInfo.bankStatus == 1
            bindInfoBankStatus1Bindinfob1b = bindInfoBankStatus == 1;
            if (dirtyFlags != 0) {
                dirtyFlags |= bindInfoBankStatus1Bindinfob1b? 0x10L : 0x8L;
            }
            javaLangStringBindInfoNullBindInfoMobile0 = javaLangStringBindInfoNullBindInfoMobile;
            javaLangStringBindInfoNullBindInfoRealName0 = javaLangStringBindInfoNullBindInfoRealName;
             // Only a bankStatus of exactly 1 shows the bank card row: 1 gives VISIBLE, while 0 or
             // 2 gives GONE, which also removes the row from layout.
             javaLangStringBindInfoNullBindInfoBankStatus1BindInfoNullBindInfoBankStatus10
             = bindInfoBankStatus1Bindinfob1b? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only on a full refresh. setClick's bit 0x2 matches neither this
        // mask nor 0x5, so changing the listener rebinds nothing; handleClick picks up the new
        // listener at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lastRow.setOnClickListener(clickListener5);
            this.mobileRow.setOnClickListener(clickListener1);
            this.realNameRow.setOnClickListener(clickListener3);
            this.wxNickNameRow.setOnClickListener(clickListener2);
            this.bankCardRow.setOnClickListener(clickListener4);
        }

        // Applies the values computed above; TextViewBindingAdapter.setText leaves a view alone
        // when its text is unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bankCardRow.setVisibility(javaLangStringBindInfoNullBindInfoBankStatus1BindInfoNullBindInfoBankStatus10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankCardText, javaLangStringBindInfoNullBindInfoBankCard0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, javaLangStringBindInfoNullBindInfoMobile0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameText, javaLangStringBindInfoNullBindInfoRealName0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wxNickNameText, javaLangStringBindInfoNullBindInfoWxNickName0);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; this costs
                // nothing because 0x4 alone passes both the 0x5 and the 0x4 checks in
                // executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        // Only stores the listener. The rows keep their ClickForwarders, which read this field
        // through handleClick on every click.
        this.clickListener = click;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setBindInfo((com.solvotix.common.component.entity.BindInfo) variable);
        }
        else if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    
    private BankCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots are passed in the order of the base class's view parameters, not in numeric order;
        // slot 0 is kept here as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.lastRow.setTag(null);
        this.mobileRow.setTag(null);
        this.realNameRow.setTag(null);
        this.wxNickNameRow.setTag(null);
        this.bankCardRow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bankCardText.setTag(null);
        this.mobileText.setTag(null);
        this.realNameText.setTag(null);
        this.wxNickNameText.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // listeners
        clickListener3 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 3);
        clickListener1 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
        clickListener4 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 4);
        clickListener2 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 2);
        clickListener5 = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 5);
        invalidateAll();
    }
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;

    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
            case 2: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
            case 3: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
            case 4: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
            case 5: {
                // listener.click()
                        android.view.View.OnClickListener click = this.clickListener;
                        boolean listenerClickJavaLangObjectNull = (click!= null);
                if (listenerClickJavaLangObjectNull) {
                    click.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

}
