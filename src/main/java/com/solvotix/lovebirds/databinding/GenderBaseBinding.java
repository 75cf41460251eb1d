/*
 * A concrete binding for the sex and birthday step. Six views are found by id, and two variables
 * drive them on each bind. The click listener is shared by the back image, both sex texts, the
 * birthday text and the next button, and the sex value marks one text as selected. setVariable
 * routes id 11 to sex and id 4 to click, and refuses anything else.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.yuntun.huayuanvideochat.R;

/**
 * gender_selection_fragment: sex (1 male, 2 female) and birthday, then next; variables sex (BR 11) and click (BR 4).
 */
public class GenderBaseBinding extends PlainBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_tip, 2);
        viewIds.put(R.id.tv_male, 3);
        viewIds.put(R.id.tv_female, 4);
        viewIds.put(R.id.tv_birthday, 5);
        viewIds.put(R.id.bt_next, 6);
    }
    public final ImageView backImage;
    /**
     * tvTip gets neither a listener nor a selected state in this binding.
     */
    public final TextView tvTip;
    public final TextView tvMale;
    public final TextView tvFemale;
    public final TextView tvBirthday;
    public final Button btNext;
    /**
     * This is 0 until set, which leaves both sex texts unselected on the first bind.
     */
    private int sex;
    private OnClickListener click;

    public GenderBaseBinding(DataBindingComponent bindingComponent, View root) {
        // There are 7 slots: slot 0 plus the six ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private GenderBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        backImage = (ImageView) bindings[1];
        tvTip = (TextView) bindings[2];
        tvMale = (TextView) bindings[3];
        tvFemale = (TextView) bindings[4];
        tvBirthday = (TextView) bindings[5];
        btNext = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void setSex(int sex) {
        this.sex = sex;
        changed(11);
    }

    public void setClick(OnClickListener click) {
        this.click = click;
        changed(4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            // Unboxing means that a null sex throws NullPointerException here.
            setSex((Integer) variable);
            return true;
        }
        if (variableId == 4) {
            setClick((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // The same listener goes on five views, so the handler must tell them apart by view or id.
        backImage.setOnClickListener(click);
        tvMale.setOnClickListener(click);
        tvFemale.setOnClickListener(click);
        tvBirthday.setOnClickListener(click);
        btNext.setOnClickListener(click);
        // For example, sex 2 selects tvFemale and clears tvMale. Any value other than 1 or 2, such
        // as 0, clears both.
        tvMale.setSelected(sex == 1);
        tvFemale.setSelected(sex == 2);
    }
}
