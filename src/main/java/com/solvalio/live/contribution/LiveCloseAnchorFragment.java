/*
 * End-of-broadcast summary for the host. Images come from the RoomInfo in the arguments, and the
 * room's final statistics are fetched and written into four labels. onViewCreated triggers the
 * load. Both back buttons close the activity with an exit animation, and one of them first posts a
 * route event on EventBus.
 */
package com.solvalio.live.contribution;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.binding.LiveCloseAnchorBinding;
import com.solvalio.live.entity.RoomInfo;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.utils.SpanUtils;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

/**
 * 主播关闭直播界面
 */
public class LiveCloseAnchorFragment extends BaseFragment implements View.OnClickListener {

    LiveCloseAnchorBinding binding;
    private long roomId;
    private RoomInfo roomInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        roomId = arguments.getLong("roomId");
        // The key is RoomInfo's simple class name, so the sender must use the same key; a missing
        // entry leaves roomInfo null.
        roomInfo = (RoomInfo) arguments.getSerializable(RoomInfo.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_liveclose_anchor, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        bindRoomInfo();
    }

    private void bindRoomInfo() {
        // Without RoomInfo there are no images or room to query, so the activity is closed instead
        // of rendering an empty screen.
        if (roomInfo == null) {
            activity.finish();
            return;
        }
        ImageLoader.load(roomInfo.getLiveUrl(), binding.ivCover);
        ImageLoader.load(roomInfo.getUserPic(), binding.ivAvatar);
        // Bound to the fragment's lifecycle through RxLife; failures go to CloseErrorHandler, and
        // the labels keep their inflated text.
        LiveHttpWrapper.roomEndInfo(roomId).as(RxLife.as(this)).subscribe(info -> {
            // Each label is a caption line followed by the value at font size 16; the value is
            // joined with "" to become text, e.g. 12 new fans shows "新增粉丝" above "12".
            SpanUtils.with(binding.tvLiveTime).append("直播时长\n").append(info.getLiveTime() + "").setFontSize(16, true).create();
            SpanUtils.with(binding.tvFans).append("新增粉丝\n").append(info.getFans() + "").setFontSize(16, true).create();
            SpanUtils.with(binding.tvViewers).append("观看人数\n").append(info.getNums() + "").setFontSize(16, true).create();
            // Only the points value also gets a colour, the ARGB value #FFFF2278.
            SpanUtils.with(binding.tvIntegral).append("获得积分\n").append(info.getGetIntegral() + "").setForegroundColor(Color.parseColor("#FFFF2278")).setFontSize(16, true).create();
        }, CloseErrorHandler.INSTANCE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            activity.finish();
            activity.overridePendingTransition(0, R.anim.activity_exit);
        } else if (id == R.id.bt_back) {
            // Posted before finish, so RoutStrategy subscribers receive the switch-tab route while
            // this screen closes.
            EventBus.getDefault().post(new RoutStrategy("midao:", "mainfragment/switchtab/", "liverank/backHome"));
            activity.finish();
            activity.overridePendingTransition(0, R.anim.activity_exit);
        }
    }
}
