/*
 * Event that carries an int code; FinishLiveActivity (1) is a code value callers can pass.
 */
package com.solvotix.common.component.entity;

public class FinishActivity {
    private int code = 0;
    public static int FinishLiveActivity = 0x01;

    public FinishActivity(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
