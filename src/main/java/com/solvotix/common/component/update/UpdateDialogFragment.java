/*
 * Presents an available update and lets the user decline or start the download. newInstance stores
 * the Update and a splash flag in the arguments, onCreate reads them back, and onCreateView picks
 * one of two data-bound layouts from the flag, binding this fragment as the click handler for
 * both. The outcome reaches the caller only through the optional UpdateResultListener, which has
 * to be set before the user taps a button.
 */
package com.solvotix.common.component.update;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.util.DownManager;
import com.example.component_common.R;
import com.example.component_common.binding.ClickableContentBinding;
import com.example.component_common.binding.ShareButtonsBinding;

public class UpdateDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Update update;
    private boolean splash;
    /**
     * Optional; while it is null, dispatchResult drops the outcome without notice.
     */
    private UpdateResultListener updateListener;

    public static UpdateDialogFragment newInstance(Update update, boolean isSplash) {
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("update", update);
        args.putBoolean("isSplash", isSplash);
        updateDialogFragment.setArguments(args);
        return updateDialogFragment;
    }

    /**
     * Reports the outcome: false when the user declines, and after a download starts, whether the
     * update was forced.
     */
    private void dispatchResult(boolean isUpdate) {
        if (updateListener != null) {
            updateListener.onResult(isUpdate);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bt_cancel) {
            dispatchResult(false);
            dismiss();
        } else if (i == R.id.bt_confirm) {
            // An empty or null URL only shows a toast; the dialog stays open and no result is
            // dispatched.
            if (TextUtils.isEmpty(update.getUpdateUrl())) {
                ToastUtils.showLong("下载链接不存在，无法下载");
            } else {
                // Starts the download with the update's check code and the app name string, then
                // reports isForceUpdate so the caller can tell a forced update from an optional
                // one.
                DownManager downManager = new DownManager();
                downManager.setCheckCode(update.getCheckCode());
                downManager.startDownload(getActivity(), update.getUpdateUrl(), getString(R.string.app_name), "midao.apk");
                ToastUtils.showShort(R.string.download_tip);
                dispatchResult(update.isForceUpdate());
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            update = args.getParcelable("update");
            splash = args.getBoolean("isSplash");
        }
        // With cancel disabled, back press and outside taps do nothing, so the dialog closes only
        // through its clickable views.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The splash variant inflates update_splash_df into ClickableContentBinding and the normal
        // one inflates update_df into ShareButtonsBinding; in both, a forced update hides one view
        // before the update text is set.
        if (splash) {
            ClickableContentBinding binding = DataBindingUtil.inflate(inflater, R.layout.update_splash_df, container, false);
            binding.setClick(this);
            if (update.isForceUpdate()) {
                binding.iconView.setVisibility(View.GONE);
            }
            binding.contentText.setText(update.getUpdateInfo());
            return binding.getRoot();
        } else {
            ShareButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.update_df, container, false);
            binding.setClick(this);
            if (update.isForceUpdate()) {
                binding.buttonFirst.setVisibility(View.GONE);
            }
            binding.textFirst.setText(update.getUpdateInfo());
            return binding.getRoot();
        }
    }

    /**
     * Receives the value passed to dispatchResult; see onClick for when true or false is sent.
     */
    public interface UpdateResultListener {
        void onResult(boolean update);
    }

    public void setOnUpdateListener(UpdateResultListener updateListener) {
        this.updateListener = updateListener;
    }
}
