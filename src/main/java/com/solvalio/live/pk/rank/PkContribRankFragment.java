/*
 * Shows the PK contribution rank for the room and PK room passed as arguments by newInstance. The
 * view model's pages are appended into one list shared with the adapter, and that list is cleared
 * first when a pull-to-refresh is in progress. Tapping an avatar opens a user card, and tapping
 * follow calls the follow API. A successful follow is published through Variable.liveFollowWho,
 * whose observer here updates the matching row's focus state.
 */
package com.solvalio.live.pk.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.R;
import com.solvalio.live.binding.RefreshListBinding;
import com.solvalio.live.dialog.UserCardDialog;
import com.solvalio.live.adapter.PkContribRankAdapter;
import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.solvalio.live.pk.viewmodel.PkContribRankViewModel;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.FollowWho;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

public class PkContribRankFragment extends BaseFragment implements OnItemChildClickListener<PkContribRankInfo> {

    private RefreshListBinding binding;
    private PkContribRankViewModel viewModel;

    /**
     * Read only when choosing the user-card mode for avatar taps, where only the value 1 is
     * special.
     */
    private int clientType;

    private int rankType;

    private long roomId;

    private long pkRoomId;

    private PkContribRankAdapter adapter;
    /**
     * Owned by this fragment and handed once to the adapter. It is cleared and appended in place,
     * so the adapter always sees its current contents.
     */
    private List<PkContribRankInfo> contribList;
    /**
     * Holds the page object last appended. It is compared by reference, so only the same instance
     * delivered again is skipped.
     */
    private List<PkContribRankInfo> lastResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        clientType = getArguments().getInt("clientType");
        rankType = getArguments().getInt("rankType");
        roomId = getArguments().getLong("roomId");
        pkRoomId = getArguments().getLong("pkRoomId");
        contribList = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(PkContribRankViewModel.class);
        // The rank type and room ids are set here, before ensureLoaded in onViewCreated starts the
        // first request.
        viewModel.setRankType(rankType);
        viewModel.setRoomId(roomId);
        viewModel.setPkRoomId(pkRoomId);
        FxLog.printLogD("LivePkContribiutionRankFragment", "livePkContribiutionRankVm:" + viewModel);
        FxLog.printLogD("LivePkContribiutionRankFragment", "rankType:" + rankType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_livepk_contribiution, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setRefreshing(true);
        // The adapter field survives view destruction, so a recreated view gets the old adapter
        // and its rows back at once.
        if (adapter != null) {
            binding.recyclerView.setAdapter(adapter);
        }
        viewModel.getRanks().observe(getViewLifecycleOwner(), result -> {
            // A page already added to the list is delivered again to a new view; it is not added twice.
            if (result == lastResult) {
                binding.setRefreshing(result.size() > 0);
                return;
            }
            lastResult = result;
            // A refresh in progress means this page starts a new load, so old rows are dropped.
            // For example, 20 rows followed by a refreshed page of 10 leaves 10 rows, not 30.
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
                contribList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            contribList.addAll(result);
            // An empty page sets the state false even when earlier pages left rows in the list.
            binding.setRefreshing(result.size() > 0);
            if (adapter == null) {
                // The adapter wraps contribList itself, so rows appended later show after
                // notifyDataSetChanged.
                adapter = new PkContribRankAdapter(contribList);
                binding.recyclerView.setAdapter(adapter);
                adapter.setOnItemChildClick(this);
            }else {
                adapter.notifyDataSetChanged();
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.refresh();
        });

        binding.recyclerView.setOnLoadMoreListener(() -> {
            viewModel.loadMore();
            return false;
        });

        //关注
        Variable.liveFollowWho.observe(this, followWho -> {
            // Updates only the first row whose user id matches. No notify call is made here, so
            // the change shows when that row is next bound.
            for (PkContribRankInfo contributor : contribList) {
                if (contributor.getUserId() == followWho.getUserId()) {
                    contributor.setIsFocus(followWho.getIsfcous());
                    break;
                }
            }
        });

        // Called after the observer is registered, so the first result reaches it.
        viewModel.ensureLoaded();
    }

    /**
     * 创建
     */
    public static PkContribRankFragment newInstance(int clientType, int rankType, long roomId, long pkRoomId) {
        // The argument keys must match the ones read in onCreate.
        PkContribRankFragment fragment = new PkContribRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("clientType", clientType);
        bundle.putInt("rankType", rankType);
        bundle.putLong("roomId", roomId);
        bundle.putLong("pkRoomId", pkRoomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemChildClick(View v, int position, PkContribRankInfo data) {
        int id = v.getId();
        // The third argument is 0 when the tapped user is the signed-in user, otherwise 1 when
        // clientType is 1, otherwise 3. For example, another user tapped with clientType 2 gives
        // 3.
        if (id == R.id.iv_head) {
            // 点击头像显示用户名片
            if (User.get().getUserId() == data.getUserId()) {
                UserCardDialog.showDialog(activity, data.getUserId(), 0);
            } else if (this.clientType == 1) {
                UserCardDialog.showDialog(activity, data.getUserId(), 1);
            } else {
                UserCardDialog.showDialog(activity, data.getUserId(), 3);
            }
        } else if (id == R.id.tv_follow) {//关注
            addFollow(data);
        }
    }

    // 关注
    private void addFollow(PkContribRankInfo data) {
        // On success it publishes FollowWho with state 1, which the liveFollowWho observer writes
        // into the matching row. It also marks the user as followed in the chat contact list and
        // shows a toast. Failures go to FollowFailureHandler.
        HttpCommonWrapper.addFollow(data.getUserId(), 4)
                .as(RxLife.as(this))
                .subscribe(result -> {
                    Variable.liveFollowWho.setValue(new FollowWho(data.getUserId(), 1));
                    ChatSessionHolder.getInstance().getContactList().updateFollowState(data.getUserId(), true);
                    ToastUtils2.showShortToast("关注成功");
                }, FollowFailureHandler.INSTANCE);
    }
}
