/*
 * Shows the room's audience in a bottom sheet with pull-to-refresh and load-more paging, and opens
 * a user card for a tapped viewer. launch stores roomId and hostId in the arguments, and onCreate
 * passes the room id to a fragment-scoped AudienceListViewModel and starts a refresh.
 * onViewCreated observes the list, building the adapter on the first emission and notifying it
 * afterwards, and wires the swipe and scroll listeners to reload and loadMore. Tapping an item
 * picks a card mode based on who is looking and then closes this list.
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

import com.solvalio.live.R;
import com.solvalio.live.adapter2.AudienceAdapter;
import com.solvalio.live.binding.LiveSwipeBinding;
import com.solvalio.live.entity.Audience;
import com.solvalio.live.viewmodel.AudienceListViewModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.entity.User;

/**
 * 直播间观众列表对话框
 */
public class AudienceListDialog extends BaseDialogFragment implements View.OnClickListener, OnItemChildClickListener<Audience> {
    long roomId;
    /**
     * Compared with the current user's id to decide which card mode an item tap opens.
     */
    long hostId;
    LiveSwipeBinding binding;
    AudienceListViewModel viewModel;
    /**
     * Null until the first list emission; the observer relies on that to create it only once.
     */
    BaseRecyclerAdapter<Audience, ? extends ViewDataBinding> adapter;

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
        roomId = getArguments().getLong("roomId");
        hostId = getArguments().getLong("hostId");
        viewModel = ViewModelProviders.of(this).get(AudienceListViewModel.class);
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
        binding = DataBindingUtil.inflate(inflater, R.layout.audience_list_df, container, false);
        binding.setClick(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.7f));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getAudienceList().observe(this, list -> {
            // Passes true when the list is non-null and has at least one entry.
            binding.setEmpty(list != null && list.size() > 0);
            // Every emission, whether from refresh, reload or loadMore, ends both the load-more
            // and the pull-to-refresh indicators.
            binding.recyclerView.setLoading(false);
            binding.swipeRefreshLayout.setRefreshing(false);
            if (adapter == null) {
                // Built over the list held at this moment; later emissions only trigger
                // notifyDataSetChanged.
                adapter = new AudienceAdapter(viewModel.getAudienceList().getValue());
                adapter.setOnItemChildClick(this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.getAudienceResult().observe(this, data -> {
            // The total count from the latest result fills the single %d.
            binding.promptView.setText(String.format("人数 %d", data.getTotalCount()));
        });
        // Pull-to-refresh calls reload and reaching the end of the list calls loadMore. The list
        // observer above clears the matching indicator once data arrives.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.reload());
        binding.recyclerView.setOnLoadMoreListener(() -> viewModel.loadMore());
    }

    public static void launch(FragmentActivity activity, long roomId, long hostId) {
        if (activity == null) return;
        AudienceListDialog dialog = new AudienceListDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("hostId", hostId);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager());
    }

    @Override
    public void onItemChildClick(View view, int position, Audience item) {
        // 点击用户列表项
        if (User.get().getUserId() == item.getUserid()) {
            // 点击进入@自己的用户卡片
            UserCardDialog.showDialog(requireActivity(), item.getUserid(), 0);
        } else if (User.get().getUserId() == hostId) {
            // 主播进入@用户的用户卡片
            UserCardDialog.showDialog(requireActivity(), item.getUserid(), 1);
        } else {
            // 观众点击进入@其他用户的用户卡片
            UserCardDialog.showDialog(requireActivity(), item.getUserid(), 3);
        }
        // Runs after any of the three branches, so this list closes whenever a card is opened.
        dismiss();
    }
}
