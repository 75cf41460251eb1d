/*
 * Shows a match reward notice whose description embeds a value read from the global config, and
 * closes only when the close icon is clicked.
 */
package com.solvotix.message.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.message.R;
import com.solvotix.message.binding.ClickableItemBinding;

public class MatchAwardDialog extends BaseDialogFragment implements View.OnClickListener {

    private ClickableItemBinding binding;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.match_award_df, container, false);
        // The config value is passed as a format argument to the match_desc string resource, so
        // the text depends on whatever the config holds when the view is created.
        String d = JavaGlobalConfig.getInstance().getConfig("m1034");
        binding.descText.setText(getString(R.string.match_desc, d));
        binding.setClick(this);
        return binding.getRoot();
    }
}
