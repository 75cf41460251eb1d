/*
 * Bottom-anchored chat input dialog for a live room. showInput packs the room id, an optional
 * mention target and optional prefill into arguments, which onCreate reads. initViews then
 * prefills the field and focuses it with the keyboard kept open. On send, text starting with
 * "@"+target is rewritten into "@name#rest" and checked with checkSendMsg. Only after that passes
 * is the text delivered locally and then sent to the server. pendingContent is static, so every
 * instance shares it.
 */
package com.solvalio.live.base.chatboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.base.bean.LiveChatEvent;
import com.solvalio.live.binding.ChatInputBaseBinding;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.ToastUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

public class LiveChatInputDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Used as the prefill when no extraContent was given, and cleared after the check succeeds,
     * after it fails and after a send failure.
     */
    static String pendingContent;

    private long roomId;

    private String targetName;

    private String extraContent;

    public static void setPendingContent(String content) {
        pendingContent = content;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_livechat_message_send) {
            // The field is cleared before validation, so even empty input resets it.
            String content = binding.inputView.getText().toString();
            binding.inputView.setText("");
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showCenteredShortToast("请输入消息内容");
                return;
            }
            // With targetName "Bob", the input "@Bob hi" becomes "@Bob# hi", and input not
            // starting with "@Bob" is sent unchanged. ChatMessageAdapter splits at the first # to
            // color the mention.
            String sendContent = content;
            if (!TextUtils.isEmpty(targetName)) {
                String targetText = "@"+targetName;
                if (content.startsWith(targetText)) {
                    sendContent = targetText+"#"+content.substring(targetText.length());
                }

            }
            FxLog.printLogD("inputSoftDialogFragment","content:"+content);
            String finalSendContent = sendContent;
            // The message is delivered locally as soon as the check succeeds, before liveSendMsg
            // is issued. A later send failure therefore only shows an error and does not withdraw
            // it. Check failures go to handleSendError.
            LiveHttpWrapper.checkSendMsg(roomId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored->{
                        setPendingContent("");
                        // A set listener takes priority; without one, the text is broadcast as a
                        // LiveChatEvent.
                        if (listener!=null){
                            listener.onSuccess(finalSendContent);
                        }else {
                            EventBus.getDefault().post(new LiveChatEvent(finalSendContent));
                        }
                        // as(RxLife.as(this)) ties the send request to this fragment's lifecycle.
                        LiveHttpWrapper.liveSendMsg(roomId, finalSendContent)
                                .as(RxLife.as(this))
                                .subscribe(r-> {}, (OnError) errorInfo -> {
                                    setPendingContent("");
                                    errorInfo.show();
                                });
                    }, (OnError) this::handleSendError);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the dialog has to be created through showInput. Absent
        // keys come back as null, which TextUtils.isEmpty treats as empty.
        roomId = getArguments().getLong("roomId");
        targetName = getArguments().getString("targetName");
        extraContent = getArguments().getString("extraContent");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            FxLog.printLogD("LiveChatInputSoftDialogFragment","dialog.getWindow()");
            // Asks the window to show the soft keyboard whenever the dialog gets input focus.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_livechat_inputsoft, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Turns off background dimming and places the window at the bottom with width -1 and a
        // height of 48 dp.
        setWindowDimAmount(0);
        setWindowAttr(Gravity.BOTTOM, -1, dp2px(48));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        Preferences.setValue("show_liveinput_new", false);
    }

    private void initViews() {
        // extraContent takes priority over pendingContent. The clear button is shown here for
        // prefilled text because the watcher below only reacts to later edits.
        if (!TextUtils.isEmpty(extraContent)){
            binding.inputView.setText(extraContent);
            binding.clearView.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(pendingContent)) {
            binding.inputView.setText(pendingContent);
            binding.clearView.setVisibility(View.VISIBLE);
        }
        binding.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.clearView.setVisibility(View.GONE);
                } else {
                    binding.clearView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置输入框的焦点
        binding.inputView.setFocusable(true);
        binding.inputView.setFocusableInTouchMode(true);
        binding.inputView.requestFocus();
        binding.setClick(this);

    }

    /**
     * Returns null without showing anything when activity is null. An empty target or prefill is
     * left out of the arguments rather than stored as an empty string.
     */
    public static LiveChatInputDialog showInput(long roomId, String targetName,String extraContent, FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        LiveChatInputDialog liveChatInputDialogFragment = new LiveChatInputDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId",roomId);
        if (!TextUtils.isEmpty(targetName)) {
            bundle.putString("targetName", targetName);
        }
        if (!TextUtils.isEmpty(extraContent)) {
            bundle.putString("extraContent",extraContent);
        }
        liveChatInputDialogFragment.setArguments(bundle);
        liveChatInputDialogFragment.show(activity.getSupportFragmentManager());
        return liveChatInputDialogFragment;

    }

    public static LiveChatInputDialog showInput(long roomId, FragmentActivity activity) {
        // Opens the input with no mention target and no prefill.
        return showInput(roomId, "","", activity);
    }

    ChatInputBaseBinding binding;
    MessageSendListener listener;

    /**
     * With a listener set, a passed check goes to onSuccess instead of EventBus, and check
     * failures other than 10006 also call onFailure.
     */
    public void setOnMessageSendListener(MessageSendListener l) {
        this.listener = l;
    }

    public void handleSendError(ErrorInfo errorInfo)
    throws Exception {
        // Any check failure clears the pending draft. Error code 10006 looks up the class
        // registered as "BindPhoneDF" in ObjectInject and reflectively invokes its static
        // show(FragmentActivity, Integer, Integer) with the activity, 1 and 2. Reflection failures
        // propagate as the declared Exception. Other codes notify the listener and show the error.
        setPendingContent("");
        if (errorInfo.getErrorCode() == 10006) {
            Class<?> clz = ObjectInject.getInstance().getClass("BindPhoneDF");
            Method m = clz.getDeclaredMethod("show",FragmentActivity.class, Integer.class, Integer.class);
            m.invoke(null, getActivity(), 1, 2);
        }else {
            if (listener!=null) {
                listener.onFailure();
            }
            errorInfo.show();
        }
    }

    /**
     * onSuccess receives the text already in mention form.
     */
    public interface MessageSendListener {
        void onSuccess(String text);
        void onFailure();
        void onSend(String text);
    }
}
