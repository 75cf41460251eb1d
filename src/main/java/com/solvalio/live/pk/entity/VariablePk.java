/*
 * Holds PK state as static LiveData, so any screen can post a value and any observer gets the
 * latest one. The shown code never resets them, so a value stays until something replaces it.
 */
package com.solvalio.live.pk.entity;

import androidx.lifecycle.MutableLiveData;

/**
 * 描述: 承接pk相关的信息
 */
public class VariablePk {
    public static MutableLiveData<PkGiftReceiverInfo> pkInfo = new MutableLiveData<>();
    /**
     * The room id and the countdown are Long wrappers, so observers may receive null if something
     * posts null.
     */
    public static MutableLiveData<Long> pkRoomId = new MutableLiveData<>();
    /**接收礼物者信息*/
    public static MutableLiveData<PkGiftReceiverInfo> pkGiftReceiverInfo = new MutableLiveData<>();
    public static MutableLiveData<Long> pkCountDownTime = new MutableLiveData<>();
    public static MutableLiveData<String> pkRandomUrl = new MutableLiveData<>();
    /**房间信息*/
    public static MutableLiveData<PkRoomInfo> pkRoomInfo = new MutableLiveData<>();
    /**邀请pk的拒绝信息*/
    public static MutableLiveData<LivePkInviteRefuseInfo> pkInviteRefuseInfo = new MutableLiveData<>();
}
