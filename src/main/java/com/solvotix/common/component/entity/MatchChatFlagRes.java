/*
 * Holds a single int status from a response; it stays 0 until filled in.
 */
package com.solvotix.common.component.entity;

public class MatchChatFlagRes {

    private int status;

    public int getStatus() {
        return status;
    }
}
