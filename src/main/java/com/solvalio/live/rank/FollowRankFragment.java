/*
 * Shows a paged list of LiveAnchor items from a FocusListViewModel scoped to this fragment, and a
 * tap joins that anchor's room. Each emission of the model's anchor LiveData stops the loading
 * indicators, then builds the adapter or notifies it. Reloads come from pull-to-refresh, from the
 * parent-scoped CountViewModel selecting this tab (throttled to once per 30 seconds) and from
 * Variable.liveRefreshFollow. FollowScrollListener reads the threshold field to decide when to
 * post Variable.liveBackTop.
 */
package com.solvalio.live.rank;

import android.os.Bundle;
import android.text.format.DateUtils;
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
import com.solvalio.live.adapter2.LiveRankFollowAdapter;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.binding.RefreshListBaseBinding;
import com.solvalio.live.contribution.LiveCloseAudienceFragment;
import com.solvalio.live.entity.LiveAnchor;
import com.solvalio.live.pk.rank.PkAnchorRankFragment;
import com.solvalio.live.viewmodel.CountViewModel;
import com.solvalio.live.viewmodel.FocusListViewModel;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

public class FollowRankFragment extends BaseFragment implements OnItemClickListener<LiveAnchor>, OnItemChildClickListener<LiveAnchor> {

    private RefreshListBaseBinding binding;
    private BaseRecyclerAdapter<LiveAnchor, ? extends ViewDataBinding> adapter;
    private CountViewModel rankModel;
    private FocusListViewModel followModel;
    /**
     * Item count from config key m1085, default 8. It is package-private so FollowScrollListener
     * can read it.
     */
    int threshold;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the parent fragment, so the count is shared with the parent and with any
        // sibling that is scoped the same way.
        rankModel = ViewModelProviders.of(getParentFragment()).get(CountViewModel.class);
        followModel = ViewModelProviders.of(this).get(FocusListViewModel.class);
        String config = JavaGlobalConfig.getInstance().getConfig("m1085", "8");
        // Integer.parseInt throws NumberFormatException if the configured value is not a plain
        // integer, which fails onCreate.
        threshold = Integer.parseInt(config);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.liverank_follow_fragment, container, false);
        binding.setLoading(true);
        return binding.getRoot();
    }

    /**
     * Starts at 0, so the first time this tab is selected the 30-second check passes and the list
     * reloads.
     */
    private long lastRefreshTime;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A recreated view has a new RecyclerView, so the old adapter is dropped and the first
        // emission builds and attaches a new one.
        adapter = null;
        followModel.getAnchorList().observe(getViewLifecycleOwner(), anchors -> {
            // True only for a non-null, non-empty list. Null or empty gives false.
            binding.setLoading(anchors != null && anchors.size() > 0);
            binding.recyclerView.setLoading(false);
            binding.swipeRefreshLayout.setRefreshing(false);
            // The adapter is built once per view over the LiveData's list instance; later
            // emissions only notify, so the model is expected to mutate that same list.
            if (null == adapter) {
                adapter = new LiveRankFollowAdapter(followModel.getAnchorList().getValue());
                adapter.setOnItemClickListener(this);
                adapter.setOnItemChildClick(this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(
                () -> followModel.reload()
        );
        rankModel.getCount().observe(getViewLifecycleOwner(), integer -> {
            List<String> tabs = JavaGlobalConfig.LIVE_RANK_TAB.get();
            if (null == tabs) {
                return;
            }
            // The contains check stops a missing label, where indexOf gives -1, from matching.
            // Example: three tabs with this label at index 1; count 1 reloads, and count 0 or 2
            // does nothing.
            if (tabs.contains("关注") && tabs.indexOf("关注") == integer) {
                // If the last reload was 12 s ago, the selection is ignored. At 30 s or more, it
                // reloads and restamps lastRefreshTime.
                if (System.currentTimeMillis() - lastRefreshTime >= 30 * DateUtils.SECOND_IN_MILLIS) {
                    followModel.reload();
                    lastRefreshTime = System.currentTimeMillis();
                }
            }
        });

        binding.recyclerView.setOnLoadMoreListener(()-> followModel.loadMore());
        binding.recyclerView.addOnScrollListener(new FollowScrollListener(this));

        // A true value reloads at once and skips the 30-second throttle. False is ignored.
        Variable.liveRefreshFollow.observe(getViewLifecycleOwner(), integer -> {
            if (!integer) {
                return;
            }
            followModel.reload();
        });
    }

    @Override
    protected void onLazyLoad() {
        followModel.refresh();
    }

    public void checkLazyLoad(){
        if(binding.recyclerView != null) {
            // Only scrolls the list back to position 0. Binding is read without a null check, so
            // this must run after onCreateView.
            binding.recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, LiveAnchor data, int position) {
        // The request is bound to this fragment's lifecycle through RxLife.
        LiveHttpWrapper.joinRoom(data.getUserId(), 0)
                .as(RxLife.as(this))
                .subscribe(
                        joinInfo -> {
                            // Passes the whole list and the clicked position to the audience
                            // screen. The cast requires the LiveData's value to be an ArrayList.
                            LiveAudienceActivity.startAtPosition(activity, 0, position, joinInfo, (ArrayList<LiveAnchor>) followModel.getAnchorList().getValue());
                        },
                        (OnError) error -> {
                            onJoinRoomError(data, error);
                        });
    }

    public void onJoinRoomError(LiveAnchor data, ErrorInfo error) throws Exception {
        // Error code 10066 opens LiveCloseAudienceFragment with the anchor's user id as hostId.
        // Every other error is shown through ErrorInfo.show().
        if (error.getErrorCode() == 10066) {
            Bundle b = new Bundle();
            b.putLong("hostId", data.getUserId());
            FunctionActivity.start(activity, b, LiveCloseAudienceFragment.class.getName());
        } else {
            error.show();
        }
    }

    @Override
    public void onItemChildClick( View view, int position, LiveAnchor data) {
        // Only the lot_pk child opens the PK anchor rank screen titled "PK". Other child views are
        // ignored.
        if(view.getId() == R.id.lot_pk){
            FunctionActivity.startWithTitle(activity,null,PkAnchorRankFragment.class.getName(),"PK",0);
        }

    }
}
