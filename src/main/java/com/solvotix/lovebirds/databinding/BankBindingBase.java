/*
 * An abstract binding base for the account management screen. The constructor receives every row
 * and text view once and keeps them final. bindInfo and the click listener are variables that the
 * concrete subclass stores and pushes to the views through setBindInfo and setClick.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.solvotix.common.component.entity.BindInfo;

/**
 * setting_account_management_fragment: the account rows (phone, WeChat, real name, bank card, account deletion) and their texts; variables bindInfo (BR 33) and click (BR 4).
 */
public abstract class BankBindingBase extends ViewDataBinding {
    public final ConstraintLayout lastRow;
    public final ConstraintLayout mobileRow;
    public final ConstraintLayout realNameRow;
    public final ConstraintLayout wxNickNameRow;
    public final ConstraintLayout bankCardRow;
    public final TextView bankCardText;
    public final TextView mobileText;
    public final TextView realNameText;
    public final TextView wxNickNameText;
    /**
     * The account state the row texts come from. It stays null until setBindInfo runs.
     */
    protected BindInfo bindInfo;
    /**
     * The field is named clickListener while the setter is setClick, so the subclass decides where
     * the value is actually stored.
     */
    protected View.OnClickListener clickListener;

    /**
     * Nine views follow the base arguments in a fixed order. Swapping two ConstraintLayouts or two
     * TextViews would still compile, but the fields would point at the wrong rows.
     */
    protected BankBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout lastRow, ConstraintLayout mobileRow, ConstraintLayout realNameRow, ConstraintLayout wxNickNameRow, ConstraintLayout bankCardRow, TextView bankCardText, TextView mobileText, TextView realNameText, TextView wxNickNameText) {
        super(bindingComponent, root, localFieldCount);
        this.lastRow = lastRow;
        this.mobileRow = mobileRow;
        this.realNameRow = realNameRow;
        this.wxNickNameRow = wxNickNameRow;
        this.bankCardRow = bankCardRow;
        this.bankCardText = bankCardText;
        this.mobileText = mobileText;
        this.realNameText = realNameText;
        this.wxNickNameText = wxNickNameText;
    }

    /**
     * This is abstract, so the concrete binding decides how the BindInfo reaches the four text
     * views.
     */
    public abstract void setBindInfo(BindInfo bindInfo);

    public abstract void setClick(View.OnClickListener click);
}
