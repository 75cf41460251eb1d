/*
 * Bottom-sheet dialog of moderation actions on one user in a live room: grant or revoke admin,
 * open the admin list, report, kick out, mute or unmute, and block or unblock. All of its state
 * comes from the argument Bundle read in onCreate, so the caller must fill roomId, hostId,
 * toUserId, userType, isTobaned and isToAdmin. onViewCreated labels the toggles from those flags
 * and, for userType 4, asks the server for the current block status. Each click starts its request
 * or opens another dialog, and then dismisses this one without waiting for the result.
 */
package com.solvalio.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.binding.MoreOperatDfBinding;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

public class MoreOperatDialog extends BaseDialogFragment implements View.OnClickListener {
    private MoreOperatDfBinding binding;
    private long roomId;
    private long hostId;
    private long toUserId;
    /**
     * Role code passed to the layout binding; value 4 also triggers the block-status lookup.
     */
    private int userType;
    /**
     * 1 when the target is already muted; a missing key reads as 0, so the mute branch then sends
     * 1.
     */
    private int isTobaned;
    /**
     * 1 when the target is already an admin; like isTobaned, any other value makes the toggle
     * grant rather than revoke.
     */
    private int isToAdmin;
    /**
     * Kept so the same Bundle can be forwarded unchanged to ReportDialog.
     */
    private Bundle arguments;
    /**
     * Starts false, is set from the server status for userType 4, and is flipped by the block and
     * unblock callbacks; it picks which request tv_block sends.
     */
    private boolean isBlack;
    private ContactListManager messageListener;

    public MoreOperatDialog() {

    }

    /**
     * 显示更多操作对话框.
     */
    public static void showDialog(FragmentActivity fa, Bundle arguments) {
        // Returns silently when there is no activity; otherwise the Bundle is attached as it is,
        // so it must already carry the keys onCreate reads.
        if (fa == null) return;
        MoreOperatDialog dialog = new MoreOperatDialog();
        dialog.setArguments(arguments);
        dialog.show(fa.getSupportFragmentManager());
    }

    /**
     * Only on success does this update the contact list, set isBlack and show a toast; a failure
     * shows the error and leaves isBlack unchanged.
     */
    private void addBlack(long toUserId) {
        RxHttp.postEncryptForm("/userBlack/createBlack")
                .add("blackUserid", toUserId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (messageListener != null)
                        messageListener.removeContact(toUserId);
                    isBlack = true;
                    ToastUtils2.showShortToast("拉黑成功");
                }, (OnError) ErrorInfo::show);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_administrator_setting) {
            // Mirrors the label from onViewCreated: when isToAdmin is 1 the request sends 2,
            // otherwise it sends 1.
            int settingAdmin = isToAdmin == 1 ? 2 : 1;

            // The signed-in user is sent as the operator, whereas the mute request sends hostId;
            // the success value is ignored.
            LiveHttpWrapper.LiveSetAdmin(roomId, User.get().getUserId(), toUserId, settingAdmin)
                    .as(RxLife.as(requireActivity()))
                    .subscribe(s -> {

                    }, (OnError) ErrorInfo::show);

        } else if (id == R.id.tv_my_administrator) {
            AdministratorListDialog.launch(requireActivity(), roomId);

        } else if (id == R.id.tv_report) {
            // Forwards this dialog's own arguments, so the report dialog reads the same roomId and
            // toUserId.
            ReportDialog.showDialog(requireActivity(), arguments);

        } else if (id == R.id.tv_kickout) {
            //踢出房间用户
            LiveHttpWrapper.kickout(roomId, toUserId)
                    .as(RxLife.as(requireActivity()))
                    .subscribe(s -> {
                        // The notice is shown from the application's top activity because this
                        // dialog is dismissed right after the request starts.
                        FragmentActivity ac = BaseApplication.getInstance().getTopFragmentActivity();

                        if (ac != null) {
                            // A single-button notice that cannot be closed by touching outside;
                            // its button calls dismissAllowingStateLoss, which also works after
                            // the host has saved its state.
                            DialogBuilder.newInstance(1)
                                    .setCancelOnTouchOutside(false)
                                    .setDimAmount(0.6f)
                                    .setMessage("已拉黑并踢出直播间，你可以在设置页中管理黑名单")
                                    .setSingleButtonText("知道了")
                                    .setSingleButtonListener(DialogFragment::dismissAllowingStateLoss)
                                    .showFrom(ac);
                        }
                    }, (OnError) ErrorInfo::show);

        } else if (id == R.id.tv_muted) {
            //禁言
            //状态（1：禁言，2：取消禁言）
            int muted = isTobaned == 1 ? 2 : 1;

            LiveHttpWrapper.LiveSetForbidden(roomId, hostId, toUserId, muted);

        } else if (id == R.id.tv_block) {
            // Before the status lookup returns, or for users other than type 4, isBlack is still
            // false, so a click sends a block.
            if (isBlack) {
                removeBlack(toUserId);
            } else {
                addBlack(toUserId);
            }
        }
        // Runs for every id, including ids that match no branch.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        messageListener = ChatSessionHolder.getInstance().getContactList();
        // The Bundle must not be null; any missing key reads as 0.
        arguments = getArguments();
        roomId = arguments.getLong("roomId");
        hostId = getArguments().getLong("hostId");
        toUserId = arguments.getLong("toUserId");
        userType = arguments.getInt("userType");
        isTobaned = arguments.getInt("isTobaned");
        isToAdmin = arguments.getInt("isToAdmin");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Without a window there is nothing to animate, so the default dialog is returned as it
        // is.
        if (window == null) return dialog;
        window.setWindowAnimations(com.example.component_common.R.style.actionsheetdialoganimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.more_operat_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravityBottom();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        binding.setUserType(userType);
        // An already-muted target shows the unmute text and an admin shows the remove-admin text,
        // matching the toggles in onClick.
        binding.tvMuted.setText(isTobaned == 1 ? "取消禁言" : "禁言");
        binding.tvAdministratorSetting.setText(isToAdmin == 1 ? "取消管理员" : "设为管理员");

        if (userType == 4) {
            //用户，根据服务器返回，显示拉黑或者取消拉黑
            LiveHttpWrapper.CheckIsBlack(toUserId)
                    .as(RxLife.as(this))
                    .subscribe(status -> {
                        // A status of 1 means blocked; any other value leaves the toggle in block
                        // mode.
                        isBlack = status.getIsBlack() == 1;
                        binding.tvBlock.setText(isBlack ? "移除黑名单" : "拉黑");
                    }, (OnError) ErrorInfo::show);
        }
    }

    /**
     * Uses a different endpoint and parameter name from addBlack; on success it calls unfollow on
     * the contact list instead of removeContact, clears isBlack and shows a toast.
     */
    private void removeBlack(long toUserId) {
        RxHttp.postEncryptForm("/friend/delBlackUser")
                .add("touserId", toUserId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (messageListener != null)
                        messageListener.unfollow(toUserId);
                    isBlack = false;
                    ToastUtils2.showShortToast("移除成功");
                }, (OnError) ErrorInfo::show);
    }
}
