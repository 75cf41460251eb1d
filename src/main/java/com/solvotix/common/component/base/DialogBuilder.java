/*
 * Builds and shows a centered confirmation dialog fragment in either a one-button or a two-button
 * layout. Setters store the texts, listeners, dim amount and a tag in fields and return the same
 * instance so calls can be chained. The style passed to newInstance travels in the fragment
 * arguments and is read back in onCreate. onCreateView then inflates the matching binding, and
 * onViewCreated fills it from the stored fields and wires the clicks. A one-shot pre-draw listener
 * tunes spacing once the line counts are known. Text and listener setters only take effect if
 * called before the view is created, because bindViews reads them once.
 */
package com.solvotix.common.component.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.example.component_common.R;
import com.example.component_common.binding.DialogAltBaseBinding;
import com.example.component_common.binding.DialogBaseBinding;

public class DialogBuilder extends BaseDialogFragment {

    /**
     * Only the binding that matches the style is inflated, so the other stays null. Both are
     * package-private so the pre-draw listeners can reach the views.
     */
    DialogBaseBinding singleBinding;
    DialogAltBaseBinding twoBinding;

    //1:单按钮，其它数字：双按钮
    private int style = 2;
    /**
     * Read only in onCreateDialog, so changing it after the dialog window exists has no effect.
     */
    private float dimAmount = 0.4f;
    /**
     * Opaque caller value returned by getTagData; the dialog itself never reads it.
     */
    private Object tagData;
    private String title;
    private CharSequence content;
    private String singleButtonText;
    private String leftButtonText;
    private String rightButtonText;
    /**
     * When the matching listener is null, the button simply dismisses the dialog; when set,
     * dismissal is left to the listener.
     */
    private SingleButtonListener singleListener;
    private TwoButtonListener twoButtonListener;
    //弹框的Activity
    private android.app.Activity hostActivity;

