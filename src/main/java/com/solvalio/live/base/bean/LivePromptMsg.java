/*
 * Holds a guide prompt's code and text, both fixed at construction with no setter for the text.
 */
package com.solvalio.live.base.bean;

/**
 * Local guide prompt shown in the room chat (code 1601 or 1602); no JSON is involved.
 */
public class LivePromptMsg extends BaseChatMsg {

    private String content;

    /**
     * The code goes straight into the inherited field, and getRoomid stays 0 since it is not
     * overridden.
     */
    public LivePromptMsg(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
