/*
 * Shows a pageable, refreshable list of anchors held by a fragment-scoped view model, with one
 * adapter that is created on the first result. Tapping a row requests to join that anchor's room.
 * On success it opens the audience activity at the tapped position with the whole list. A failure
 * goes through JoinRoomErrorHandler back to handleJoinError, which chooses what to show.
 */
package com.solvalio.live.pk.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.binding.LoadMoreRefreshPanelBinding;
import com.solvalio.live.contribution.LiveCloseAudienceFragment;
import com.solvalio.live.entity.LiveAnchor;
import com.solvalio.live.adapter.LiveRankPkAdapter;
import com.solvalio.live.pk.viewmodel.LiveAnchorListViewModel;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;

public class PkAnchorRankFragment extends BaseFragment implements OnItemClickListener<LiveAnchor> {

    private LoadMoreRefreshPanelBinding binding;

    private LiveAnchorListViewModel viewModel;
    private BaseRecyclerAdapter<LiveAnchor, ? extends ViewDataBinding> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LiveAnchorListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.liverank_pk_fragment, container, false);
        // Starts true so the refreshing state holds before the first result. The observer then
        // sets it to whether the list is non-empty.
        binding.setRefreshing(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel.getAnchors().observe(this, anchors -> {
            // A null or empty list sets it false, and a list of 3 anchors sets it true.
            binding.setRefreshing(anchors != null && anchors.size() > 0);
            binding.recyclerView.setLoading(false);
            binding.refreshLayout.setRefreshing(false);
            if (adapter == null) {
                // The adapter keeps this first list reference. Later emissions only call
                // notifyDataSetChanged and never hand the adapter a new list.
                adapter = new LiveRankPkAdapter(viewModel.getAnchors().getValue());
                adapter.setOnItemClickListener(this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                // After the view is recreated, the adapter field outlives the old RecyclerView, so
                // the existing adapter is attached to the new one.
                if (binding.recyclerView.getAdapter() != adapter) {
                    binding.recyclerView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh calls reload, while the first lazy load calls refresh.
            viewModel.reload();
        });
        binding.recyclerView.setOnLoadMoreListener(() -> viewModel.loadMore());
    }

    @Override
    protected void onLazyLoad() {
        // Starts the first load; its result arrives through the observer registered in
        // onViewCreated.
        viewModel.refresh();
    }

    @Override
    public void onItemClick(ViewGroup view, View root, LiveAnchor data, int position) {
        // RxLife.as(this) ties the subscription to this fragment's lifecycle. The same 6 passed
        // here is also passed to startAtPosition.
        LiveHttpWrapper.joinRoom(data.getUserId(), 6)
                .as(RxLife.as(this))
                .subscribe(info -> {
                    // 观众端
                    LiveAudienceActivity.startAtPosition(activity, 6, position, info, (ArrayList) viewModel.getAnchors().getValue());
                }, new JoinRoomErrorHandler(this, data));
    }

    public void handleJoinError(LiveAnchor anchor, ErrorInfo info) throws Exception {
        // Only error code 10066 opens LiveCloseAudienceFragment inside FunctionActivity, with the
        // anchor's user id under "hostId". Any other code shows the error.
        if (info.getErrorCode() == 10066) {
            Bundle argument = new Bundle();
            argument.putLong("hostId", anchor.getUserId());
            FunctionActivity.start(activity, argument, LiveCloseAudienceFragment.class.getName());
        } else {
            info.show();
        }
    }
}
