/*
 * Wraps one chat message string that is set only at construction and then read back.
 */
package com.solvalio.live.base.bean;

public class LiveChatEvent {

    private String chatMsg;

    public LiveChatEvent(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    public String getChatMsg() {
        return chatMsg;
    }
}
