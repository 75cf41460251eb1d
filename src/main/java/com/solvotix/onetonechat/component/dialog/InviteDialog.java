/*
 * A full-screen invite dialog shown at most once every two days per signed-in user. show() checks
 * a per-user timestamp in Preferences, records the current time, and then displays the dialog.
 * Inside, the invite button fetches share info and opens a ShareDialog, the close button
 * dismisses, and the percent label reveals a detail view. The dialog cannot be cancelled by back
 * or outside taps.
 */
package com.solvotix.onetonechat.component.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.dialog.ShareDialog;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.InviteCardBaseBinding;
import com.rxjava.rxlife.RxLife;

public class InviteDialog extends BaseDialogFragment implements View.OnClickListener {


    private InviteCardBaseBinding binding;

    private void showShareDialog() {
        // On success a ShareDialog is opened from the activity's fragment manager. Failures go to
        // ShareErrorHandler, and the request is tied to this dialog's lifecycle.
        HttpCommonWrapper.getShareInfo().as(RxLife.as(this)).subscribe(response ->
                ShareDialog.newInstance(response).show(requireActivity().getSupportFragmentManager()), ShareErrorHandler.instance);
    }

    public static boolean show(FragmentActivity context) {
        // The key includes the user id, so each account on the device has its own interval; 0
        // means the dialog has never been shown.
        long lastShowTime = Preferences.getValue("last_show_time" + User.get().getUserId(), 0L);
        long now = System.currentTimeMillis();

        //每两天出现一次
        if (now - lastShowTime < 2 * 24 * 3600 * 1000) {
            // The window is 2 × 24 × 3600 × 1000 = 172,800,000 ms, which fits in an int. A gap
            // shorter than that returns false without showing.
            return false;
        }

        // The time is saved before the dialog appears, so a dialog that fails to show still starts
        // a new two-day wait.
        Preferences.setValue("last_show_time" + User.get().getUserId(), now);

        new InviteDialog().show(context.getSupportFragmentManager());
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_go_invite) {
            showShareDialog();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_percent) {
            binding.percentDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the close button can dismiss it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.invite_df, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }
}
