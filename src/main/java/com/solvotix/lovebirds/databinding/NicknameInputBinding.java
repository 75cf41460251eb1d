/*
 * Holds the nickname step's back icon, input, clear icon, skip text and next button. It wires one
 * click listener, variable 4, to every view except the input. A new listener marks the binding
 * dirty and requests a rebind, and the bind pass then attaches it.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.yuntun.huayuanvideochat.R;

/**
 * input_nickname_fragment: nickname input with clear icon, skip and next; variable click (BR 4).
 */
public class NicknameInputBinding extends PlainBinding {
    /**
     * Five ids occupy slots 1 to 5, so mapBindings is given an array size of 6.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.et_nickname, 2);
        viewIds.put(R.id.iv_clear, 3);
        viewIds.put(R.id.tv_skip, 4);
        viewIds.put(R.id.bt_next, 5);
    }
    public final ImageView backImage;
    public final EditText etNickname;
    public final ImageView closeIcon;
    public final TextView skipText;
    public final Button btNext;
    private OnClickListener click;

    public NicknameInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private NicknameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        backImage = (ImageView) bindings[1];
        etNickname = (EditText) bindings[2];
        closeIcon = (ImageView) bindings[3];
        skipText = (TextView) bindings[4];
        btNext = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(OnClickListener click) {
        this.click = click;
        changed(4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id. For id 4, a value that is not a listener fails the cast
        // with ClassCastException.
        if (variableId == 4) {
            setClick((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // All four clickable views share one listener, which has to tell them apart by the clicked
        // view. A null listener leaves them with no click handler.
        backImage.setOnClickListener(click);
        closeIcon.setOnClickListener(click);
        skipText.setOnClickListener(click);
        btNext.setOnClickListener(click);
    }
}
