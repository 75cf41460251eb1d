/*
 * Read-only system message with a body and a time; toString shows only the body and leaves out
 * msgTime.
 */
package com.solvotix.common.component.nim.message;

public class NIMSystem {
    private String body;
    private long msgTime;

    public String getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    @Override
    public String toString() {
        return "NIMSystem{" +
                "body='" + body + '\'' +
                '}';
    }
}
