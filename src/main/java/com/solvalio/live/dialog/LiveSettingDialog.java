/*
 * Floating menu of live-stream settings backed by a LiveSettingStatus passed through the
 * arguments. Each tap toggles a flag on that status, reports it to the LiveSettingCallback with a
 * numeric code and redraws the labels; the beauty, administrator and font-size entries also close
 * the menu. When the fragment is destroyed, the status is written as JSON to JavaGlobalConfig.
 * Callers register the callback through the instance that launch returns.
 */
package com.solvalio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveMenuBinding;
import com.solvalio.live.callback.LiveSettingCallback;
import com.solvalio.live.entity.LiveSettingStatus;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.util.JavaGlobalConfig;

public class LiveSettingDialog extends BaseDialogFragment implements View.OnClickListener {
    private LiveSettingStatus status;
    /**
     * Optional; every callback is guarded, so taps before setOnLiveSettingClickListener only
     * change local state.
     */
    private LiveSettingCallback listener;
    private LiveMenuBinding binding;

    public static LiveSettingDialog launch(FragmentActivity activity, LiveSettingStatus settingStatus) {
        // Returns null when no activity is given, so callers must check the result before setting
        // a listener.
        if (activity == null) return null;
        LiveSettingDialog dialog = new LiveSettingDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LiveSettingStatus.class.getSimpleName(), settingStatus);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored under the class's simple name by launch. refreshLabels and onClick read it
        // directly, so it must be present.
        status = (LiveSettingStatus) getArguments().getSerializable(LiveSettingStatus.class.getSimpleName());
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return dialog;
        // No dimming behind the menu.
        dialogWindow.setDimAmount(0.0f);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_setting_df, container, false);
        return binding.getRoot();
    }

    /**
     * 刷新设置标签
     */
    private void refreshLabels() {
        // When the mirror is closed the label uses open_mirror, otherwise close_mirror, and the
        // selected state tracks the closed flag. The mic entry below follows the same pattern.
        if (status.isMirrorClosed()) {
            binding.tvMirror.setText(Utils.getApp().getResources().getString(R.string.open_mirror));
        } else {
            binding.tvMirror.setText(Utils.getApp().getResources().getString(R.string.close_mirror));
        }
        binding.tvMirror.setSelected(status.isMirrorClosed());

        if (status.isMicClosed()) {
            binding.tvMicSwitch.setText(Utils.getApp().getResources().getString(R.string.open_mic));
        } else {
            binding.tvMicSwitch.setText(Utils.getApp().getResources().getString(R.string.close_mic));
        }
        binding.tvMicSwitch.setSelected(status.isMicClosed());

        // The camera entry only changes its selected state; its text is never set here.
        binding.tvChangeCamera.setSelected(status.isCameraBack());

        if (status.isSmall()) {
            binding.tvBigfonts.setText(Utils.getApp().getResources().getString(R.string.big_size));
        } else {
            binding.tvBigfonts.setText(Utils.getApp().getResources().getString(R.string.small_size));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_mirror) {
            // 镜像
            ToastUtils.showShort(status.isMirrorClosed() ? "观众和你看到的画面相反" : "观众和你看到的画面一样");
            status.setMirrorClosed(!status.isMirrorClosed());
            if (listener != null) {
                // Codes sent per entry: mic 1, camera 2, mirror 3, beauty 4, administrator 5, font
                // size 6. The listener receives the status after the toggle.
                listener.onSettingChanged(3, status);
            }
            refreshLabels();
        } else if (id == R.id.tv_change_camera) {
            // 切换摄像头
            status.setCameraBack(!status.isCameraBack());
            if (listener != null) {
                listener.onSettingChanged(2, status);
            }
            refreshLabels();
        } else if (id == R.id.tv_beauty) {
            // 美颜
            if (listener != null) {
                // Beauty and administrator change no state; they only forward their code and close
                // the menu.
                listener.onSettingChanged(4, status);
            }
            dismiss();
        } else if (id == R.id.tv_administrator) {
            // 管理员
            if (listener != null) {
                listener.onSettingChanged(5, status);
            }
            dismiss();
        } else if (id == R.id.tv_mic_switch) {
            // 关闭或恢复麦克风
            status.setMicClosed(!status.isMicClosed());
            if (listener != null) {
                listener.onSettingChanged(1, status);
            }
            refreshLabels();
        } else if (id == R.id.tv_bigfonts) {
            // 大字体
            status.setSmall(!status.isSmall());
            if (listener != null) {
                listener.onSettingChanged(6, status);
            }
            refreshLabels();
            // Font size is the only toggle that also closes the menu, after notifying and
            // redrawing.
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is 91% of screen width, so 1080 px gives (int) 982.8 = 982 px, with wrapped
        // height, centered at the bottom. 0 and 58 dp in pixels are passed as the last two
        // arguments.
        setWindowAttr(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (ScreenUtils.getScreenWidth() * 0.91f) , ViewGroup.LayoutParams.WRAP_CONTENT, 0, SizeUtils.dp2px(58));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        refreshLabels();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the status, including every toggle made while the menu was open, each time the
        // fragment is destroyed.
        JavaGlobalConfig.getInstance().setLiveSetting(GsonUtils.toJson(status));
    }

    public void setOnLiveSettingClickListener(LiveSettingCallback listener) {
        this.listener = listener;
    }
}
