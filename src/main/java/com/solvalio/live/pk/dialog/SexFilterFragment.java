/*
 * Lets the user choose a sex filter for PK matching and save it to the server. The choice lives in
 * the binding's sex value, which starts from the argument and is changed by the three option
 * buttons. Confirm sends it with setPkSexFilter, then shows a toast and returns to the parent
 * ContainerDialog on success.
 */
package com.solvalio.live.pk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.PkApi;
import com.solvalio.live.R;
import com.solvalio.live.binding.GenderSelectBinding;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

public class SexFilterFragment extends BaseFragment implements View.OnClickListener {

    private GenderSelectBinding binding;

    /**
     * Stores sex in the arguments bundle, which onViewCreated reads back, falling back to -1 if
     * the arguments or the key are missing.
     */
    public static SexFilterFragment newInstance(int sex) {
        SexFilterFragment fragment = new SexFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            ((ContainerDialog) getParentFragment()).goBack();
        } else if (viewId == R.id.iv_all) {
            // Option values: the iv_all button sets -1, iv_boy sets 1 and iv_girl sets 0; -1 is
            // also the default.
            binding.setSex(-1);
        } else if (viewId == R.id.iv_boy) {
            binding.setSex(1);
        } else if (viewId == R.id.iv_girl) {
            binding.setSex(0);
        } else if (viewId == R.id.bt_confirm) {
            // Sends whatever value is bound now; failures go to ToastErrorHandler.instance and the
            // page stays open.
            PkApi.setPkSexFilter(binding.getSex())
                    .as(RxLife.as(this))
                    .subscribe(o -> {
                        ToastUtils2.showShortToast("操作成功");
                        ((ContainerDialog) getParentFragment()).goBack();
                    }, ToastErrorHandler.instance);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.livepk_filter_sex_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int sex = -1;
        Bundle arguments = getArguments();
        if(arguments != null){
            sex = arguments.getInt("sex", -1);
        }
        FxLog.printLogD("sex2","===="+sex);
        binding.setSex(sex);
        binding.setClick(this);
    }
}
