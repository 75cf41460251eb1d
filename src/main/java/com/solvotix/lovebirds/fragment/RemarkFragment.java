/*
 * Edits the remark for a user. The ViewModel is scoped to the activity, so it is shared with the
 * host. onCreate starts loadRemark, and the observer set in onCreateView fills the field when the
 * remark arrives. saveRemark sends the trimmed text, and on success it toasts, sets RESULT_OK and
 * finishes; failures go to RemarkErrorHandler. onBackPressed must be called by the host: blank
 * text exits at once, otherwise a save-or-discard dialog opens.
 */
package com.solvotix.lovebirds.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.databinding.TextInputLayoutBinding;
import com.solvotix.lovebirds.viewmodel.UserRemarkViewModel;

/**
 * 备注编辑页面
 */
public class RemarkFragment extends BaseFragment {

    /**
     * Package-private so RemarkTextWatcher can update the counter text.
     */
    TextInputLayoutBinding binding;
    private UserRemarkViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.set_remark_fragment,
                container, false);
        binding.content.addTextChangedListener(new RemarkTextWatcher(this));
        // A null remark is skipped so the field keeps its text, and the cursor moves to the end,
        // for example to index 3 for "abc".
        viewModel.getRemark().observe(this, remark -> {
            if (remark == null) {
                return;
            }
            binding.content.setText(remark);
            binding.content.setSelection(remark.length());
        });
        binding.content.requestFocus();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoped to the activity, so the loaded remark outlives this fragment's view.
        viewModel = ViewModelProviders.of(requireActivity()).get(UserRemarkViewModel.class);
        viewModel.loadRemark();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_complete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.complete) {
            saveRemark();
        }
        // The complete item still falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    final void saveRemark() {
        // Surrounding spaces are trimmed, so "  hi " is saved as "hi".
        String remark = binding.content.getText().toString().trim();
        viewModel.saveRemark(remark).subscribe(result -> {
            ToastUtils.showShort("备注成功");
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }, RemarkErrorHandler.INSTANCE);
    }

    public void onBackPressed() {
        EditText editText = binding.content;
        // Whitespace-only text counts as empty, so it exits without asking.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            //退出
            requireActivity().finish();
        } else {
            DialogBuilder.newInstance(2)
                    .setCancelOutside(false)
                    .setContent("保存本次编辑？")
                    .setNegativeText("不保存")
                    .setPositiveText("保存")
                    .setOnButtonClickListener(new RemarkExitDialogListener(this))
                    .show(getChildFragmentManager());
        }
    }
}
