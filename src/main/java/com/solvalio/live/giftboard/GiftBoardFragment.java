/*
 * Shows gift and lucky-gift animations in a live room, driven by messages from NIMDispatcher. The
 * fragment inflates its bound layout, registers itself once the view exists and unregisters in
 * onDestroy. In between, onMsgArrived turns each type 605 or 606 message into a Gift and queues it
 * on one of two layouts. For type 606 messages sent by the current user, it also opens or
 * refreshes a GiftPriceDialog with the win details.
 */
package com.solvalio.live.giftboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.R;
import com.solvalio.live.base.bean.LiveGiftMsg;
import com.solvalio.live.base.bean.LiveLuckyWinMsg;
import com.solvalio.live.binding.FragmentLiveGiftboardBinding;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.gift2.GiftPriceDialog;
import com.solvotix.common.component.entity.EventGiftPriceInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.onetonechat.component.view.Gift;

/**
 * 礼物列表播放控制器。
 */
public class GiftBoardFragment extends BaseFragment implements IYXMsgHolder {

    private FragmentLiveGiftboardBinding binding;
    /**
     * Kept so that a second win while the dialog is still showing updates it instead of opening
     * another one.
     */
    private GiftPriceDialog giftDialog;

    /**
     * Returns a fresh fragment with no arguments; nothing in this class reads a Bundle.
     */
    public static GiftBoardFragment checkLazyLoad(){
        GiftBoardFragment fragment=new GiftBoardFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_giftboard, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
    }

    @Override
    public void onMsgArrived(int msgType, String msg) {
        switch(msgType) {
            // Type 605 keeps the gift id and goes to giftControlLayout. Any type other than 605 or
            // 606 matches no case and is ignored.
            case 605: {
                LiveGiftMsg liveGiftMsg=new LiveGiftMsg(msgType,msg);
                LiveGiftMsg.Extend extend=liveGiftMsg.getExtend();
                binding.giftControlLayout.addGift(new Gift(extend.getGiftid(),extend.getGiftName()
                        ,extend.getGiftUrl(),extend.getGiftCount(),liveGiftMsg.getFrom(),extend.getFromName()
                        ,extend.getFromHead(),liveGiftMsg.getTo(),extend.getToName()));
                break;
            }
            case 606: {
                LiveLuckyWinMsg liveLuckyWinMsg=new LiveLuckyWinMsg(msgType,msg);
                LiveLuckyWinMsg.Extend extend=liveLuckyWinMsg.getExtend();
                // Built without a gift id, and the win energy is appended as extra text; for
                // example, winEnergy 50 gives the string 喜中50能量.
                Gift gift=new Gift(extend.getGiftName(),extend.getGiftUrl(),extend.getGiftCount()
                        ,liveLuckyWinMsg.getFrom(),extend.getFromName(),extend.getFromHead()
                        ,liveLuckyWinMsg.getTo(),extend.getToName());
                gift.setOtherDes("喜中"+extend.getWinEnergy()+"能量");
                binding.luckyGiftLayout.addGift(gift);

                showLuckyWinDialog(liveLuckyWinMsg);
                break;
            }
        }
    }

    private void showLuckyWinDialog(LiveLuckyWinMsg liveLuckyWinMsg) {
        // Only the sender gets the dialog; every other client only sees the animation on
        // luckyGiftLayout.
        if(liveLuckyWinMsg.getFrom()== User.get().getUserId()) {
            EventGiftPriceInfo info=new EventGiftPriceInfo();
            info.setFrom(liveLuckyWinMsg.getFrom());
            info.setTo(liveLuckyWinMsg.getTo());
            LiveLuckyWinMsg.Extend extend=liveLuckyWinMsg.getExtend();
            info.setGiftid(extend.getGiftid());
            info.setGiftName(extend.getGiftName());
            info.setGiftCount(extend.getGiftCount());
            info.setGiftUrl(extend.getGiftUrl());
            info.setWinCount(extend.getWinCount());
            info.setWinEnergy(extend.getWinEnergy());

            // Rapid wins refresh the dialog that is already showing. Once it is dismissed, the
            // next win creates a new instance.
            if(giftDialog!=null && giftDialog.isShowing()) {
                giftDialog.updateInfo(info);
            } else {
                giftDialog=GiftPriceDialog.newInstance(info);
                giftDialog.show(getFragmentManager());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here rather than in onCreate because onMsgArrived writes to binding, which
        // exists only after onCreateView.
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
    }
}
