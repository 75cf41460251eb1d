/*
 * Shows a lucky-gift win in a centred popup and rewrites its text in place while it is open.
 * newInstance stores the win in the arguments, and onCreateView reads it back only when no update
 * has arrived first. Every path ends in bind, which does nothing until both the view and a win
 * exist. A win passed to update before the view is built is kept and shown once onCreateView runs.
 */
package com.solvotix.common.component.gift2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.example.album.ImageLoader;
import com.example.component_common.R;
import com.example.component_common.binding.LottieBaseBinding;
import com.solvotix.common.component.entity.EventGiftPriceInfo;
import com.solvotix.common.component.base.BaseDialogFragment;

/**
 * The lucky-gift win popup: the gift, how many times it won and the energy won; an open popup is
 * updated in place by the next win.
 */
public class GiftPriceDialog extends BaseDialogFragment {

    private static final String KEY_INFO = "info";

    private LottieBaseBinding binding;
    private EventGiftPriceInfo info;

    /**
     * The win goes into the arguments Bundle, so a dialog the system rebuilds can still read it.
     */
    public static GiftPriceDialog newInstance(EventGiftPriceInfo info) {
        GiftPriceDialog dialog = new GiftPriceDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A tap anywhere on the content closes the popup; dismissAllowingStateLoss also works
        // after the host has saved its state.
        binding = DataBindingUtil.inflate(inflater, R.layout.gift_winning, container, false);
        binding.getRoot().setOnClickListener(v -> dismissAllowingStateLoss());
        // A win set through updateInfo is newer than the one in the arguments, so it is kept.
        if (info == null && getArguments() != null) {
            info = getArguments().getParcelable(KEY_INFO);
        }
        bind();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each time the popup is shown it is centred, 280 dp wide, and as
        // tall as its content.
        setWindowAttr(Gravity.CENTER, dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Safe to call before the view exists: the win is stored, and bind skips until onCreateView.
     */
    public void updateInfo(EventGiftPriceInfo info) {
        this.info = info;
        bind();
    }

    public void updatePrice(EventGiftPriceInfo info) {
        updateInfo(info);
    }

    public void update(EventGiftPriceInfo info) {
        updateInfo(info);
    }

    private void bind() {
        if (binding == null || info == null) {
            return;
        }
        ImageLoader.load(info.getGiftUrl(), binding.animationView);
        // Example: name "Rose", count 10, 2 wins, 500 energy gives "Rose x10", then a line break,
        // then "中奖 2 次，获得 500 能量".
        binding.messageText.setText(info.getGiftName() + " x" + info.getGiftCount()
                + "\n中奖 " + info.getWinCount() + " 次，获得 " + info.getWinEnergy() + " 能量");
    }
}
