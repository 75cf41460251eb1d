package com.solvalio.live.base.chatboard;

import com.solvalio.live.base.bean.BaseChatMsg;

/**
 * @description 聊天消息接收器
 */
public interface ChatMsgReceiver<T extends BaseChatMsg> {
}
