/*
 * Lists gifts from a GiftListViewModel shared across the host activity, and delegates both
 * pull-to-refresh and load-more to that view model. The adapter is created on the first non-null
 * list and is kept when the view is recreated.
 */
package com.solvotix.lovebirds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.databinding.RecyclerRefreshBinding;
import com.solvotix.lovebirds.adapter.GiftAdapter;
import com.solvotix.lovebirds.viewmodel.GiftListViewModel;
import com.yuntun.huayuanvideochat.R;

public class ReceiveFragment extends BaseFragment {

    private RecyclerRefreshBinding binding;
    private GiftAdapter adapter;
    private GiftListViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because it is scoped to the activity, other fragments there get this same instance, yet
        // init still runs every time this fragment is created.
        viewModel = ViewModelProviders.of(requireActivity()).get(GiftListViewModel.class);
        viewModel.init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.receive_fragment, container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // When the view is recreated, the kept adapter is attached to the new RecyclerView right
        // away.
        if (adapter != null) {
            binding.recyclerView.setAdapter(adapter);
        }
        viewModel.getGiftList().observe(getViewLifecycleOwner(), list -> {
            if(list == null) return;
            binding.refreshLayout.setRefreshing(false);
            binding.recyclerView.setLoading(false);
            // Later emissions only call notifyDataSetChanged. The screen reflects them only when
            // the view model changes the list object the adapter was built with.
            if(adapter == null){
                adapter = new GiftAdapter(list);
                binding.recyclerView.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        });

        binding.refreshLayout.setOnRefreshListener(()->{
            viewModel.refresh();
        });

        binding.recyclerView.setOnLoadMoreListener(() -> viewModel.loadMore());

    }
}
