/*
 * Plays special gift animations in an SVGA view for the live room it is bound to. It listens for
 * private chat messages and keeps only gift messages of types 605 and 612 that are flagged with
 * isShow 2 and belong to the current room and host. For each match it fetches the gift's resource
 * by gift id and hands it to SpecialGiftManager to play. The manager and listener are set up in
 * onViewCreated, and the listener is removed in onDestroy.
 */
package com.solvalio.live.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.R;
import com.solvalio.live.base.bean.LiveGiftMsg;
import com.solvalio.live.binding.LiveSpecialGiftBinding;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.SpecialGiftInfo;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.util.SpecialGiftManager;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class SpecialGiftFragment extends BaseFragment implements IYXMsgHolder {


    private long roomId;
    private long hostId;
    private LiveSpecialGiftBinding binding;
    private SpecialGiftManager giftManager;

    /**
     * Arguments are required, because onCreate reads them without a null check, so create
     * instances through this method.
     */
    public static SpecialGiftFragment newInstance(long roomId, long hostid) {

        SpecialGiftFragment fragment = new SpecialGiftFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("roomId", roomId);
        arguments.putLong("hostId", hostid);
        fragment.setArguments(arguments);
        return fragment;
    }


    private void initGiftManager() {
        // The manager is created before the listener is registered, so incoming messages find it
        // already set.
        giftManager = new SpecialGiftManager(activity, getLifecycle(), binding.svgaImage);

        //注册消息监听
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
    }

    /**
     * Switches the room and host that incoming gifts must match and resets any running animation.
     * Before the view exists, only the ids change.
     */
    public void setRoomInfo(long hostid, long roomId) {
        this.hostId = hostid;
        this.roomId = roomId;
        if (giftManager != null) {
            giftManager.resetAnimation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        roomId = arguments.getLong("roomId");
        hostId = arguments.getLong("hostId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_specialgift, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
    }

    @Override
    public void onMsgArrived(int type, String msg) {
        if (type != 605 && type != 612) {//其他消息类型直接返回
            return;
        }
        LiveGiftMsg msgLiveGift = new LiveGiftMsg(type, msg);
        LiveGiftMsg.Extend extend = msgLiveGift.getExtend();

        // Example: a type 605 message with isShow 2 for room 10 from uid 7 passes only when roomId
        // is 10 and hostId is 7.
        if (extend.getIsShow() != 2 || msgLiveGift.getRoomid() != roomId || msgLiveGift.getUid() != hostId) {
            return;
        }

        // The request is tied to this fragment's lifecycle, and failures go to the shared
        // ErrorDisplayHandler. A response without a download URL plays nothing.
        RxHttp.postEncryptForm("/gift/getSpecialGiftResource")
                .add("giftId", extend.getGiftid())
                .asResponse(SpecialGiftInfo.class)
                .as(RxLife.as(this))
                .subscribe(info -> {
                    if (!TextUtils.isEmpty(info.getDownloadUrl())) {
                        giftManager.playSpecialGift(info);
                    }
                }, ErrorDisplayHandler.INSTANCE);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGiftManager();
    }
}
