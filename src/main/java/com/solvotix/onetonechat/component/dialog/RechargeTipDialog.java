/*
 * A centred prompt that urges the user to recharge, showing the message passed to show(). The
 * confirm button starts a quick charge and dismisses. An optional underlined link, present only
 * when the global config returns a non-empty URL in onCreate, opens that URL in a web activity.
 * The URL must be read in onCreate before onViewCreated decides whether the link is visible.
 */
package com.solvotix.onetonechat.component.dialog;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.util.ChargeUtils;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.PromptCardBaseBinding;

/**
 * 引导充值的提示
 */
public class RechargeTipDialog extends BaseDialogFragment implements View.OnClickListener {

    private PromptCardBaseBinding binding;
    /**
     * Filled in onCreate from global config; it may be empty, and then the link stays hidden.
     */
    private String url;

    /*
     * data: 显示的信息
     */
    public static void show(final FragmentActivity context, String data) {
        RechargeTipDialog dialog = new RechargeTipDialog();

        Bundle bundle = new Bundle();
        bundle.putString("message", data);
        dialog.setArguments(bundle);

        dialog.show(context.getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_dialog_sure) {
            // Charging is started from the activity's fragment manager because this dialog is
            // dismissed right after.
            ChargeUtils.quickCharge(requireActivity().getSupportFragmentManager(), 4);
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_promit1) {
            // The web activity class is looked up by name through ObjectInject rather than
            // referenced directly.
            Intent intent = new Intent(requireActivity(), ObjectInject.getInstance().getClass("WebActivity"));
            intent.putExtra("url", url);
            requireActivity().startActivity(intent);
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the view exists, so that onViewCreated can use it.
        url = JavaGlobalConfig.getInstance().getConfig("m1078");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_videochattry_rechargetip, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is centred and sized to its content each time the dialog starts.
        setWindowAttr(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);

        if (!TextUtils.isEmpty(url)) {
            // Underline and antialias are set on the paint directly, and the link is shown only
            // when a URL exists.
            binding.tvLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.tvLink.getPaint().setAntiAlias(true);
            binding.tvLink.setVisibility(View.VISIBLE);
        }

        if (getArguments() != null) {
            // Falls back to an empty string if no message was stored.
            binding.tvMessage.setText(getArguments().getString("message", ""));
        }

    }
}
