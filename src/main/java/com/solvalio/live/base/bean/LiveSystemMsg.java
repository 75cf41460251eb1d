/*
 * Holds a locally supplied content string, with the inherited code always set to 600.
 */
package com.solvalio.live.base.bean;

public class LiveSystemMsg extends BaseChatMsg {

    private String content;

    public LiveSystemMsg(String content) {
        this.code = 600;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
