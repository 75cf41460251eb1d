/*
 * Binds the quick-recharge sheet, looking its views up by id once at construction. These are the
 * close icon, diamond count, pay tabs, amount list, tip, agreement and pay button. setClick stores
 * one listener, variable 4, marks the binding dirty and requests a rebind. The bind pass then
 * attaches the listener to the close icon, the agreement and the pay button only.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.solvotix.lovebirds.view.RechargeTabLayout;
import com.yuntun.huayuanvideochat.R;

/**
 * recharge_df: the quick-recharge sheet (balance, tabs, amounts, tip, agreement, pay button); variable click (BR 4).
 */
public class RechargeActivityBinding extends PlainBinding {
    /**
     * Seven ids take slots 1 to 7, hence the array size of 8 given to mapBindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_close, 1);
        viewIds.put(R.id.tv_diamond_count, 2);
        viewIds.put(R.id.recharge_tabs, 3);
        viewIds.put(R.id.rv_money, 4);
        viewIds.put(R.id.tv_tip, 5);
        viewIds.put(R.id.tv_agreement, 6);
        viewIds.put(R.id.bt_recharge, 7);
    }
    public final ImageView closeImage;
    public final TextView diamondCountText;
    public final RechargeTabLayout rechargeTabs;
    public final RecyclerView moneyRecyclerView;
    public final TextView tipText;
    public final TextView agreementText;
    public final Button rechargeButton;
    private OnClickListener click;

    public RechargeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private RechargeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        closeImage = (ImageView) bindings[1];
        diamondCountText = (TextView) bindings[2];
        // Each id has to resolve to its declared class, here RechargeTabLayout and RecyclerView. A
        // mismatch throws ClassCastException during construction.
        rechargeTabs = (RechargeTabLayout) bindings[3];
        moneyRecyclerView = (RecyclerView) bindings[4];
        tipText = (TextView) bindings[5];
        agreementText = (TextView) bindings[6];
        rechargeButton = (Button) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(OnClickListener click) {
        this.click = click;
        changed(4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for other ids, telling the caller the variable went unused. A value for id
        // 4 that is not a listener throws ClassCastException.
        if (variableId == 4) {
            setClick((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // One listener serves three views, so it has to tell them apart by the clicked view. The
        // other fields get no listener from this binding.
        closeImage.setOnClickListener(click);
        agreementText.setOnClickListener(click);
        rechargeButton.setOnClickListener(click);
    }
}
