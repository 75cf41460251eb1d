/*
 * Shows the tip layout as its own activity, started from the application context so it can open
 * over any screen, and closes on any bound click.
 */
package com.solvotix.onetonechat.component.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.PromptItemBaseBinding;

/**
 * Tip shown over any screen after a first quick-match reward (type 0) or a first free call (type 1,
 * with the server's message and tip). Any tap closes it.
 */
public class FirstMatchObtainMoneyTipDialogActivity extends MobileActivity implements View.OnClickListener {

    public static void start(int type, String msg, String tip) {
        // The application context has no task of its own, so NEW_TASK is required.
        Utils.getApp().startActivity(new Intent(Utils.getApp(), FirstMatchObtainMoneyTipDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type", type).putExtra("msg", msg).putExtra("tip", tip));
    }

    public static void startFirstMatchTip() {
        // Type 0 with null texts, so the layout's own text stays.
        start(0, null, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PromptItemBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_firstmatch_tip_layout);
        // Hands this activity to the layout as its click handler, so the views bound to it call
        // onClick.
        binding.setClick(this);
        // Only type 1 replaces both texts; any other type keeps what the layout shows.
        if (getIntent().getIntExtra("type", 0) == 1) {
            binding.promitText.setText(getIntent().getStringExtra("msg"));
            binding.subText.setText(getIntent().getStringExtra("tip"));
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
