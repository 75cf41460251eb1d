/*
 * Shows an incoming PK invite with the inviter's avatar, name and level and a 10-second countdown,
 * then reports the user's answer to the server with replyPkInvite. Tapping cancel replies 2, any
 * other click replies 1, and the dialog dismisses on success. If the dialog is destroyed while
 * responded is false, by timeout or otherwise, it replies 3 instead. The invite arrives as a
 * Parcelable argument keyed by the class's simple name.
 */
package com.solvalio.live.pk.dialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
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
import androidx.fragment.app.FragmentManager;

import com.solvalio.live.PkApi;
import com.solvalio.live.R;
import com.solvalio.live.binding.RankItemBinding4;
import com.solvalio.live.pk.entity.LivePkInviteInfo;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class PkInviteDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Countdown length in seconds; the ticker emits 0 through this value, so the text runs from
     * 10s down to 0s.
     */
    private long countdownSeconds = 10;
    /**
     * Set once a reply is sent so onDestroy does not also send code 3; showError sets it back to
     * false.
     */
    private boolean responded;
    private Disposable countdownDisposable;
    private LivePkInviteInfo inviteInfo;
    RankItemBinding4 binding;

    public static void showInvite(FragmentActivity activity, LivePkInviteInfo inviteInfo) {
        // A null activity skips showing rather than failing on getSupportFragmentManager.
        if (activity == null) {
            return;
        }
        PkInviteDialog dialog = new PkInviteDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LivePkInviteInfo.class.getSimpleName(), inviteInfo);
        dialog.setArguments(bundle);
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        boolean agree = viewId != R.id.bt_cancel;
        // Marked before the request so that a dismiss on success does not trigger the unanswered
        // reply in onDestroy.
        responded = true;
        PkApi.replyPkInvite(inviteInfo.getFrom(), agree ? 1 : 2)
                .subscribe(o -> dismiss(), new ForwardingErrorHandler(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteInfo = getArguments().getParcelable(LivePkInviteInfo.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return dialog;
        }
        dialogWindow.setDimAmount(0);
        dialogWindow.setWindowAnimations(com.example.component_common.R.style.actionsheetdialoganimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.livepk_buddy_invited_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed without answering: tell the server the invite went unanswered.
        if (!responded) {
            // Results and errors of this final reply are ignored.
            PkApi.replyPkInvite(inviteInfo.getFrom(), 3).subscribe(o -> { }, throwable -> { });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttr(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ScreenUtils.getScreenWidth() - dp2px(20), ViewGroup.LayoutParams.WRAP_CONTENT, 0, SizeUtils.dp2px(58));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        ImageLoader.load(inviteInfo.getUserPic(), binding.avatarImage);
        binding.valueText.setText(inviteInfo.getName());
        binding.indexText.setText(inviteInfo.getName() + "邀请你pk");
        binding.levelBinding.setVlevel(inviteInfo.getVlevel());
        // Emits 0 to 10 once a second, starting at once. Each tick shows the seconds left (tick 3
        // shows 7s), and only tick 10 passes the filter and dismisses, about ten seconds after the
        // view is created.
        countdownDisposable = Observable.intervalRange(0, (countdownSeconds + 1), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong1 -> binding.nameText.setText((countdownSeconds - aLong1) + "s"))
                .filter(aLong -> aLong == countdownSeconds)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> dismiss());
    }

    public void showError(ErrorInfo info) throws Exception {
        // Clearing responded after a failed reply means that closing the dialog afterwards still
        // sends the unanswered reply, code 3.
        responded = false;
        info.show();
    }
}
