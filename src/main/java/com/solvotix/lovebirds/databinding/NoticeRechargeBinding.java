/*
 * Binds the recharge screen, finding all its views by id once at construction. These are the
 * balance texts, a closable notice bar, the pay tabs, the amount list, the agreement and customer
 * service links and the pay button. setClick stores one click listener, variable 4, marks the
 * binding dirty and requests a rebind. The bind pass then attaches the listener to the four
 * clickable views. Everything else, such as the list and the tabs, is driven through the public
 * fields.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.solvotix.lovebirds.view.RechargeTabLayout;
import com.yuntun.huayuanvideochat.R;

/**
 * recharge_fragment: balance, notice bar, pay tabs, amounts, agreement, customer service and pay button; variable click (BR 4).
 */
public class NoticeRechargeBinding extends PlainBinding {
    /**
     * Eleven ids take slots 1 to 11, so the array passed to mapBindings has 12 entries. Slot 0 is
     * not read.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_my_diamond, 1);
        viewIds.put(R.id.tv_diamond_count, 2);
        viewIds.put(R.id.tv_balance_tip, 3);
        viewIds.put(R.id.ll_notice, 4);
        viewIds.put(R.id.tv_notice, 5);
        viewIds.put(R.id.iv_close_notice, 6);
        viewIds.put(R.id.recharge_tab_layout, 7);
        viewIds.put(R.id.recycler_view, 8);
        viewIds.put(R.id.tv_agreement, 9);
        viewIds.put(R.id.tv_consumer, 10);
        viewIds.put(R.id.bt_recharge, 11);
    }
    public final TextView myDiamondText;
    public final TextView diamondCount;
    public final TextView balanceTipText;
    public final LinearLayout noticeLayout;
    public final TextView noticeText;
    public final ImageView closeNoticeImage;
    public final RechargeTabLayout rechargeTabLayout;
    public final RecyclerView recyclerView;
    public final TextView agreementText;
    public final TextView consumerText;
    public final Button rechargeButton;
    private OnClickListener click;

    public NoticeRechargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private NoticeRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        myDiamondText = (TextView) bindings[1];
        diamondCount = (TextView) bindings[2];
        balanceTipText = (TextView) bindings[3];
        noticeLayout = (LinearLayout) bindings[4];
        noticeText = (TextView) bindings[5];
        closeNoticeImage = (ImageView) bindings[6];
        // The cast needs the view at recharge_tab_layout to be a RechargeTabLayout. Any other type
        // throws ClassCastException while the binding is built.
        rechargeTabLayout = (RechargeTabLayout) bindings[7];
        recyclerView = (RecyclerView) bindings[8];
        agreementText = (TextView) bindings[9];
        consumerText = (TextView) bindings[10];
        rechargeButton = (Button) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(OnClickListener click) {
        this.click = click;
        changed(4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for other ids tells the caller the variable is not used here.
        if (variableId == 4) {
            setClick((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // The same listener goes to the close icon, both links and the pay button, so it has to
        // tell them apart by the clicked view.
        closeNoticeImage.setOnClickListener(click);
        agreementText.setOnClickListener(click);
        consumerText.setOnClickListener(click);
        rechargeButton.setOnClickListener(click);
    }
}
