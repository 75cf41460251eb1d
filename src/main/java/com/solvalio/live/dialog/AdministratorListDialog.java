/*
 * Shows a room's administrator list in a bottom sheet and lets the user revoke an entry. launch
 * puts the room id into the arguments. onCreate reads it, hands it to a fragment-scoped
 * AdminListViewModel and starts a refresh before any view exists. onViewCreated observes the list
 * and the summary result: the first list emission builds the adapter, and later ones only notify
 * it. A tap on an item child sends a LiveSetAdmin request and, on success, removes that item from
 * the adapter.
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
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.adapter2.AdministratorAdapter;
import com.solvalio.live.binding.LoadMoreListBinding;
import com.solvalio.live.entity.Administrator;
import com.solvalio.live.viewmodel.AdminListViewModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.OnError;
import com.rxjava.rxlife.RxLife;

/**
 * 管理员列表
 */
public class AdministratorListDialog extends BaseDialogFragment implements View.OnClickListener, OnItemChildClickListener<Administrator> {

    LoadMoreListBinding binding;
    /**
     * Read once from the arguments in onCreate and reused for both the view model and each revoke
     * request.
     */
    private long roomId;
    AdminListViewModel viewModel;
    /**
     * Stays null until the first list emission, which is how the observer tells the first binding
     * apart from later updates.
     */
    BaseRecyclerAdapter<Administrator, ? extends ViewDataBinding> adapter;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments as set by launch; Bundle.getLong yields 0 when the key is absent.
        roomId = getArguments().getLong("roomId");
        viewModel = ViewModelProviders.of(this).get(AdminListViewModel.class);
        viewModel.setRoomId(roomId);
        viewModel.refresh();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return dialog;
        dialogWindow.setWindowAnimations(R.style.actionsheetdialoganimation);
        dialogWindow.setDimAmount(0.1f);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.administrator_list_df, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, anchored at the bottom, at 70% of screen height: a 2000 px tall screen gives
        // (int) 1400.0 = 1400 px. It is applied on every onStart.
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.7f));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getAdminList().observe(this, list -> {
            // The loading flag is true only when the emitted list is non-null and has at least one
            // entry.
            binding.setLoading(list != null && list.size() > 0);
            if (adapter == null) {
                // The adapter takes the list held by the LiveData at this moment. Later emissions
                // do not hand a new list over; they only call notifyDataSetChanged.
                adapter = new AdministratorAdapter(viewModel.getAdminList().getValue());
                adapter.setOnItemChildClick(this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.getAdminResult().observe(this, data -> {
            // The first %d is filled from getSetTableCount and the second from getTotalCount.
            binding.titleText.setText(String.format("最多可设置%d名管理，当前共%d名", data.getSetTableCount(), data.getTotalCount()));
        });
    }

    public static void launch(FragmentActivity activity, long roomId) {
        if (activity == null) return;
        AdministratorListDialog dialog = new AdministratorListDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager());
    }

    /**
     * 取消用户管理权限
     */
    @Override
    public void onItemChildClick(View view, int position, Administrator item) {
        // Sends the room id, the current user's id, the item's user id and the value 2. RxLife
        // ties the request to this fragment's lifecycle, and failures are reported through
        // error.show().
        LiveHttpWrapper.LiveSetAdmin(roomId, User.get().getUserId(), item.getUserId(), 2)
                .as(RxLife.as(this))
                .subscribe(v -> {
                    ToastUtils.showShort("取消成功");
                    // Removes the item's current position, looked up when the response arrives;
                    // skipped if the item is no longer in the list.
                    int index = viewModel.getAdminList().getValue().indexOf(item);
                    if (index >= 0) {
                        adapter.removeItem(index);
                    }
                }, (OnError) error -> error.show());
    }
}
