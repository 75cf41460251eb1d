/*
 * Shows the contribution ranking of one user (toUserId) for one rank type. Both values come from
 * the fragment arguments and are passed to ContribRankViewModel in onCreate. onViewCreated
 * registers observers on the view model: the rank list fills three top avatar slots and, past
 * three entries, a RecyclerView; the caller's own entry fills a separate avatar; a status value
 * drives a switch and, for type 4, an error view. onLazyLoad runs after the view exists, binds
 * click and switch handlers, and ends with updateLayout, which starts the first refresh. Follow
 * changes broadcast through Variable.liveFollowWho are written back into the cached rank list.
 */
package com.solvalio.live.contribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.adapter2.ContributionAdapter;
import com.solvalio.live.binding.RankFragmentBinding;
import com.solvalio.live.callback.ItemViewCallback;
import com.solvalio.live.entity.RankInfo;
import com.solvalio.live.viewmodel.ContribRankViewModel;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.listener.OnLoadMoreListener;
import com.solvotix.common.component.entity.FollowWho;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.util.List;

public class LiveContributionChildFragment extends BaseFragment implements OnItemChildClickListener<RankInfo>, ItemViewCallback<RankInfo> {

  /**
   * Created lazily by the rank-list observer, and stays null until a list with more than three
   * entries arrives.
   */
  private BaseRecyclerAdapter<RankInfo, ? extends ViewDataBinding> adapter;
  RankFragmentBinding binding;

  private ContribRankViewModel viewModel;

  /**
   * Rank type from the arguments; the code branches on 0 (own view, no content layout) and 4
   * (status-gated view for visitors).
   */
  private int type = 0;
  /**
   * The user whose ranking is shown; comparing it with the logged-in user id selects between the
   * owner layout and the visitor layout.
   */
  private long toUserId;

