/*
 * Prompts the user to turn on notifications when they are off, and limits how often the prompt
 * appears. show checks the system setting, then compares the current time with a per-user
 * timestamp saved in Preferences, and only after both checks shows the dialog and records the new
 * time. The open button sends the user to this app's system settings page. On return, onResume
 * checks again and, once notifications are on, shows a toast and closes.
 */
package com.solvotix.lovebirds.component.df;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.databinding.DialogButtonsBinding2;

public class NotifyPermissionDF extends BaseDialogFragment implements View.OnClickListener {
    public static void show(FragmentActivity activity) {
        NotificationManagerCompat manger = NotificationManagerCompat.from(activity);
        if (manger.areNotificationsEnabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        // The key includes the user id, so each account has its own throttle; with no saved value
        // the default 0 makes the gap huge, so the first call shows the dialog.
        long lastShowTime = Preferences.getValue("last_notift_df_show_time" + User.get().getUserId(), 0L);
        if (User.get().getSex() == 1) {
            // 3 * 24 * 3600 * 1000 = 259,200,000 ms still fits in an int. Math.abs also suppresses
            // the prompt when the stored time lies ahead of the clock by less than the window.
            // Example: a prompt shown 2 days ago gives 172,800,000, which is under the limit, so
            // show returns.
            if (Math.abs(now - lastShowTime) < 3 * 24 * 3600 * 1000) { // 每三天一次
                return;
            }
        } else {
            if (Math.abs(now - lastShowTime) < 24 * 3600 * 1000) { // 每天一次
                return;
            }
        }

        NotifyPermissionDF df = new NotifyPermissionDF();
        df.show(activity.getSupportFragmentManager());
        // The time is saved only on the path that shows the dialog, so skipped calls do not extend
        // the window.
        Preferences.setValue("last_notift_df_show_time" + User.get().getUserId(), now);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == com.yuntun.huayuanvideochat.R.id.iv_open) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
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
        DialogButtonsBinding2 binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.notify_df, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationManagerCompat manger = NotificationManagerCompat.from(requireActivity());
        if (manger.areNotificationsEnabled()) {
            ToastUtils.showShort("通知开启成功");
            dismiss();
        }
    }
}
