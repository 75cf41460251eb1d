/*
 * End-of-broadcast screen for viewers of host hostId. It fetches recommended anchors and the
 * host's profile, and lets the viewer follow the host or enter a recommended room. onViewCreated
 * wires clicks and calls loadEndInfo, which starts both requests independently. Follow clicks
 * reach followHost, and recommendation taps reach onItemClick through the adapter. Each request is
 * tied to the fragment's lifecycle with RxLife.
 */
package com.solvalio.live.contribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.adapter2.LiveCloseAudienceAdapter;
import com.solvalio.live.binding.FragmentLiveCloseAudienceBinding;
import com.solvalio.live.entity.LiveAnchor;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

/**
 * 观众关闭直播界面
 */
public class LiveCloseAudienceFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener<LiveAnchor> {

    FragmentLiveCloseAudienceBinding binding;
    private long hostId;

    private BaseRecyclerAdapter<LiveAnchor, ? extends ViewDataBinding> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing key reads as 0, which makes loadEndInfo skip both requests.
        hostId = arguments.getLong("hostId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_liveclose_audience, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        loadEndInfo();
    }

    private void loadEndInfo() {
        // With no host, neither recommendations nor host details load and the layout stays as
        // inflated.
        if (hostId == 0) {//如果hostId为0
            return;
        }
        //推荐主播
        LiveHttpWrapper.liveEndList().as(RxLife.as(this)).subscribe(anchors -> {
            // An empty list hides the recommendation block, and a failed request does the same, so
            // the section shows only with at least one anchor.
            if (anchors.size() == 0) {
                binding.layoutRecommend.setVisibility(View.GONE);

            } else {
                adapter = new LiveCloseAudienceAdapter(anchors);
                // This fragment receives item taps, so a tap joins that anchor's room through
                // onItemClick.
                adapter.setOnItemClickListener(this);
                binding.rvRecommend.setAdapter(adapter);
            }
        }, e -> binding.layoutRecommend.setVisibility(View.GONE));
        //主播
        LiveHttpWrapper.liveEndUserInfo(hostId).as(RxLife.as(this)).subscribe(info -> {
            ImageLoader.load(info.getLiveUrl(), binding.ivCover);
            ImageLoader.load(info.getUserPic(), binding.ivAvatar);
            binding.tvNickname.setText(info.getNickName());
            // Only isFocus equal to 1 marks the host as followed; any other value leaves the
            // button enabled. Errors are only printed, leaving the default views.
            if (info.getIsFocus() == 1) {
                binding.tvFollow.setEnabled(false);
                binding.tvFollow.setText("已关注");
            }
        }, Throwable::printStackTrace);
    }

    /**
     * On success the button is locked to the followed state, the chat contact list is updated to
     * match, and a toast confirms it. On failure FollowErrorHandler shows its fixed message and
     * the button stays enabled.
     */
    private void followHost(long l) {
        HttpCommonWrapper.addFollow(l, 4).as(RxLife.as(this)).subscribe(s1 -> {
            binding.tvFollow.setEnabled(false);
            binding.tvFollow.setText("已关注");
            ChatSessionHolder.getInstance().getContactList().updateFollow(l, true);
            ToastUtils2.showShortToast("关注成功");
        }, FollowErrorHandler.INSTANCE);
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, LiveAnchor item, int position) {
        LiveHttpWrapper.joinRoom(item.getUserId(), 3, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {//返回
            activity.finish();
            activity.overridePendingTransition(0, R.anim.activity_exit);
        } else if (id == R.id.bt_back) {//返回首页
            EventBus.getDefault().post(new RoutStrategy("midao:", "mainfragment/switchtab/", "liverank/backHome"));
            // The main activity is relaunched only when ObjectInject holds one; that instance's
            // runtime class becomes the Intent target.
            if (ObjectInject.getInstance().getMainActivity() != null) {
                startActivity(new Intent(requireContext(), ObjectInject.getInstance().getMainActivity().getClass()));
            }
            activity.finish();
            activity.overridePendingTransition(0, R.anim.activity_exit);
        } else if (id == R.id.tv_follow) {//关注
            followHost(hostId);
        }
    }

}
