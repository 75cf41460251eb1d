/*
 * Fragment with one button that leaves this screen for a web page. The click reads a URL from
 * JavaGlobalConfig and builds an Intent for the class ObjectInject holds under "WebActivity". It
 * passes the URL as the "url" extra, starts that activity and finishes the hosting activity.
 */
package com.solvalio.live.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.R;
import com.solvalio.live.binding.QrcodePromptBinding;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;

/**
 * 直播未认证界面
 */
public class LiveCertificationFragment extends BaseFragment implements View.OnClickListener {

    private QrcodePromptBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_certification, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_certification) {
            // 去认证
            String url = JavaGlobalConfig.getInstance().getConfig("m1068", "");
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("WebActivity"));
            intent.putExtra("url", url);
            activity.startActivity(intent);
            // Finishing the host means that backing out of the web page does not return to this
            // screen.
            activity.finish();
        }
    }

}
