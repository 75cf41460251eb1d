/*
 * A non-cancellable dialog offering a video-chat trial, with a checkbox that decides whether it
 * appears again. showIfEnabled skips showing when the "videochat_try_frequency" preference is
 * false. The checkbox sets a flag that onDestroy writes back to that preference. The start button
 * asks a parent MaleMatchVideochatFragment to begin matching and then dismisses.
 */
package com.solvotix.onetonechat.component.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.MaleMatchVideochatFragment;
import com.solvotix.onetonechat.databinding.SelectableItemBinding;

public class VideoChatTryDialog extends BaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private SelectableItemBinding binding;
    /**
     * Starts false and is saved in onDestroy, so if the checkbox is never touched the preference
     * becomes false and showIfEnabled returns false next time. Checking and then unchecking the
     * box saves true.
     */
    private boolean frequencyEnabled = false; // 是否显示

    public static boolean showIfEnabled(final FragmentManager fragmentManager, String title) {
        // The preference defaults to true, so the first call shows the dialog.
        if (!Preferences.getValue("videochat_try_frequency", true)) {
            return false;
        }
        VideoChatTryDialog dialog = new VideoChatTryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager);
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box means the dialog should not show again, so the flag is the inverse.
        frequencyEnabled = !isChecked;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.match_start) {
            // The match starts only when the dialog was shown from that fragment's child fragment
            // manager; otherwise the click just dismisses.
            if (getParentFragment() != null && getParentFragment() instanceof MaleMatchVideochatFragment) {
                ((MaleMatchVideochatFragment) getParentFragment()).onMatchClicked();
            }
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.videochattry_frequency_df, container, false);
        binding.setClick(this);
        return binding.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saved on destroy, so whichever way the dialog closed, the latest checkbox state is
        // persisted.
        Preferences.setValue("videochat_try_frequency", frequencyEnabled);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            binding.tvTitle.setText(bundle.getString("title"));
        }
        // The listener is attached after the title is set, and the binding must already exist from
        // onCreateView.
        binding.checkBox.setOnCheckedChangeListener(this);
    }
}
