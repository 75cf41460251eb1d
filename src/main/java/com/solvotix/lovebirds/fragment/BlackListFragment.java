/*
 * Shows the user's blacklist in a list with pull-to-refresh and load-more, backed by
 * BlacklistViewModel. The fragment keeps one list, relations, which it shares with the adapter.
 * Each LiveData emission appends a page, and a pending refresh clears the list first so the fresh
 * first page replaces the old rows. Tapping the remove action (which == 1) deletes the user on the
 * server. On success the row is dropped locally and from the chat session blacklist.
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

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.util.ItemOnClickListener;
import com.solvotix.lovebirds.adapter.BlacklistAdapter;
import com.solvotix.lovebirds.viewmodel.BlacklistViewModel;
import com.solvotix.lovebirds.databinding.AbstractSwipeRefreshBinding;
import com.solvotix.lovebirds.entity.Relation;
import com.solvotix.message.manager.ChatSessionHolder;
import com.yuntun.huayuanvideochat.R;

import java.util.ArrayList;
import java.util.List;

public class BlackListFragment extends BaseFragment implements ItemOnClickListener<Relation> {
    private BlacklistViewModel viewModel;
    private BlacklistAdapter adapter;
    private AbstractSwipeRefreshBinding binding;
    private List<Relation> relations;

    public static BlackListFragment newInstance(Bundle args) {
        BlackListFragment fragment = new BlackListFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the ViewModel to this fragment keeps its paging state across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(BlacklistViewModel.class);
        // This list is created once per fragment and handed to the adapter, so all later changes
        // are made in place on this instance.
        relations = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.black_list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading flag starts true. After each emission it is set to whether any rows exist,
        // so an empty result sets it to false.
        binding.setLoading(true);
        viewModel.getBlackList().observe(this, r -> {
            // The refreshing state is the only thing that tells a refresh result apart from a
            // load-more page. While the spinner shows, the list is cleared before the new rows are
            // appended.
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
                relations.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            relations.addAll(r);
            binding.setLoading(relations.size() > 0);
            // The adapter is created on the first emission and wraps the same list, so later
            // emissions only need notifyDataSetChanged.
            if (adapter == null) {
                adapter = new BlacklistAdapter(relations);
                binding.recyclerView.setAdapter(adapter);
                adapter.setItemOnClickListener(this);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.refresh());
        binding.recyclerView.setOnLoadMoreListener(() -> {
            viewModel.loadMore();
            return false;
        });
        // The first load starts only after the observer and both listeners are registered.
        viewModel.init();

    }

    @Override
    public void onClick(int which, Relation item, int position) {
        if (which == 1) {
            // Only action 1 is handled; other action codes are ignored.
            viewModel.deleteBlackUser(item)
                    .subscribe(r -> {
                        // The row is removed by the position captured at tap time. The user id is
                        // also removed from the in-memory blacklist that ChatSessionHolder keeps.
                        relations.remove(position);
                        adapter.notifyDataSetChanged();
                        binding.setLoading(relations.size() > 0);
                        ChatSessionHolder.getInstance().getBlackList().remove(item.getUserid());
                        ToastUtils.showShort("移除成功");
                    });
        }
    }
}
