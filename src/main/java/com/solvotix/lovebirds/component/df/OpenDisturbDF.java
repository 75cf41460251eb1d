/*
 * Offers to switch on a disturb setting through HttpWrapper.setDisturb(1), with optional body
 * text. The static show overloads create the dialog; the two-argument one sets content first so
 * that onCreateView can place it in contentText. Without content, the layout's text stays. Close
 * dismisses directly, while the open button dismisses only after the request succeeds.
 */
package com.solvotix.lovebirds.component.df;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.databinding.DisturbItemBinding;
import com.yuntun.huayuanvideochat.R;

public class OpenDisturbDF extends BaseDialogFragment implements View.OnClickListener {
    private DisturbItemBinding mBinding;
    private String content;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_close) {
            dismiss();
        } else if (v.getId() == R.id.bt_open_disturb) {
            openDisturb();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.open_disturb_df, container, false);
        mBinding.setClick(this);
        if (!TextUtils.isEmpty(content)) {
            mBinding.contentText.setText(content);
        }
        return mBinding.getRoot();
    }

    private void openDisturb() {
        // RxLife.as(this) ties the request to this fragment's lifecycle; the toast and dismissal
        // sit in the success callback, so the dialog stays open until the server answers.
        HttpWrapper.setDisturb(1).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(s -> {
            ToastUtils.showShort("操作成功");
            dismiss();
        });
    }

    public static void show(FragmentActivity activity) {
        // A null activity is ignored rather than shown.
        if (activity == null) {
            return;
        }
        OpenDisturbDF df = new OpenDisturbDF();
        df.show(activity.getSupportFragmentManager());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static void show(FragmentActivity activity,String content) {
        if (activity == null) {
            return;
        }
        OpenDisturbDF df = new OpenDisturbDF();
        df.setContent(content);
        df.show(activity.getSupportFragmentManager());
    }
}
