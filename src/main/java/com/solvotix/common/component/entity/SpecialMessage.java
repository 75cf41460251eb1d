/*
 * Read-only message with a code, content and type; group starts at -1 rather than 0, so a group
 * never filled in reads as -1.
 */
package com.solvotix.common.component.entity;

public class SpecialMessage {
    private int code;
    private String content;
    private int group = -1;


    private int type;


    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getGroup() {
        return group;
    }

    public int getType() {
        return type;
    }

}
