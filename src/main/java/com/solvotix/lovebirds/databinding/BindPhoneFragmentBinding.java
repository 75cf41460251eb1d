/*
 * A concrete binding for the bind-phone screen. A static table maps five layout ids to slots, and
 * the public constructor resolves those views once through mapBindings. The click variable, set
 * directly or by id 4 through setVariable, is attached to the back image and both buttons each
 * time bind runs. The two EditTexts get no listener here.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.yuntun.huayuanvideochat.R;

/**
 * bind_phone_fragment: phone number and SMS code inputs, send-code and next buttons, back; variable click (BR 4).
 */
public class BindPhoneFragmentBinding extends PlainBinding {
    /**
     * The table is shared by all instances. Slot 0 is not listed, so the five ids fill slots 1 to
     * 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.et_input_phone, 2);
        viewIds.put(R.id.et_input_code, 3);
        viewIds.put(R.id.bt_send_code, 4);
        viewIds.put(R.id.bt_login, 5);
    }
    public final ImageView backImage;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final Button sendCodeButton;
    public final Button nextButton;
    private OnClickListener click;

    public BindPhoneFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count is 6, one more than the highest index in viewIds. A smaller count would
        // leave no room for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private BindPhoneFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        backImage = (ImageView) bindings[1];
        phoneEdit = (EditText) bindings[2];
        codeEdit = (EditText) bindings[3];
        sendCodeButton = (Button) bindings[4];
        nextButton = (Button) bindings[5];
        setRootTag(root);
        // This marks everything dirty, so the first bind pass applies the current click, which
        // starts out null.
        invalidateAll();
    }

    public void setClick(OnClickListener click) {
        this.click = click;
        // 4 is the click variable's id, matching the check in setVariable.
        changed(4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 4) {
            setClick((OnClickListener) variable);
            return true;
        }
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected void bind() {
        // When click is null, these calls clear any earlier listener from the three views.
        backImage.setOnClickListener(click);
        sendCodeButton.setOnClickListener(click);
        nextButton.setOnClickListener(click);
    }
}
