/*
 * Shows the recommended live-anchor list with an optional ad banner above it, inside a parent
 * fragment that owns a shared CountViewModel. The list comes from RecommendListViewModel's anchors
 * LiveData. onLazyLoad does the first load, pull-to-refresh and selecting this tab trigger
 * reloads, and the recycler's load-more listener pages further. Tapping an anchor sends a
 * join-room request and opens the audience screen at that position, with JoinRoomErrorHandler
 * routing failures back to onJoinRoomError. The banner is fetched separately and hidden on
 * failure.
 */
package com.solvalio.live.rank;

import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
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
import com.solvalio.live.adapter2.LiveRankVideoAdapter;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.binding.LiveRankRecommendFragmentBinding;
import com.solvalio.live.contribution.LiveCloseAudienceFragment;
import com.solvalio.live.entity.LiveAnchor;
import com.solvalio.live.pk.rank.PkAnchorRankFragment;
import com.solvalio.live.viewmodel.CountViewModel;
import com.solvalio.live.viewmodel.RecommendListViewModel;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.entity.Banner;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.BannerRadiusImageLoader;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RankRecommendFragment extends BaseFragment implements OnItemClickListener<LiveAnchor>, OnBannerListener, OnItemChildClickListener<LiveAnchor> {

    /**
     * Null until the first anchors emission after each view creation; onViewCreated resets it so a
     * recreated view gets its own adapter.
     */
    private BaseRecyclerAdapter<LiveAnchor, ? extends ViewDataBinding> rankAdapter;
    private RecommendListViewModel rankViewModel;
    /**
     * Set in onCreate from config key m1085 (default "8") minus one, so 7 by default; parseInt
     * throws on a non-numeric value.
     */
    int tabIndex;
    LiveRankRecommendFragmentBinding binding;
    private CountViewModel tabViewModel;
    /**
     * Set only when a banner with pictures is shown; OnBannerClick reads it to map a position to a
     * link.
     */
    private Banner bannerInfo;


    //上次刷新时间
    private long lastRefreshTime;

    /**
     * Uses two nested subscriptions. Failures of the outer request go to RecommendErrorHandler.
     * The inner chain runs on an io thread and delivers on the main thread; it picks the entry,
     * configures the view and hides the banner on its own errors.
     */
    private void loadBanner() {
        RxHttp.postEncryptForm("/config/getAdInfoList")
                .asResponseList(Banner.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(it ->
                                Observable.just(it)
                                        .subscribeOn(Schedulers.io())
                                        // only the ad entry of type 7 feeds this banner
                                        .map(list -> {
                                            for (Banner banner : list) {
                                                if (banner.getType() == 7) {
                                                    return banner;
                                                }
                                            }
                                            return null;
                                        })
                                        .filter(banner -> {
                                            // An empty picture list is turned into an error, which
                                            // the inner error consumer answers by hiding the
                                            // banner.
                                            if (banner.getPicinfo().size() == 0) {
                                                throw new IllegalAccessException("size is 0");
                                            }
                                            return true;
                                        })
                                        .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                                        .subscribe(banner -> {
                                            // The banner stays hidden whenever the channel check
                                            // against "3004" matches.
                                            if (!ChannelConfigManager.getInstance().isChannelMatch("3004")) {
                                                if (banner.getPicinfo().size() > 0) {
                                                    bannerInfo = banner;
                                                    binding.banner.setVisibility(View.VISIBLE);
                                                    binding.banner.setIndicatorGravity(7);
                                                    // getDuration is multiplied by 1000, so a duration
                                                    // of 3 becomes a 3000 ms delay between slides.
                                                    binding.banner.setDelayTime(banner.getDuration() * 1000);
                                                    binding.banner.setImages(banner.getPicinfo());
                                                    binding.banner.setImageLoader(new BannerRadiusImageLoader());
                                                    binding.banner.setOnBannerListener(this);
                                                    binding.banner.start();
                                                } else {
                                                    binding.banner.setVisibility(View.GONE);
                                                }
                                            } else {
                                                binding.banner.setVisibility(View.GONE);
                                            }
                                        }, ex -> {
                                            binding.banner.setVisibility(View.GONE);
                                        })
                        , new RecommendErrorHandler(this));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the parent fragment, so a parent fragment is required; the parent and its
        // other children get the same instance and count.
        tabViewModel = ViewModelProviders.of(getParentFragment()).get(CountViewModel.class);
        rankViewModel = ViewModelProviders.of(this).get(RecommendListViewModel.class);
        tabIndex = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1085", "8"));
        tabIndex = tabIndex - 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.liverank_recommend_fragment, container, false);
        binding.setHasData(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Cleared because the fragment instance can outlive its view, and a new view needs a fresh
        // adapter set on its new RecyclerView.
        rankAdapter = null;
        rankViewModel.getAnchors().observe(getViewLifecycleOwner(), data -> {
            // hasData is false for a null or empty list, and both loading indicators stop on every
            // emission.
            binding.setHasData(data != null && data.size() > 0);
            binding.recyclerView.setLoading(false);
            binding.refreshLayout.setRefreshing(false);
            // The adapter is built once per view around the LiveData's list; later updates only
            // notify it, which works because the view model keeps modifying that same list.
            if (rankAdapter == null) {
                rankAdapter = new LiveRankVideoAdapter(rankViewModel.getAnchors().getValue());
                rankAdapter.setOnItemClickListener(this);
                rankAdapter.setOnItemChildClick(this);
                binding.recyclerView.setAdapter(rankAdapter);
            } else {
                rankAdapter.notifyDataSetChanged();
            }
        });
        // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0; any
        // collapse gives a negative offset and disables it.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0)
                binding.refreshLayout.setEnabled(true);
            else
                binding.refreshLayout.setEnabled(false);
        });
        // A manual refresh reloads the banner too, unlike the tab-selection reload below.
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadBanner();
            rankViewModel.reload();
        });
        tabViewModel.getCount().observe(getViewLifecycleOwner(), index -> {
            List<String> indexs = JavaGlobalConfig.LIVE_RANK_TAB.get();
            if (indexs == null) {
                return;
            }
            // The tab count is compared with the position of the "推荐" entry in the configured tab
            // list; if the entry is absent, the contains check makes this false.
            boolean isRecommend = indexs.contains("推荐") && indexs.indexOf("推荐") == index;
            // lastRefreshTime starts at 0, so the first selection always reloads. A reselection
            // within 30 s, for example 12 s later, is ignored, and only this path updates the
            // timestamp.
            if (isRecommend && (System.currentTimeMillis() - lastRefreshTime >= 30000/*判断如果滑动时,距离上次刷新时间大于xxx,重新刷新列表*/)) {
                rankViewModel.reload();
                lastRefreshTime = System.currentTimeMillis();
            }
        });
        binding.recyclerView.setOnLoadMoreListener(() -> rankViewModel.loadMore());
        binding.recyclerView.addOnScrollListener(new RecommendScrollListener(this));
    }

    @Override
    protected void onLazyLoad() {
        loadBanner();
        // The first load uses refresh(), whereas pull-to-refresh and tab selection use reload().
        rankViewModel.refresh();
    }

    /**
     * Only scrolls the list back to the first item and loads nothing; binding must already exist
     * from onCreateView.
     */
    public void checkLazyLoad() {
        if (binding.recyclerView != null) {
            binding.recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    // banner item click
    @Override
    public void OnBannerClick(int position) {
        // Ignores a click before any banner is shown or at a position beyond the picture list. The
        // activity class is looked up by the name WebActivity and receives the picture's link as
        // url.
        if (bannerInfo != null && bannerInfo.getPicinfo().size() > position) {
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("WebActivity"));
            intent.putExtra("url", bannerInfo.getPicinfo().get(position).getHrefurl());
            startActivity(intent);
        }
    }

    public void onBannerError(ErrorInfo error) throws Exception {
        // Called by RecommendErrorHandler when the banner request fails.
        binding.banner.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, LiveAnchor item, int position) {
        // Each tap gets its own JoinRoomErrorHandler carrying the tapped anchor, which
        // onJoinRoomError needs for the 10066 case.
        LiveHttpWrapper.joinRoom(item.getUserId(), 1).as(com.rxjava.rxlife.RxLife.as(this)).subscribe(it -> {
            // The anchors list is cast to ArrayList, so the view model must hold an ArrayList; the
            // audience screen receives it with the tapped position and the join response.
            LiveAudienceActivity.startAtPosition(activity, 1, position, it, (ArrayList<LiveAnchor>) rankViewModel.getAnchors().getValue());
        }, new JoinRoomErrorHandler(this, item));
    }

    public void onJoinRoomError(LiveAnchor anchor, ErrorInfo info) throws Exception {
        // error 10066 opens the host's page in FunctionActivity instead of a message
        if (info.getErrorCode() == 10066) {
            Bundle bundle = new Bundle();
            bundle.putLong("hostId", anchor.getUserId());
            FunctionActivity.start(activity, bundle, LiveCloseAudienceFragment.class.getName());
            return;
        }
        // Any other error code falls through to ErrorInfo.show.
        info.show();
    }


    @Override
    public void onItemChildClick(View view, int position, LiveAnchor item) {
        // Only the child view with id lot_pk reacts; it opens PkAnchorRankFragment titled PK,
        // whatever item was tapped.
        if (view.getId() == R.id.lot_pk) {
            FunctionActivity.startWithTitle(activity, null, PkAnchorRankFragment.class.getName(), "PK", 0);
        }
    }
}
