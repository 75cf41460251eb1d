/*
 * Edits the user's nickname. The field starts with the current name, a clear icon empties it, and
 * the watcher shows that icon only while there is text. The menu's save item and the confirm
 * button of the dialog raised by a back press with text both run submitNickname, which checks the
 * trimmed name in three steps, posts it and, on success, stores it in User's live nickname before
 * leaving.
 */
package com.solvotix.lovebirds.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ComponentUtil;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.databinding.InputBaseBinding;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class NicknameFragment extends BaseFragment {

    /**
     * Package-private so NicknameWatcher can reach the close icon; null until onCreateView.
     */
    InputBaseBinding binding;

    final void submitNickname() {
        String nickname = binding.contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils2.showLongToast("没有输入昵称，请重新填写");
            return;
        }
        //昵称至少需要两个字符
        if (nickname.length() <= 1) {
            ToastUtils2.showLongToast("昵称太短了");
            return;
        }
        //只能输入中文、字母、数字和下划线
        if (!nickname.matches("^[\u4e00-\u9fa5_a-zA-Z0-9]*$")) {
            ToastUtils2.showLongToast("请输入中文、字母或者数字");
            return;
        }
        RxHttp.postEncryptForm("/userEdit/editUserInfo")
                .add("nickName", nickname)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    User.get().getLiveNickname().setValue(nickname);
                    requireActivity().onBackPressed();
                    ToastUtils2.showShortToast("昵称修改成功");
                    // Closes the keyboard opened on the same field in onCreateView.
                    ComponentUtil.closeKeyboard(binding.contentInput, 100);
                }, (OnError) info -> info.show("昵称修改失败"));
    }

    private void confirmDiscard() {
        DialogBuilder.newInstance(2)
                .cancelable(false)
                .setContent("保存本次编辑？")
                .setNegativeText("不保存")
                .setPositiveText("保存")
                .setOnDialogClickListener(new NicknameDialogListener(this))
                .show(getChildFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("昵称");
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.edit_nickname_fragment, container, false);
        //显示当前昵称
        binding.contentInput.setText(User.get().getName());
        // Added after the prefill, so setting the current name does not run the watcher; the
        // icon's first state comes from the layout.
        binding.contentInput.addTextChangedListener(new NicknameWatcher(this));
        binding.closeIcon.setOnClickListener(v -> binding.contentInput.setText(""));

        binding.contentInput.requestFocus();
        ComponentUtil.openKeyboard(binding.contentInput, 100);
        //监听返回按键
        binding.contentInput.setOnKeyListener((v, keyCode, event) -> {
            String nickName = binding.contentInput.getText().toString().trim();
            // Back with non-empty text is consumed and asks to save; on ACTION_UP only, so one
            // press shows one dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !TextUtils.isEmpty(nickName)) {
                confirmDiscard();
                return true;
            }
            return false;
        });

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            submitNickname();
        }
        return super.onOptionsItemSelected(item);
    }
}