  /**
   * Sizes the list and chooses the header for owner or visitor, then asks the view model for the
   * first page.
   */
  private void updateLayout() {

    // Posted so it runs after layout, when the scroll view's height is known. For example, a 2000
    // px scroll view, a list top at 600 and 90 dp = 270 px on a density-3 screen give a minimum
    // height of 1130 px.
    binding.scrollView.post(() -> {
      binding.rankRecyclerView.setMinimumHeight(binding.scrollView.getHeight() - binding.rankRecyclerView.getTop() - SizeUtils.dp2px(90));
    });
    // The list scrolls with the outer NestedScrollView; load-more is then triggered from the
    // scroll listener set in onViewCreated.
    binding.rankRecyclerView.setNestedScrollingEnabled(false);

    if (toUserId == User.get().getUserId()) {
      binding.headerLayout.setVisibility(View.GONE);
      // Owner view: a positive type shows the content layout, and type 0 adds an 18 dp top gap to
      // the list instead.
      if (type > 0) {
        binding.contentLayout.setVisibility(View.VISIBLE);
      } else {
        binding.rankRecyclerView.setPadding(0, SizeUtils.dp2px(18), 0, 0);
      }
    } else {
      binding.headerLayout.setVisibility(View.VISIBLE);
    }
    viewModel.refresh();
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = ViewModelProviders.of(this).get(ContribRankViewModel.class);
    Bundle arg = getArguments();
    // Arguments must be set, as newInstance does; getArguments() would otherwise be null here.
    toUserId = arg.getLong("toUserId");
    type = arg.getInt("type");
    // The view model gets both values before any refresh, since updateLayout only calls refresh
    // later.
    viewModel.setAnchorId(toUserId);
    viewModel.setRankType(type);

    FxLog.printLogD("LiveContributionFragment", "LiveContributionChildFragment onCreate");
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contribution_child, container, false);
    binding.setPosition(type);
    FxLog.printLogD("LiveContributionFragment", "LiveContributionChildFragment onCreateView");
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RequestOptions options = new RequestOptions().error(R.drawable.icon_contrbution_defaultavatar).fallback(R.drawable.icon_contrbution_defaultavatar).circleCrop();
    // Each emission ends both loading indicators and resets the empty text before the size checks,
    // so an empty result still clears the spinners.
    viewModel.getRankList().observe(this, rankInfos -> {
      binding.pkInfo.getRoot().setVisibility(View.VISIBLE);
      binding.titleBar.getRoot().setVisibility(View.VISIBLE);
      binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
      binding.rankRecyclerView.setLoading(false);
      binding.refreshLayout.setRefreshing(false);
      binding.setLoading(false);
      binding.emptyLayout.setEmptyText("还没有收到礼物");
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }

      // An empty list leaves the first empty text and leaves the bound rank list unchanged.
      if (rankInfos.size() > 0) {
        binding.setRankList(rankInfos);
        if (rankInfos.size() > 0) {
          ImageLoader.load(rankInfos.get(0).getUserPic(), binding.pkInfo.avatarView, options);
        }
        if (rankInfos.size() > 1) {
          ImageLoader.load(rankInfos.get(1).getUserPic(), binding.titleBar.avatar, options);
        }
        if (rankInfos.size() > 2) {
          ImageLoader.load(rankInfos.get(2).getUserPic(), binding.bottomBar.avatar, options);
        }

        // Only a fourth entry brings the RecyclerView adapter into use. With three entries, the
        // three avatar slots are filled and the empty text switches to its second message.
        if (rankInfos.size() > 3) {
          binding.setLoading(true);
          if (adapter == null) {
            adapter = new ContributionAdapter(rankInfos, type);
            adapter.setOnItemChildClick(this);
            binding.rankRecyclerView.setAdapter(adapter);
          } else {
            adapter.notifyDataSetChanged();
          }
        } else {
          binding.emptyLayout.setEmptyText("虚位以待");
        }
      }
    });

    viewModel.getContribData().observe(this, contri -> {
      binding.setRankInfo(contri.getRankInfo());
      // The caller's own rank info may be null (for example, when unranked); the avatar is loaded
      // only when it is present.
      if (contri.getRankInfo() != null) {
        ImageLoader.load(contri.getRankInfo().getUserPic(), binding.avatarView, options);
      }
    });

    viewModel.getStatus().observe(this, status -> {
      // Only type 4 viewed by someone other than its owner swaps between the error layout and the
      // scroll content. The switch below mirrors isShow for every type.
      if (type == 4 && toUserId != User.get().getUserId()) {
        if (status.getIsShow() == 1) {
          binding.refreshLayout.setRefreshing(false);
          binding.errorLayout.setVisibility(View.VISIBLE);
          binding.scrollView.setVisibility(View.GONE);
          binding.headerLayout.setVisibility(View.GONE);
        } else {
          binding.errorLayout.setVisibility(View.GONE);
          binding.scrollView.setVisibility(View.VISIBLE);
          binding.headerLayout.setVisibility(View.VISIBLE);
        }
      }
      binding.pkSwitch.setChecked(status.getIsShow() == 1);
    });

    binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
    // The refresh spinner is stopped by the next rank-list emission, or by the isShow == 1 branch
    // of the status observer.
    binding.refreshLayout.setOnRefreshListener(() -> viewModel.reload());


    binding.rankRecyclerView.setOnLoadMoreListener(() -> {
      viewModel.loadMore();
      return false;
    });

    // Because nested scrolling is off, the list cannot detect its own end. The listener fires when
    // the scroll view reaches its exact bottom: with a 3000 px child and an 1800 px viewport, that
    // is scrollY 1200. It reuses the list's listener, so both paths call loadMore.
    binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      //滑动到底部时手动触发列表的加载更多
      if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
        OnLoadMoreListener listener = binding.rankRecyclerView.getOnLoadMoreListener();
        if (listener != null) listener.onLoadMore();
      }
    });

    Variable.liveFollowWho.observe(this, new Observer<FollowWho>() {
      @Override
      public void onChanged(FollowWho who) {
        // Changes the focus flag in place on the first entry whose user id matches; the list
        // object itself is not replaced.
        if (viewModel.getRankList() != null && viewModel.getRankList().getValue() != null) {
          List<RankInfo> list = viewModel.getRankList().getValue();
          for (RankInfo info : list) {
            if (info.getUserid() == who.getUserId()) {
              info.setFocus(who.getIsfcous());
              break;
            }
          }
        }
      }
    });
    FxLog.printLogD("LiveContributionFragment", "LiveContributionChildFragment onViewCreated");
  }

  @Override
  protected void onLazyLoad() {
    super.onLazyLoad();
    
    FxLog.printLogD("LiveContributionFragment", "onLazyLoad type:" + type);
    // Must run after onCreateView, because binding is used here.
    binding.setItemClick(this);
    binding.setUserId(User.get().getUserId());
    // Returning true consumes every touch, so the switch never toggles itself. On release it
    // requests the opposite state, and setChecked runs only in the success callback, so a failed
    // request leaves the switch as it was.
    binding.pkSwitch.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        if (binding.pkSwitch.isChecked()) {
          LiveHttpWrapper.SetContribStatus(0).as(RxLife.as(this)).subscribe(s -> {
            binding.pkSwitch.setChecked(false);
            ToastUtils2.showShortToast("操作成功");
          }, DefaultErrorHandler.INSTANCE);

        } else {
          LiveHttpWrapper.SetContribStatus(1).as(RxLife.as(this)).subscribe(s -> {
            binding.pkSwitch.setChecked(true);
            ToastUtils2.showShortToast("操作成功");
          }, DefaultErrorHandler.INSTANCE);
        }
      }
      return true;
    });
    // Runs last, so the first refresh starts only once the handlers are bound.
    updateLayout();
  }

  public static LiveContributionChildFragment newInstance(int type, long toUserId) {
    LiveContributionChildFragment fragment = new LiveContributionChildFragment();
    Bundle arguments = new Bundle();
    // These keys must match the ones read in onCreate.
    arguments.putInt("type", type);
    arguments.putLong("toUserId", toUserId);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onItemChildClick(View view, int position, RankInfo data) {
    if (view.getId() == R.id.tv_follow) {
      //关注
      followUser(data.getUserid());
    } else if (view.getId() == R.id.iv_head) {
      // The profile activity class is looked up by name through ObjectInject; the clicked user's
      // id travels as the "toUserId" extra.
      Intent intent = new Intent(requireActivity(), ObjectInject.getInstance().getClass("UserCenterActivity"));
      intent.putExtra("toUserId", data.getUserid());
      requireActivity().startActivity(intent);
    }
  }

  private void followUser(long userId) {
    // The request is tied to this fragment's lifecycle through RxLife. On success, the contact
    // list in ChatSessionHolder is marked as followed for this user.
    HttpCommonWrapper.addFollow(userId, 4).as(RxLife.as(this)).subscribe(s -> {
      ChatSessionHolder.getInstance().getContactList().updateFollowState(userId, true);
      ToastUtils2.showShortToast("关注成功");
    }, RoomErrorHandler.INSTANCE);
  }

  //关注失败时提示
  static void showFollowError(ErrorInfo info) throws Exception {
    info.show("关注失败");
  }

  @Override
  public void onItemClick(View view, RankInfo data) {

    // A null item is ignored. Unlike onItemChildClick, either follow view id (tv_follow or
    // tv_follow1) triggers a follow.
    if(data==null){
      return;
    }
    if (view.getId() == R.id.tv_follow || view.getId() == R.id.tv_follow1) {
      //关注
      followUser(data.getUserid());
    } else if (view.getId() == R.id.iv_head) {
      Intent intent = new Intent(requireActivity(), ObjectInject.getInstance().getClass("UserCenterActivity"));
      intent.putExtra("toUserId", data.getUserid());
      requireActivity().startActivity(intent);
    }
  }
}
