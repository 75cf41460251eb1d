/*
 * Mirrors the follow list for a NewcomerListViewModel scoped to this fragment. Emissions of the
 * model's anchor LiveData clear the refresh indicators, then build the adapter or notify it.
 * Reloads come from pull-to-refresh and from the parent-scoped CountViewModel selecting this tab,
 * at most once per 30 seconds. Taps join the room with mode value 2. NewUserScrollListener reads
 * threshold to post Variable.liveBackTop.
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
import com.solvalio.live.adapter2.LiveRankNewUserAdapter;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.binding.LoadMoreRefreshBinding;
import com.solvalio.live.contribution.LiveCloseAudienceFragment;
import com.solvalio.live.entity.LiveAnchor;
import com.solvalio.live.pk.rank.PkAnchorRankFragment;
import com.solvalio.live.viewmodel.CountViewModel;
import com.solvalio.live.viewmodel.NewcomerListViewModel;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

public class NewUserRankFragment extends BaseFragment implements OnItemClickListener<LiveAnchor>, OnItemChildClickListener<LiveAnchor> {

    private LoadMoreRefreshBinding binding;
    private BaseRecyclerAdapter<LiveAnchor, ? extends ViewDataBinding> adapter;
    private CountViewModel rankModel;
    private NewcomerListViewModel newUserModel;
    /**
     * Starts at 0, so the first selection of this tab always passes the 30-second check.
     */
    private long lastRefreshTime;
    /**
     * Item count from config key m1085, default 8. It is package-private so NewUserScrollListener
     * can read it.
     */
    int threshold;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the parent fragment, so this fragment sees the same count that the parent
        // writes.
        rankModel = ViewModelProviders.of(getParentFragment()).get(CountViewModel.class);
        newUserModel = ViewModelProviders.of(this).get(NewcomerListViewModel.class);
        String config = JavaGlobalConfig.getInstance().getConfig("m1085", "8");
        // Integer.parseInt throws NumberFormatException on a non-integer config value, failing
        // onCreate.
        threshold = Integer.parseInt(config);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.liverank_newuser_fragment, container, false);
        binding.setRefreshing(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A recreated view has a new RecyclerView, so the adapter is rebuilt and attached on the
        // first emission.
        adapter = null;
        newUserModel.getAnchors().observe(getViewLifecycleOwner(), anchors -> {
            // True only for a non-null, non-empty list.
            binding.setRefreshing(anchors != null && anchors.size() > 0);
            binding.recyclerView.setLoading(false);
            binding.refreshLayout.setRefreshing(false);
            // The adapter is built once per view over the LiveData's list; later emissions only
            // notify, so the same list instance must be updated.
            if (null == adapter) {
                adapter = new LiveRankNewUserAdapter(newUserModel.getAnchors().getValue());
                adapter.setOnItemClickListener(this);
                adapter.setOnItemChildClick(this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        binding.refreshLayout.setOnRefreshListener(
                () -> newUserModel.reload()
        );
        rankModel.getCount().observe(getViewLifecycleOwner(), integer -> {
            List<String> tabs = JavaGlobalConfig.LIVE_RANK_TAB.get();
            if (null == tabs) {
                return;
            }
            // Reloads only when the selected page index equals this label's position in
            // LIVE_RANK_TAB. The contains check keeps a missing label (-1) from matching. Example:
            // label at index 2 and count 2 reloads.
            if (tabs.contains("新人") && tabs.indexOf("新人") == integer) {
                // A selection within 30 s of the last reload is ignored. Otherwise the list
                // reloads and lastRefreshTime is restamped.
                if (System.currentTimeMillis() - lastRefreshTime >= 30 * DateUtils.SECOND_IN_MILLIS) {
                    newUserModel.reload();
                    lastRefreshTime = System.currentTimeMillis();
                }
            }
        });

        binding.recyclerView.setOnLoadMoreListener(() -> newUserModel.loadMore());
        binding.recyclerView.addOnScrollListener(new NewUserScrollListener(this));
    }

    @Override
    protected void onLazyLoad() {
        newUserModel.refresh();
    }

    public void checkLazyLoad() {
        // Only scrolls to position 0. Binding is read without a null check, so this must run after
        // onCreateView.
        if (binding.recyclerView != null) {
            binding.recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, LiveAnchor data, int position) {
        // The request is bound to this fragment's lifecycle through RxLife.
        LiveHttpWrapper.joinRoom(data.getUserId(), 2)
                .as(RxLife.as(this))
                .subscribe(
                        joinInfo -> {
                            // The audience screen gets the full list and the clicked position. The
                            // cast requires the LiveData's value to be an ArrayList.
                            LiveAudienceActivity.startAtPosition(activity, 2, position, joinInfo, (ArrayList<LiveAnchor>) newUserModel.getAnchors().getValue());
                        },
                        (OnError) error -> {
                            onJoinRoomError(data, error);
                        });
    }

    public void onJoinRoomError(LiveAnchor data, ErrorInfo error) throws Exception {
        // Code 10066 opens LiveCloseAudienceFragment with the anchor's user id as hostId. Any
        // other error is shown.
        if (error.getErrorCode() == 10066) {
            Bundle b = new Bundle();
            b.putLong("hostId", data.getUserId());
            FunctionActivity.start(activity, b, LiveCloseAudienceFragment.class.getName());
        } else {
            error.show();
        }
    }

    @Override
    public void onItemChildClick(View view, int position, LiveAnchor data) {
        // Only the lot_pk child opens the PK anchor rank screen. Other child views are ignored.
        if (view.getId() == R.id.lot_pk) {
            FunctionActivity.startWithTitle(activity,null,PkAnchorRankFragment.class.getName(),"PK",0);
        }
    }

}