    /**
     * 获取实例
     *
     * @param style 1：单按钮
     *              其它：双按钮
     */
    public static DialogBuilder newInstance(int style){
        // The style goes into the arguments bundle so it survives fragment recreation, unlike
        // every other field, which is lost.
        DialogBuilder dialog = new DialogBuilder();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogStyle", style);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Runs once per view creation. An empty title or content hides its view entirely. An empty
     * button text keeps whatever label the layout defines.
     */
    private void bindViews() {
        if (style == 1) {
            if (!TextUtils.isEmpty(title)) {
                singleBinding.titleText.setText(title);
            } else {
                singleBinding.titleText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                singleBinding.contentText.setText(content);
            } else {
                singleBinding.contentText.setVisibility(View.GONE);
            }
            // The single-button layout also contains a cancel button; it is hidden so only the
            // sure button shows.
            singleBinding.cancelButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(singleButtonText)) {
                singleBinding.sureButton.setText(singleButtonText);
            }
            // A set listener replaces the default dismissal, so the dialog stays open unless the
            // listener closes it.
            singleBinding.sureButton.setOnClickListener(view -> {
                if (singleListener != null) {
                    singleListener.onSingleClick(DialogBuilder.this);
                } else {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            if (!TextUtils.isEmpty(title)) {
                twoBinding.titleText.setText(title);
            } else {
                twoBinding.titleText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                twoBinding.contentText.setText(content);
            } else {
                twoBinding.contentText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leftButtonText)) {
                twoBinding.cancelButton.setText(leftButtonText);
            }
            if (!TextUtils.isEmpty(rightButtonText)) {
                twoBinding.sureButton.setText(rightButtonText);
            }
            // Left maps to the cancel button and right to the sure button; the same rule applies,
            // and a listener must dismiss the dialog itself.
            twoBinding.cancelButton.setOnClickListener(view -> {
                if (twoButtonListener != null) {
                    twoButtonListener.onLeftClick(this);
                } else {
                    dismissAllowingStateLoss();
                }
            });
            twoBinding.sureButton.setOnClickListener(view -> {
                if (twoButtonListener != null) {
                    twoButtonListener.onRightClick(this);
                } else {
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    /**
     * The listener is attached to the title's view tree so it runs after layout, when TextView
     * line counts are real rather than zero.
     */
    private void addPreDrawListener() {
        if (style == 1) {
            singleBinding.titleText.getViewTreeObserver().addOnPreDrawListener(new SingleButtonPreDrawListener(this));
        } else {
            twoBinding.titleText.getViewTreeObserver().addOnPreDrawListener(new TwoButtonPreDrawListener(this));
        }

    }

    public DialogBuilder setSingleButtonText(String singleButtonText) {
        this.singleButtonText = singleButtonText;
        return this;
    }

    public DialogBuilder setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires construction through newInstance or create, since the arguments bundle must
        // exist here. Style 1 gives one button; any other value, such as 0 or 2, gives two.
        style = getArguments().getInt("dialogStyle");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dim amount is applied as the window is created, so setDimAmount must be called
        // before showing.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(dimAmount);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (style == 1) {
            singleBinding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_single_button, container, false);
            return singleBinding.getRoot();
        } else {
            twoBinding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_two_button, container, false);
            return twoBinding.getRoot();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applied on each start: a fixed width of 290 dp converted to pixels, with the height
        // wrapping the content.
        setWindowAttr(Gravity.CENTER, dp2px(290), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Texts must be set before the pre-draw pass, because the spacing choice depends on how
        // many lines they wrap to.
        bindViews();
        addPreDrawListener();
    }

    public Object getTagData() {
        return tagData;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public DialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public DialogBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public DialogBuilder setCancelOnTouchOutside(boolean canceledOnTouchOutside) {
        setWindowCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public DialogBuilder setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        return this;
    }

    /**
     * Writes the same field as setContent but takes a CharSequence, so styled text is kept rather
     * than flattened to a String.
     */
    public DialogBuilder setMessage(CharSequence text) {
        this.content = text;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setSingleButtonListener(SingleButtonListener singleListener) {
        this.singleListener = singleListener;
        return this;
    }

    public DialogBuilder setTwoButtonListener(TwoButtonListener twoButtonListener) {
        this.twoButtonListener = twoButtonListener;
        return this;
    }

    /**
     * Records the activity for getHostActivity, then shows through that activity's support
     * fragment manager.
     */
    public void showFrom(FragmentActivity activity) {
        this.hostActivity = activity;
        show(activity.getSupportFragmentManager());
    }

    public DialogBuilder setTag(Object tagData) {
        this.tagData = tagData;
        return this;
    }

    /** Same as newInstance. */
    public static DialogBuilder create(int style) {
        return newInstance(style);
    }

    /**
     * Sets both the single and the right button text, so one call labels the confirm button
     * whichever style was chosen.
     */
    public DialogBuilder setConfirmText(String text) {
        setSingleButtonText(text);
        return setRightButtonText(text);
    }

    public DialogBuilder setPositiveText(String text) {
        return setConfirmText(text);
    }

    public DialogBuilder setCancelText(String text) {
        return setLeftButtonText(text);
    }

    public DialogBuilder setNegativeText(String text) {
        return setLeftButtonText(text);
    }

    /** Whether a touch outside or back closes the dialog. */
    public DialogBuilder setOutsideCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setCancelOutside(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public DialogBuilder setOutCancel(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public DialogBuilder cancelable(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    /** The sure (right or single) button calls onConfirm, the cancel (left) button onCancel. */
    public DialogBuilder setOnButtonClickListener(OnButtonClickListener listener) {
        // Installs both a single-button and a two-button listener, so the adapter works for either
        // style. It replaces any listeners set earlier through setSingleButtonListener or
        // setTwoButtonListener.
        setSingleButtonListener(listener::onConfirm);
        return setTwoButtonListener(new TwoButtonListener() {
            @Override
            public void onLeftClick(DialogBuilder callbackDialog) {
                listener.onCancel(callbackDialog);
            }

            @Override
            public void onRightClick(DialogBuilder callbackDialog) {
                listener.onConfirm(callbackDialog);
            }
        });
    }

    public DialogBuilder setOnDialogClickListener(OnButtonClickListener listener) {
        return setOnButtonClickListener(listener);
    }

    public interface OnButtonClickListener {
        void onConfirm(DialogBuilder dialog);

        void onCancel(DialogBuilder dialog);
    }

    /**
     * Empty sub-interfaces; any of them can be passed wherever an OnButtonClickListener is
     * accepted.
     */
    public interface OnDialogClickListener extends OnButtonClickListener {
    }

    public interface OnDialogButtonListener extends OnButtonClickListener {
    }

    public interface SingleButtonListener {
        void onSingleClick(DialogBuilder callbackDialog);
    }

    public interface TwoButtonListener {
        void onLeftClick(DialogBuilder callbackDialog);
        void onRightClick(DialogBuilder callbackDialog);
    }
}
