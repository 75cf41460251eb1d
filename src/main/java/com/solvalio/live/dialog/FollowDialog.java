/*
 * Bottom dialog offering to follow the room owner described by a RoomInfo passed in the arguments.
 * The follow button calls addFollow for roomInfo's user id. On success it marks the RoomInfo as
 * followed, records the follow in the local contact database, shows a toast and closes itself one
 * second later. Both the request and the delayed close are bound to this fragment's lifecycle
 * through RxLife.
 */
package com.solvalio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.R;
import com.solvalio.live.binding.FollowDfBinding;
import com.solvalio.live.entity.RoomInfo;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.message.manager.DBHelper;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.CompletableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Completable;

import java.util.concurrent.TimeUnit;

/**
 * 观众未关注时关注的对话框
 */
public class FollowDialog extends BaseDialogFragment implements View.OnClickListener {

    FollowDfBinding binding;
    private RoomInfo roomInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the caller's bundle has no serializable under "roomInfo"; onClick checks for
        // that before following.
        roomInfo = (RoomInfo) getArguments().getSerializable("roomInfo");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return dialog;
        // A zero dim amount plus clearing FLAG_DIM_BEHIND leaves the screen behind fully undimmed.
        dialogWindow.setDimAmount(0);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setWindowAnimations(com.example.component_common.R.style.actionsheetdialoganimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.follow_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravityBottom();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // Hands the RoomInfo to the layout's data binding, so the shown fields come from it.
        binding.setRoomInfo(roomInfo);
    }

    /**
     * The bundle is used as given, so the caller must put the RoomInfo under "roomInfo" itself.
     */
    public static void launch(FragmentActivity activity, Bundle bundle) {
        if (activity == null) return;
        FollowDialog dialog = new FollowDialog();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager());
    }

    private void followUser(long userId) {
        // The second argument is the constant 4, passed as is; failures show a follow-failed
        // message through error.show.
        HttpCommonWrapper.addFollow(userId, 4)
                .as(RxLife.as(this))
                .subscribe(item -> {
                    // Updates the held RoomInfo in place, setting its focus value to 1.
                    roomInfo.setIsFocus(1);
                    DBHelper.getInstance().getContactList().setFollowed(userId, true);
                    // The dismiss below is delayed 1000 ms after this toast and, like the request,
                    // is bound to this fragment's lifecycle.
                    ToastUtils2.showShortToast("关注成功");
                    ((CompletableLife) Completable.timer(1000, TimeUnit.MILLISECONDS)
                            .as(RxLife.as(this)))
                            .subscribe(this::dismiss);
                }, (OnError) error -> error.show("关注失败"));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_follow) {
            if (roomInfo == null) return;
            followUser(roomInfo.getUserId());
        }
    }
}
