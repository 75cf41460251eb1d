/*
 * Carries a payment outcome, one of the three RESULT codes, which the source-retained PayResult
 * annotation lets lint check at build time. isSuccess is true only for RESULT_SUCCESS, and a new
 * event holds 0, which matches none of the codes.
 */
package com.solvotix.lovebirds.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventPay {

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 2;
    public static final int RESULT_CANCEL = 3;

    @IntDef({RESULT_SUCCESS, RESULT_ERROR, RESULT_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayResult {
    }

    private int result;

    public int getResult() {
        return result;
    }

    public boolean isSuccess() {
        return result == RESULT_SUCCESS;
    }

    public void setResult(@PayResult int result) {
        this.result = result;
    }

}
