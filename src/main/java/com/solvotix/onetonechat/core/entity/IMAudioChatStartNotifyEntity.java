/*
 * Marks the call-start notice, and its body type has no fields, so the message carries no body
 * data.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * Web告知通话启动，Client可以开始显示兽
 * * STC:Web->Client  CTS:Client->Web
 */
public class IMAudioChatStartNotifyEntity extends IMMessageBaseEntity<IMAudioChatStartNotifyEntity.IMAudioChatStartNotifyBodyEntity> {
    public static class IMAudioChatStartNotifyBodyEntity {

    }

}
