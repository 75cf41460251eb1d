/*
 * Edits the user's self-introduction. onCreateView fills the field from User's live introduce
 * value, opens the keyboard and wires the counter and the back key; a back press with text opens a
 * save dialog, whose confirm, like the menu's complete item, runs submitIntroduce. That method
 * posts the trimmed text and, on success, writes it back to the same live value before leaving the
 * screen.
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

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ComponentUtil;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.databinding.CharCountBaseBinding;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class IntroduceFragment extends BaseFragment {

    /**
     * Set in onCreateView; submitIntroduce and the counter watcher read it, so neither may run
     * before the view exists.
     */
    CharCountBaseBinding binding;

    final void submitIntroduce() {
        String text = binding.content.getText().toString().trim();
        // Trimming first means whitespace-only input is rejected here as well, e.g. three spaces
        // become an empty string.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("没有输入自我介绍，请重新填写");
            return;
        }
        RxHttp.postEncryptForm("/userEdit/editUserInfo")
                .add("introduce", text)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // Updating the shared value first lets other observers of the introduction see
                    // the new text before this screen closes.
                    User.get().getLiveIntroduce().setValue(text);
                    ToastUtils.showShort("修改成功");
                    requireActivity().onBackPressed();
                    ComponentUtil.closeKeyboard(binding.content, 100);
                }, (OnError) info -> info.show("修改失败"));
    }

    private void confirmDiscard() {
        DialogBuilder.newInstance(2)
                .cancelable(false)
                .setContent("保存本次编辑？")
                .setNegativeText("不保存")
                .setPositiveText("保存")
                .setOnDialogClickListener(new IntroduceDialogListener(this))
                .show(getChildFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("自我介绍");
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_complete, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.edit_introduce_fragment, container, false);
        binding.content.addTextChangedListener(new IntroduceCounterWatcher(this));
        User.get().getLiveIntroduce().observe(this, content -> {
            if (content == null) {
                return;
            }
            binding.content.setText(content);
            // Puts the cursor after the last character; for a five-character introduction the
            // selection index is 5.
            binding.content.setSelection(content.length());
        });
        binding.content.requestFocus();
        ComponentUtil.openKeyboard(binding.content, 100);
        //监听返回按键
        binding.content.setOnKeyListener((v, keyCode, event) -> {
            String text = binding.content.getText().toString().trim();
            // Only ACTION_UP is handled so one press opens one dialog; returning false for empty
            // text lets back leave the screen normally.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !TextUtils.isEmpty(text)) {
                confirmDiscard();
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.complete) {
            submitIntroduce();
        }
        return super.onOptionsItemSelected(item);
    }
}
