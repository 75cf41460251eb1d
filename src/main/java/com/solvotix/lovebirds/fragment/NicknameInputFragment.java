/*
 * Registration step that takes a nickname, validates it, stores it in the activity-scoped
 * LoginViewModel and starts registration; the skip button registers without storing a name. The
 * field is prefilled with the view model's open name when one exists, and Next stays disabled
 * while the field is empty.
 */
package com.solvotix.lovebirds.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.viewmodel.LoginViewModel;
import com.solvotix.lovebirds.databinding.NicknameInputBinding;
import com.yuntun.huayuanvideochat.R;

public class NicknameInputFragment extends BaseFragment implements View.OnClickListener {

    private LoginViewModel viewModel;
    /**
     * Package-private so NicknameTextWatcher can reach the Next button through it.
     */
    NicknameInputBinding binding;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                String trim = binding.etNickname.getText().toString();
                // Rejects names of zero or one character, so "a" fails and "ab" passes.
                if (trim.length() <= 1) {
                    ToastUtils.showLong("昵称太短了");
                    return;
                }

                // Allows only ideographs in the given CJK range, Latin letters, digits and
                // underscore; a space or any other symbol fails.
                boolean value = trim.matches("^[\u4e00-\u9fa5_a-zA-Z0-9]*$");
                if(!value){
                    ToastUtils.showLong("请输入中文、字母或者数字");
                    return;
                }
                // There is no break here: control falls through into the tv_skip case, so a valid
                // name is followed by registration.
                viewModel.setNickName(trim);
                // 设置昵称后继续注册
            case R.id.tv_skip:
                viewModel.register();
                break;
            case com.solvotix.logger.R.id.iv_back:
                requireActivity().getSupportFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        viewModel = ViewModelProviders.of(this.requireActivity()).get(LoginViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.input_nickname_fragment, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTopPadding(view, BarUtils.getStatusBarHeight());


        // The watcher is added before the prefill below so that setting the open name also enables
        // Next.
        binding.etNickname.addTextChangedListener(new NicknameTextWatcher(this));

        if (!TextUtils.isEmpty(viewModel.getOpenName())) {
            binding.etNickname.setText(viewModel.getOpenName());
        }

        binding.etNickname.requestFocus();
        binding.etNickname.postDelayed(() -> {
            KeyboardUtils.showSoftInput(binding.etNickname);
        }, 200);

    }

}
